/*
 * Dagger factory for RoomInfoPresenter. Each get() builds a new presenter with a repository taken
 * from its provider, then runs the members injector on it. Constructor injection therefore always
 * happens before any member injection.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomInfoPresenter_Factory implements Factory<RoomInfoPresenter> {
  private final MembersInjector<RoomInfoPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  public RoomInfoPresenter_Factory(
      MembersInjector<RoomInfoPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RoomInfoPresenter get() {
    RoomInfoPresenter instance = new RoomInfoPresenter(repositoryProvider.get());
    // Runs after construction, so any members it sets are present before the presenter is
    // returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RoomInfoPresenter> create(
      MembersInjector<RoomInfoPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    return new RoomInfoPresenter_Factory(membersInjector, repositoryProvider);
  }
}
