/*
 * Sets the injected fields of an AddressSearchResultFragment once the fragment exists. The four
 * constructor arguments are kept as final fields. injectMembers runs the BaseFragment injector
 * first and then takes one value from each of the three providers, so whether the fragment gets a
 * new or a shared object depends only on how those providers are scoped.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.addressbook.AddressSearchResultFragment;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects AddressSearchResultFragment. BaseFragment members come first, then presenter, userInfo
 * and eventBus, each from its own provider.
 */
public final class AddressSearchResultFragment_MembersInjector implements MembersInjector<AddressSearchResultFragment> {
    private final MembersInjector<BaseFragment> membersInjector;

    /**
     * Each injection asks this provider again; with an unscoped factory behind it, every injected
     * fragment gets its own presenter.
     */
    private final Provider<AddressSearchResultPresenter> presenterProvider;

    private final Provider<AppPreferences> dataManagerProvider;

    private final Provider<AddressModel> modelProvider;

    /**
     * These assertions run only when assertions are enabled. Otherwise a null provider shows up
     * later, at injection time, as a NullPointerException.
     */
    public AddressSearchResultFragment_MembersInjector(
        MembersInjector<BaseFragment> membersInjector,
        Provider<AddressSearchResultPresenter> presenterProvider,
        Provider<AppPreferences> dataManagerProvider,
        Provider<AddressModel> modelProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public void injectMembers(AddressSearchResultFragment instance) {
        // Fails fast on null with a clear message, before the base injector or the first field
        // write could fail with a less specific one.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are set before this class's own fields.
        membersInjector.injectMembers(instance);
        instance.presenter = presenterProvider.get();
        instance.userInfo = dataManagerProvider.get();
        // eventBus is filled from the AddressModel provider, so its declared type must accept an
        // AddressModel.
        instance.eventBus = modelProvider.get();
    }

    /**
     * Static entry point for wiring code; it only forwards to the constructor, so the same
     * assertions apply to its arguments.
     */
    public static MembersInjector<AddressSearchResultFragment> create(
        MembersInjector<BaseFragment> membersInjector,
        Provider<AddressSearchResultPresenter> presenterProvider,
        Provider<AppPreferences> dataManagerProvider,
        Provider<AddressModel> modelProvider) {
        return new AddressSearchResultFragment_MembersInjector(membersInjector, presenterProvider, dataManagerProvider, modelProvider);
    }
}
