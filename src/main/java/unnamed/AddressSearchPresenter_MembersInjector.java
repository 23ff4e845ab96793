/*
 * Fills the injected fields of an AddressSearchPresenter after it has been constructed.
 * injectMembers first hands the object to the BasePresenter<SearchView> injector it was built
 * with, then sets dataManager from the AppPreferences provider. The presenter's factory calls it
 * right after construction, and the injector keeps no state between calls.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressSearchPresenter_MembersInjector implements MembersInjector<AddressSearchPresenter> {
    private final MembersInjector<BasePresenter<SearchView>> membersInjector;

    /**
     * Asked once per injectMembers call, so whether presenters share one AppPreferences depends on
     * how this provider is scoped, not on this class.
     */
    private final Provider<AppPreferences> dataManagerProvider;

    public AddressSearchPresenter_MembersInjector(
        MembersInjector<BasePresenter<SearchView>> membersInjector,
        Provider<AppPreferences> dataManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public void injectMembers(AddressSearchPresenter instance) {
        // Rejects null up front with a message that names the cause.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected before this class's own field.
        membersInjector.injectMembers(instance);
        instance.dataManager = dataManagerProvider.get();
    }

    public static MembersInjector<AddressSearchPresenter> create(
        MembersInjector<BasePresenter<SearchView>> membersInjector,
        Provider<AppPreferences> dataManagerProvider) {
        return new AddressSearchPresenter_MembersInjector(membersInjector, dataManagerProvider);
    }
}
