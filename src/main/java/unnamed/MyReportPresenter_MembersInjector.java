package unnamed;

import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MyReportPresenter's userManager and uploadApi after the BasePresenter members.
 */
public final class MyReportPresenter_MembersInjector
  implements MembersInjector{

    private final MembersInjector<BasePresenter<MyReportCommitView>> baseInjector;
    private final Provider<AppPreferences> userManager;
    private final Provider<PmsApiService> uploadApi;

    public MyReportPresenter_MembersInjector(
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

    public static MembersInjector<MyReportPresenter> create(
      MembersInjector<BasePresenter<MyReportCommitView>> paramMembersInjector,
      Provider<AppPreferences> paramProvider, Provider<PmsApiService> paramProvider1 ) {
        return new MyReportPresenter_MembersInjector(paramMembersInjector, paramProvider,
          paramProvider1);
    }

    /**
     * Null is rejected before any provider is used. uploadPictures needs both fields set here.
     */
    public void injectFields( MyReportPresenter paramV ) {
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
        // Any object that is not a MyReportPresenter throws ClassCastException here.
        this.injectFields( (MyReportPresenter) paramObject );
    }
}
