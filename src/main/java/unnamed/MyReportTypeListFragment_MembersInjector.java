/*
 * Dagger members injector for MyReportTypeListFragment. The raw injectMembers casts its argument
 * and passes it to injectFields, which fills the inherited BaseFragment members and then eventBus,
 * userManager and typePresenter from providers stored at construction. Each injection calls get()
 * on every provider, so the instances a fragment receives depend on how those providers are
 * scoped. create returns the injector typed for the fragment.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.report.MyReportTypeListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a MyReportTypeListFragment's injected fields: BaseFragment members, then eventBus,
 * userManager and typePresenter.
 */
public final class MyReportTypeListFragment_MembersInjector
  implements MembersInjector{

    private final MembersInjector<BaseFragment> baseInjector;
    /**
     * The eventBus provider is typed as AddressModel, so the fragment's eventBus field has to
     * accept that type.
     */
    private final Provider<AddressModel> eventBusProvider;
    private final Provider<AppPreferences> userManager;
    /**
     * Supplies the MyReportTypeListPresenter, which loads report types and sends them to a
     * MyReportTypeView.
     */
    private final Provider<MyReportTypeListPresenter> typePresenter;

    public MyReportTypeListFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<AddressModel> eventBusProvider, Provider<AppPreferences> userManager,
      Provider<MyReportTypeListPresenter> typePresenter ) {
        // The asserts check only when assertions are enabled, so a null provider otherwise fails
        // at the first injectFields.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert userManager != null;
        this.userManager = userManager;
        assert typePresenter != null;
        this.typePresenter = typePresenter;
    }

    public static MembersInjector<MyReportTypeListFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<AddressModel> eventBusProvider, Provider<AppPreferences> userManager,
      Provider<MyReportTypeListPresenter> typePresenter ) {
        return new MyReportTypeListFragment_MembersInjector(baseInjector, eventBusProvider,
          userManager, typePresenter);
    }

    /**
     * Null is rejected before any provider is asked for a value.
     */
    public void injectFields( MyReportTypeListFragment instance ) {
        if ( instance == null ) {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        } else {
            // BaseFragment members are filled before the fragment's own fields.
            this.baseInjector.injectMembers( instance );
            instance.eventBus = this.eventBusProvider.get();
            instance.userManager = this.userManager.get();
            // typePresenter is set last, after eventBus and userManager. If an earlier provider in
            // this order throws, typePresenter stays null.
            instance.typePresenter = this.typePresenter.get();
        }
    }

    @Override
    public void injectMembers( Object object ) {
        // Any object that is not a MyReportTypeListFragment throws ClassCastException here.
        this.injectFields( (MyReportTypeListFragment) object );
    }
}
