package unnamed;

import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MyReportCommitPresenter's userManager and uploadApi after the BasePresenter members.
 */
public final class MyReportCommitPresenterInjector
  implements MembersInjector{

    private final MembersInjector<BasePresenter<MyReportCommitView>> baseInjector;
    private final Provider<AppPreferences> userManager;
    private final Provider<PmsApiService> uploadApi;

    public MyReportCommitPresenterInjector(
      MembersInjector<BasePresenter<MyReportCommitView>> paramMembersInjector,
      Provider<AppPreferences> paramProvider, Provider<PmsApiService> paramProvider1 ) {
        // The asserts check only when assertions are enabled, so a null provider otherwise fails
        // at injection.
        assert paramMembersInjector != null;
        this.baseInjector = paramMembersInjector;
        assert paramProvider != null;
        this.userManager = paramProvider;
        assert paramProvider1 != null;
        this.uploadApi = paramProvider1;
    }

    public static MembersInjector<MyReportCommitPresenter> create(
      MembersInjector<BasePresenter<MyReportCommitView>> paramMembersInjector,
      Provider<AppPreferences> paramProvider, Provider<PmsApiService> paramProvider1 ) {
        return new MyReportCommitPresenterInjector(paramMembersInjector, paramProvider,
          paramProvider1);
    }

    /**
     * Null is rejected before any provider is used. uploadPictures needs both fields set here.
     */
    public void injectFields( MyReportCommitPresenter paramV ) {
        if ( paramV == null ) {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        } else {
            this.baseInjector.injectMembers( paramV );
            paramV.userManager = this.userManager.get();
            paramV.uploadApi = this.uploadApi.get();
        }
    }

    @Override
    public void injectMembers( Object paramObject ) {
        // Any object that is not a MyReportCommitPresenter throws ClassCastException here.
        this.injectFields( (MyReportCommitPresenter) paramObject );
    }
}
