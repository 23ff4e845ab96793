package unnamed;

import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MyReportTypeListPresenter's userManager and uploadApi after the BasePresenter members.
 */
public final class MyReportTypeListPresenter_MembersInjector
  implements MembersInjector{

    private final MembersInjector<BasePresenter<MyReportTypeView>> baseInjector;
    private final Provider<AppPreferences> userManager;
    private final Provider<PmsApiService> uploadApi;

    public MyReportTypeListPresenter_MembersInjector(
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

    public static MembersInjector<MyReportTypeListPresenter> create(
      MembersInjector<BasePresenter<MyReportTypeView>> paramMembersInjector,
      Provider<AppPreferences> paramProvider, Provider<PmsApiService> paramProvider1 ) {
        return new MyReportTypeListPresenter_MembersInjector(paramMembersInjector, paramProvider,
          paramProvider1);
    }

    /**
     * Null is rejected before any provider is asked for a value.
     */
    public void injectFields( MyReportTypeListPresenter paramV ) {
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
        // Any object that is not a MyReportTypeListPresenter throws ClassCastException here.
        this.injectFields( (MyReportTypeListPresenter) paramObject );
    }
}
