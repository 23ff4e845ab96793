/*
 * Supplies MyScheduledPresenter instances to the dependency graph. create() stores a members
 * injector and two providers. Each get() asks both providers for a value, constructs a new
 * presenter with them, and injects its members before returning it, so every call yields a
 * separate presenter.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a presenter from the api and local store providers, then runs member injection on it.
 */
public final class MyScheduledPresenter_Factory implements Factory<MyScheduledPresenter> {
    private final MembersInjector<MyScheduledPresenter> presenterInjector;
    private final Provider<AppRepository> apiProvider;
    private final Provider<AppDependency> localStoreProvider;

    public MyScheduledPresenter_Factory(
            MembersInjector<MyScheduledPresenter> presenterInjector,
            Provider<AppRepository> apiProvider,
            Provider<AppDependency> localStoreProvider) {
        // These asserts only run with assertions enabled. Otherwise a null argument is stored and
        // fails on the first get().
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert localStoreProvider != null;
        this.localStoreProvider = localStoreProvider;
    }

    @Override
    public MyScheduledPresenter get() {
        // The arguments follow the constructor's order: the api first, then the local store.
        MyScheduledPresenter presenter = new MyScheduledPresenter(apiProvider.get(), localStoreProvider.get());
        presenterInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<MyScheduledPresenter> create(
            MembersInjector<MyScheduledPresenter> presenterInjector,
            Provider<AppRepository> apiProvider,
            Provider<AppDependency> localStoreProvider) {
        return new MyScheduledPresenter_Factory(presenterInjector, apiProvider, localStoreProvider);
    }
}
