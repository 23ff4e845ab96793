package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates AddressBookPresenter with the repository from apiServiceProvider, then runs field
 * injection to set dataManager.
 */
public final class AddressBookPresenterFactory implements Factory<AddressBookPresenter> {
    private final MembersInjector<AddressBookPresenter> membersInjector;

    private final Provider<AppRepository> apiServiceProvider;

    public AddressBookPresenterFactory(
        MembersInjector<AddressBookPresenter> membersInjector,
        Provider<AppRepository> apiServiceProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public AddressBookPresenter get() {
        // Each get() builds a new presenter; nothing here caches the instance.
        AddressBookPresenter instance = new AddressBookPresenter(apiServiceProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<AddressBookPresenter> create(
        MembersInjector<AddressBookPresenter> membersInjector,
        Provider<AppRepository> apiServiceProvider) {
        return new AddressBookPresenterFactory(membersInjector, apiServiceProvider);
    }
}
