/*
 * Dagger members injector for MyReportListFragment. injectMembers casts its argument and passes it
 * to injectFields, which first runs the BaseFragment injector and then sets presenter and
 * userManager from providers held since construction. The userManager field is declared after
 * injectFields, but as a final field it is still assigned in the constructor before any method can
 * run.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.report.MyReportListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a MyReportListFragment's injected fields: BaseFragment members, then presenter and
 * userManager.
 */
public final class MyReportListFragment_MembersInjector
  implements MembersInjector{

    private final MembersInjector<BaseFragment> baseInjector;
    /**
     * This provider is asked once per injection, so the presenter a fragment receives depends on
     * the provider's scope.
     */
    private final Provider<MyReportListPresenter> presenter;

    /**
     * Null is rejected before any provider is used. Base members are set before the fragment's own
     * fields.
     */
    public void injectFields( MyReportListFragment instance ) {
        if ( instance == null ) {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        } else {
            this.baseInjector.injectMembers( instance );
            // presenter is filled before userManager. If the presenter provider throws,
            // userManager stays unset.
            instance.presenter = this.presenter.get();
            instance.userManager = this.userManager.get();
        }
    }
    private final Provider<AppPreferences> userManager;

    public MyReportListFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<MyReportListPresenter> presenter, Provider<AppPreferences> userManager ) {
        // The asserts check only when assertions are enabled, so a null provider otherwise fails
        // at injection.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert presenter != null;
        this.presenter = presenter;
        assert userManager != null;
        this.userManager = userManager;
    }

    /**
     * Returns the injector typed as MembersInjector<MyReportListFragment>, although the class
     * implements the raw interface.
     */
    public static MembersInjector<MyReportListFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<MyReportListPresenter> presenter, Provider<AppPreferences> userManager ) {
        return new MyReportListFragment_MembersInjector(baseInjector, presenter,
          userManager);
    }

    @Override
    public void injectMembers( Object object ) {
        // Any object that is not a MyReportListFragment throws ClassCastException here.
        this.injectFields( (MyReportListFragment) object );
    }
}
