/*
 * Dagger members injector for MyReportDepartmentListPresenter, written against the raw
 * MembersInjector type. injectMembers casts its argument and passes it to injectFields, which runs
 * the BasePresenter injector and then asks each provider for a value. create returns it typed as
 * MembersInjector<MyReportDepartmentListPresenter>, even though the class itself implements the
 * raw interface.
 */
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
    /**
     * Both providers are asked for a value on every injection, so the presenter receives whatever
     * instance their scope supplies.
     */
    private final Provider<AppPreferences> userManager;
    private final Provider<PmsApiService> uploadApi;

    public MyReportDepartmentListPresenter_MembersInjector(
      MembersInjector<BasePresenter<CompanyReportView>> baseInjector,
      Provider<AppPreferences> userManager,
      Provider<PmsApiService> uploadApi ) {
        // These asserts check only when assertions are enabled. Otherwise a null provider is
        // stored and fails at the first injection.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert userManager != null;
        this.userManager = userManager;
        assert uploadApi != null;
        this.uploadApi = uploadApi;
    }

    public static MembersInjector<MyReportDepartmentListPresenter> create(
      MembersInjector<BasePresenter<CompanyReportView>> baseInjector,
      Provider<AppPreferences> userManager, Provider<PmsApiService> uploadApi ) {
        return new MyReportDepartmentListPresenter_MembersInjector(baseInjector, userManager,
          uploadApi);
    }

    /**
     * Null is rejected before any provider is asked for a value.
     */
    public void injectFields( MyReportDepartmentListPresenter instance ) {
        if ( instance == null ) {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        } else {
            // Base members go first so BasePresenter state is set before the subclass fields.
            this.baseInjector.injectMembers( instance );
            // userManager is set before uploadApi. If the userManager provider throws, uploadApi
            // is left unset.
            instance.userManager = this.userManager.get();
            instance.uploadApi = this.uploadApi.get();
        }
    }

    @Override
    public void injectMembers( Object object ) {
        // Any object that is not a MyReportDepartmentListPresenter throws ClassCastException here.
        this.injectFields( (MyReportDepartmentListPresenter) object );
    }
}
