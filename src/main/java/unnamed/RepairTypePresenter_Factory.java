/*
 * Dagger factory for RepairTypePresenter. Each get() constructs a presenter around a repository
 * taken from the provider, lets the members injector fill the field-injected members, and returns
 * it without caching.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepairTypePresenter_Factory implements Factory<RepairTypePresenter> {
  private final MembersInjector<RepairTypePresenter> membersInjector;
  private final Provider<AppRepository> repositoryProvider;

  public RepairTypePresenter_Factory(MembersInjector<RepairTypePresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RepairTypePresenter get() {
    RepairTypePresenter instance = new RepairTypePresenter(repositoryProvider.get());
    // Must come after construction; skipping it leaves the field-injected members unset.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RepairTypePresenter> create(MembersInjector<RepairTypePresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    return new RepairTypePresenter_Factory(membersInjector, repositoryProvider);
  }
}
