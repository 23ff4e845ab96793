/*
 * Dagger factory for RoomProblemListPresenter. Each get() creates a new presenter with a
 * repository from its provider, and the members injector then runs on that instance. The order is
 * construct first, inject members second.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomProblemListPresenter_Factory implements Factory<RoomProblemListPresenter> {
  private final MembersInjector<RoomProblemListPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  public RoomProblemListPresenter_Factory(
      MembersInjector<RoomProblemListPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    // Takes effect only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RoomProblemListPresenter get() {
    // A new presenter per call; nothing is cached in this factory.
    RoomProblemListPresenter instance = new RoomProblemListPresenter(repositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RoomProblemListPresenter> create(
      MembersInjector<RoomProblemListPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    return new RoomProblemListPresenter_Factory(membersInjector, repositoryProvider);
  }
}
