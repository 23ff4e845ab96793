/*
 * Gives the dependency graph a way to make AddressSearchPresenter objects. create() wires a
 * members injector and a repository provider into a factory, and each get() asks the provider for
 * a repository, constructs a new presenter around it and runs the injector on it. Callers
 * therefore always receive a fully injected object that no other caller shares.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a AddressSearchPresenter in two steps. The constructor receives the repository, then field
 * injection fills dataManager.
 */
public final class AddressSearchPresenter_Factory implements Factory<AddressSearchPresenter> {
    private final MembersInjector<AddressSearchPresenter> membersInjector;

    private final Provider<AppRepository> provider;

    public AddressSearchPresenter_Factory(
        MembersInjector<AddressSearchPresenter> membersInjector,
        Provider<AppRepository> provider) {
        // These asserts only fire when the JVM runs with assertions enabled; otherwise a null
        // argument is stored and fails on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public AddressSearchPresenter get() {
        AddressSearchPresenter instance = new AddressSearchPresenter(provider.get());
        // Field injection must follow construction. Until it runs, dataManager stays null.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<AddressSearchPresenter> create(
        MembersInjector<AddressSearchPresenter> membersInjector,
        Provider<AppRepository> provider) {
        return new AddressSearchPresenter_Factory(membersInjector, provider);
    }
}
