package unnamed;

import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a MyReportDepartmentListPresenter's injected fields. BasePresenter members are filled first, then
 * userManager and uploadApi from their providers.
 */
public final class MyReportDepartmentListPresenter_MembersInjector
  implements MembersInjector{

    private final MembersInjector<BasePresenter<CompanyReportView>> baseInjector;
    private final Provider<AppPreferences> userManager;
    private final Provider<PmsApiService> uploadApi;

    public MyReportDepartmentListPresenter_MembersInjector(
      MembersInjector<BasePresenter<CompanyReportView>> paramMembersInjector,
      Provider<AppPreferences> paramProvider,
      Provider<PmsApiService> paramProvider1 ) {
        // These asserts check only when assertions are enabled. Otherwise a null provider is
        // stored and fails at the first injection.
        assert paramMembersInjector != null;
        this.baseInjector = paramMembersInjector;
        assert paramProvider != null;
        this.userManager = paramProvider;
        assert paramProvider1 != null;
        this.uploadApi = paramProvider1;
    }

    public static MembersInjector<MyReportDepartmentListPresenter> create(
      MembersInjector<BasePresenter<CompanyReportView>> paramMembersInjector,
      Provider<AppPreferences> paramProvider, Provider<PmsApiService> paramProvider1 ) {
        return new MyReportDepartmentListPresenter_MembersInjector(paramMembersInjector, paramProvider,
          paramProvider1);
    }

    /**
     * Null is rejected before any provider is asked for a value.
     */
    public void injectFields( MyReportDepartmentListPresenter paramViewHolder ) {
        if ( paramViewHolder == null ) {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        } else {
            // Base members go first so BasePresenter state is set before the subclass fields.
            this.baseInjector.injectMembers( paramViewHolder );
            paramViewHolder.userManager = this.userManager.get();
            paramViewHolder.uploadApi = this.uploadApi.get();
        }
    }

    @Override
    public void injectMembers( Object paramObject ) {
        // Any object that is not a MyReportDepartmentListPresenter throws ClassCastException here.
        this.injectFields( (MyReportDepartmentListPresenter) paramObject );
    }
}
