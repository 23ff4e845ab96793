/*
 * Dagger members injector for MyReportPresenter. injectMembers casts its argument and passes it to
 * injectFields, which runs the BasePresenter injector first and then fills userManager and
 * uploadApi from providers held since construction. create returns the injector typed for
 * MyReportPresenter.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MyReportPresenter's userManager and uploadApi after the BasePresenter members.
 */
public final class MyReportPresenter_MembersInjector
  implements MembersInjector{

    /**
     * Typed on BasePresenter<MyReportCommitView>, so it fills only the members BasePresenter
     * declares, before this class sets the subclass fields.
     */
    private final MembersInjector<BasePresenter<MyReportCommitView>> baseInjector;
    private final Provider<AppPreferences> userManager;
    /**
     * Supplies the service that uploadPictures sends its multipart body to.
     */
    private final Provider<PmsApiService> uploadApi;

    public MyReportPresenter_MembersInjector(
      MembersInjector<BasePresenter<MyReportCommitView>> baseInjector,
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

    public static MembersInjector<MyReportPresenter> create(
      MembersInjector<BasePresenter<MyReportCommitView>> baseInjector,
      Provider<AppPreferences> userManager, Provider<PmsApiService> uploadApi ) {
        return new MyReportPresenter_MembersInjector(baseInjector, userManager,
          uploadApi);
    }

    /**
     * Null is rejected before any provider is used. uploadPictures needs both fields set here.
     */
    public void injectFields( MyReportPresenter instance ) {
        if ( instance == null ) {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        } else {
            this.baseInjector.injectMembers( instance );
            // Each provider is asked for a value on every injection. If the userManager provider
            // throws, uploadApi is left null as well.
            instance.userManager = this.userManager.get();
            instance.uploadApi = this.uploadApi.get();
        }
    }

    @Override
    public void injectMembers( Object object ) {
        // Any object that is not a MyReportPresenter throws ClassCastException here.
        this.injectFields( (MyReportPresenter) object );
    }
}
