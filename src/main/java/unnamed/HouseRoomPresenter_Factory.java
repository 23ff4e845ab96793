/*
 * Dagger factory for HouseRoomPresenter: get() constructs a presenter with the repository from
 * repositoryProvider and then runs the members injector on it. Nothing is cached, so each call
 * yields a new presenter.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseRoomPresenter_Factory implements Factory<HouseRoomPresenter> {
  private final MembersInjector<HouseRoomPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  public HouseRoomPresenter_Factory(
      MembersInjector<HouseRoomPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    // Both asserts are active only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HouseRoomPresenter get() {
    HouseRoomPresenter instance = new HouseRoomPresenter(repositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator; equivalent to calling the constructor directly.
   */
  public static Factory<HouseRoomPresenter> create(
      MembersInjector<HouseRoomPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    return new HouseRoomPresenter_Factory(membersInjector, repositoryProvider);
  }
}
