/*
 * Creates AddressBookPresenter for Dagger. Each get() builds a new instance from the repository
 * and local store providers and then runs the members injector on it. It is typed, unlike the raw
 * visitor registration factory.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookPresenter_Factory implements Factory<AddressBookPresenter> {
  private final MembersInjector<AddressBookPresenter> membersInjector;
  private final Provider<AppRepository> repositoryProvider;
  private final Provider<AppDependency> localStoreProvider;

  public AddressBookPresenter_Factory(MembersInjector<AddressBookPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider, Provider<AppDependency> localStoreProvider) {
    // These asserts are checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert localStoreProvider != null;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public AddressBookPresenter get() {
    // The constructor takes the repository first and the local store second. Members are injected
    // only after it returns.
    AddressBookPresenter instance = new AddressBookPresenter(repositoryProvider.get(), localStoreProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AddressBookPresenter> create(MembersInjector<AddressBookPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider, Provider<AppDependency> localStoreProvider) {
    return new AddressBookPresenter_Factory(membersInjector, repositoryProvider, localStoreProvider);
  }
}
