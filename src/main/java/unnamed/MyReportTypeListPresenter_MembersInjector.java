/*
 * Injects a MyReportTypeListPresenter in two stages. baseInjector handles the members declared for
 * BasePresenter of MyReportTypeView, and then two providers supply the presenter's own userManager
 * and uploadApi. injectMembers accepts any Object and casts it before delegating to injectFields,
 * which does the work. The three collaborators are kept from construction, and both providers are
 * asked again on every injection.
 */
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
    /**
     * This supplies the AppPreferences stored in the presenter's userManager field.
     */
    private final Provider<AppPreferences> userManager;
    /**
     * This supplies the PmsApiService stored in the presenter's uploadApi field.
     */
    private final Provider<PmsApiService> uploadApi;

    public MyReportTypeListPresenter_MembersInjector(
      MembersInjector<BasePresenter<MyReportTypeView>> baseInjector,
      Provider<AppPreferences> userManager, Provider<PmsApiService> uploadApi ) {
        // The asserts check only when assertions are enabled, so a null provider otherwise fails
        // at injection.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert userManager != null;
        this.userManager = userManager;
        assert uploadApi != null;
        this.uploadApi = uploadApi;
    }

    public static MembersInjector<MyReportTypeListPresenter> create(
      MembersInjector<BasePresenter<MyReportTypeView>> baseInjector,
      Provider<AppPreferences> userManager, Provider<PmsApiService> uploadApi ) {
        // This is the static equivalent of the constructor, typed as a MembersInjector of the
        // presenter.
        return new MyReportTypeListPresenter_MembersInjector(baseInjector, userManager,
          uploadApi);
    }

    /**
     * Null is rejected before any provider is asked for a value.
     */
    public void injectFields( MyReportTypeListPresenter instance ) {
        if ( instance == null ) {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        } else {
            // Base members go first so BasePresenter state is set before the subclass fields.
            this.baseInjector.injectMembers( instance );
            // userManager is assigned before uploadApi. Each get() runs once per injection, so the
            // providers' scope decides whether presenters share these objects.
            instance.userManager = this.userManager.get();
            instance.uploadApi = this.uploadApi.get();
        }
    }

    @Override
    public void injectMembers( Object object ) {
        // Any object that is not a MyReportTypeListPresenter throws ClassCastException here.
        this.injectFields( (MyReportTypeListPresenter) object );
    }
}
