/*
 * Supplies new GrabRepairPresenter instances to the dependency graph. Each get() asks
 * repositoryProvider for an AppRepository, constructs the presenter with it, and hands the
 * instance to membersInjector before returning it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a GrabRepairPresenter with its repository. It then runs member injection on the new
 * instance.
 */
public final class GrabRepairPresenter_Factory implements Factory<GrabRepairPresenter> {
  private final MembersInjector<GrabRepairPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  public GrabRepairPresenter_Factory(
      MembersInjector<GrabRepairPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    // Assertions are checked only when enabled. Otherwise a null argument is stored and fails at
    // the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GrabRepairPresenter get() {
    // The constructor gets the repository, and membersInjector fills any injected members
    // afterwards.
    GrabRepairPresenter presenter = new GrabRepairPresenter(repositoryProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static entry point that wraps the two collaborators. Every get() on the result builds a fresh
   * presenter, since nothing is cached here.
   */
  public static Factory<GrabRepairPresenter> create(
      MembersInjector<GrabRepairPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    return new GrabRepairPresenter_Factory(membersInjector, repositoryProvider);
  }
}
