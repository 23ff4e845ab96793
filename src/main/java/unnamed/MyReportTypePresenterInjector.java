package unnamed;

import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MyReportTypePresenter's userManager and uploadApi after the BasePresenter members.
 */
public final class MyReportTypePresenterInjector
  implements MembersInjector{

    private final MembersInjector<BasePresenter<MyReportTypeView>> baseInjector;
    private final Provider<AppPreferences> userManager;
    private final Provider<PmsApiService> uploadApi;

    public MyReportTypePresenterInjector(
      MembersInjector<BasePresenter<MyReportTypeView>> paramMembersInjector,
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

    public static MembersInjector<MyReportTypePresenter> create(
      MembersInjector<BasePresenter<MyReportTypeView>> paramMembersInjector,
      Provider<AppPreferences> paramProvider, Provider<PmsApiService> paramProvider1 ) {
        return new MyReportTypePresenterInjector(paramMembersInjector, paramProvider,
          paramProvider1);
    }

    /**
     * Null is rejected before any provider is asked for a value.
     */
    public void injectFields( MyReportTypePresenter paramV ) {
        if ( paramV == null ) {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        } else {
            // Base members go first so BasePresenter state is set before the subclass fields.
            this.baseInjector.injectMembers( paramV );
            paramV.userManager = this.userManager.get();
            paramV.uploadApi = this.uploadApi.get();
        }
    }

    @Override
    public void injectMembers( Object paramObject ) {
        // Any object that is not a MyReportTypePresenter throws ClassCastException here.
        this.injectFields( (MyReportTypePresenter) paramObject );
    }
}
