/*
 * Dagger factory for RoomProblemOperPresenter. Each get() builds a new presenter around a freshly
 * provided repository, then lets the members injector run on it, so construction precedes member
 * injection.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomProblemOperPresenter_Factory implements Factory<RoomProblemOperPresenter> {
  private final MembersInjector<RoomProblemOperPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  public RoomProblemOperPresenter_Factory(
      MembersInjector<RoomProblemOperPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    // Evaluated only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RoomProblemOperPresenter get() {
    // The repository provider is consulted on every get.
    RoomProblemOperPresenter instance = new RoomProblemOperPresenter(repositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RoomProblemOperPresenter> create(
      MembersInjector<RoomProblemOperPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    return new RoomProblemOperPresenter_Factory(membersInjector, repositoryProvider);
  }
}
