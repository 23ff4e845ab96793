/*
 * Builds RepairAndComplaintPresenter objects for Dagger. get() passes a repository from the
 * AppRepository provider to the constructor, then hands the new object to the members injector for
 * its injected fields; create() is the static route that wires both dependencies into a factory.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepairAndComplaintPresenter_Factory
    implements Factory<RepairAndComplaintPresenter> {
  /**
   * Dagger factory for RepairAndComplaintPresenter. Nothing is cached, so every get() yields a
   * new presenter with its own repository lookup.
   */
  private final MembersInjector<RepairAndComplaintPresenter> membersInjector;
  /**
   * Asked once per get(), so presenters share a repository only if this provider returns the same
   * instance each time.
   */
  private final Provider<AppRepository> mAppRepositoryProvider;

  public RepairAndComplaintPresenter_Factory(
      MembersInjector<RepairAndComplaintPresenter> membersInjector,
      Provider<AppRepository> mAppRepositoryProvider) {
    // These asserts are checked only when assertions are enabled, and null arguments pass through
    // otherwise.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mAppRepositoryProvider != null;
    this.mAppRepositoryProvider = mAppRepositoryProvider;
  }

  @Override
  public RepairAndComplaintPresenter get() {
    // Constructor injection comes first, and member injection follows on the built object.
    RepairAndComplaintPresenter presenter =
        new RepairAndComplaintPresenter(mAppRepositoryProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static counterpart of the constructor, with identical arguments and checks.
   */
  public static Factory<RepairAndComplaintPresenter> create(
      MembersInjector<RepairAndComplaintPresenter> membersInjector,
      Provider<AppRepository> mAppRepositoryProvider) {
    return new RepairAndComplaintPresenter_Factory(membersInjector, mAppRepositoryProvider);
  }
}
