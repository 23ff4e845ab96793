/*
 * Dagger members injector for MyReportFragment, written against the raw MembersInjector interface.
 * injectMembers casts its argument and passes it to injectFields, which fills the BaseFragment
 * members and then the three fragment fields from their providers. The providers are stored at
 * construction and read on every injection, so each call can hand out new instances unless the
 * providers are scoped. create returns the injector typed for MyReportFragment.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.report.MyReportFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a MyReportFragment's injected fields: BaseFragment members, then commitPresenter,
 * userManager and eventBus.
 */
public final class MyReportFragment_MembersInjector
  implements MembersInjector{

    private final MembersInjector<BaseFragment> baseInjector;
    /**
     * Supplies the fragment's MyReportPresenter, the presenter that submits reports and uploads
     * pictures.
     */
    private final Provider<MyReportPresenter> commitPresenter;
    private final Provider<AppPreferences> userManager;
    private final Provider<AddressModel> eventBusProvider;

    public MyReportFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<MyReportPresenter> commitPresenter, Provider<AppPreferences> userManager,
      Provider<AddressModel> eventBusProvider ) {
        // The asserts check only when assertions are enabled, so a null provider otherwise fails
        // at the first injectFields.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert commitPresenter != null;
        this.commitPresenter = commitPresenter;
        assert userManager != null;
        this.userManager = userManager;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<MyReportFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<MyReportPresenter> commitPresenter, Provider<AppPreferences> userManager,
      Provider<AddressModel> eventBusProvider ) {
        // create only wraps the constructor and caches nothing, so two calls give two separate
        // injectors.
        return new MyReportFragment_MembersInjector(baseInjector, commitPresenter,
          userManager, eventBusProvider);
    }

    /**
     * Null is rejected before any provider is asked for a value.
     */
    public void injectFields( MyReportFragment instance ) {
        if ( instance == null ) {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        } else {
            // BaseFragment members are filled before the fragment's own fields, in that order.
            this.baseInjector.injectMembers( instance );
            // The assignments run in this order, so if a provider throws, every field after it
            // stays unset.
            instance.commitPresenter = this.commitPresenter.get();
            instance.userManager = this.userManager.get();
            instance.eventBus = this.eventBusProvider.get();
        }
    }

    @Override
    public void injectMembers( Object object ) {
        // Any object that is not a MyReportFragment throws ClassCastException here.
        this.injectFields( (MyReportFragment) object );
    }
}
