/*
 * Dagger members injector for MyReportListPresenter. injectMembers casts its argument to the
 * presenter, and injectFields runs the BasePresenter injector and then sets userManager from its
 * provider. create wraps the constructor and returns the injector typed for MyReportListPresenter.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MyReportListPresenter's userManager after the BasePresenter members.
 */
public final class MyReportListPresenter_MembersInjector
  implements MembersInjector{

    /**
     * This injector is typed on BasePresenter<MyReportListView>, so it fills only the members that
     * BasePresenter declares.
     */
    private final MembersInjector<BasePresenter<MyReportListView>> baseInjector;
    private final Provider<AppPreferences> userManager;

    public MyReportListPresenter_MembersInjector(
      MembersInjector<BasePresenter<MyReportListView>> baseInjector,
      Provider<AppPreferences> userManager ) {
        // The asserts check only when assertions are enabled, so a null provider otherwise fails
        // at injection.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert userManager != null;
        this.userManager = userManager;
    }

    public static MembersInjector<MyReportListPresenter> create(
      MembersInjector<BasePresenter<MyReportListView>> baseInjector,
      Provider<AppPreferences> userManager ) {
        return new MyReportListPresenter_MembersInjector(baseInjector, userManager);
    }

    /**
     * Null is rejected before any provider is asked for a value.
     */
    public void injectFields( MyReportListPresenter instance ) {
        if ( instance == null ) {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        } else {
            this.baseInjector.injectMembers( instance );
            // userManager is fetched from the provider on every injection, so two presenters can
            // get different instances unless the provider is scoped.
            instance.userManager = this.userManager.get();
        }
    }

    @Override
    public void injectMembers( Object object ) {
        // Any object that is not a MyReportListPresenter throws ClassCastException here.
        this.injectFields( (MyReportListPresenter) object );
    }
}
