/*
 * Provides AddressSearchResultPresenter objects to the dependency graph. Each get() takes a
 * repository from apiServiceProvider, builds the presenter around it, and lets the members
 * injector set its base-class fields and dataManager before returning it. create() is the static
 * way to wire both inputs.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates AddressSearchResultPresenter with the repository from apiServiceProvider, then runs field
 * injection to set dataManager.
 */
public final class AddressSearchResultPresenter_Factory implements Factory<AddressSearchResultPresenter> {
    private final MembersInjector<AddressSearchResultPresenter> membersInjector;

    private final Provider<AppRepository> apiServiceProvider;

    public AddressSearchResultPresenter_Factory(
        MembersInjector<AddressSearchResultPresenter> membersInjector,
        Provider<AppRepository> apiServiceProvider) {
        // Checked only when assertions are enabled; without them a null argument shows up as a
        // NullPointerException on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public AddressSearchResultPresenter get() {
        // Each get() builds a new presenter; nothing here caches the instance.
        AddressSearchResultPresenter instance = new AddressSearchResultPresenter(apiServiceProvider.get());
        // Injection runs after the constructor returns, so dataManager is null while the
        // constructor runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<AddressSearchResultPresenter> create(
        MembersInjector<AddressSearchResultPresenter> membersInjector,
        Provider<AppRepository> apiServiceProvider) {
        return new AddressSearchResultPresenter_Factory(membersInjector, apiServiceProvider);
    }
}
