/*
 * Dagger factory for RoomProblemDetailPresenter. Every get() constructs a new presenter from a
 * freshly provided repository, then hands it to the members injector. Construction therefore
 * precedes member injection.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomProblemDetailPresenter_Factory implements Factory<RoomProblemDetailPresenter> {
  private final MembersInjector<RoomProblemDetailPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  public RoomProblemDetailPresenter_Factory(
      MembersInjector<RoomProblemDetailPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    // Effective only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RoomProblemDetailPresenter get() {
    // The repository provider is queried on every call, not cached here.
    RoomProblemDetailPresenter instance = new RoomProblemDetailPresenter(repositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RoomProblemDetailPresenter> create(
      MembersInjector<RoomProblemDetailPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    return new RoomProblemDetailPresenter_Factory(membersInjector, repositoryProvider);
  }
}
