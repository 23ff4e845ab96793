/*
 * Supplies GdHourSearchResultPresenter to the dependency graph. get delegates to createPresenter,
 * which reads the repository provider, calls the constructor and then runs the members injector.
 * As a result, preferences is set before the caller receives the instance.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A new presenter is created and injected on each get().
 */
public final class GdHourSearchResultPresenter_Factory implements Factory<GdHourSearchResultPresenter> {
  private final MembersInjector<GdHourSearchResultPresenter> membersInjector;

  /**
   * Read once per presenter, so whether the repository is shared depends on how this provider is
   * scoped.
   */
  private final Provider<AppRepository> repositoryProvider;

  public GdHourSearchResultPresenter_Factory(
      MembersInjector<GdHourSearchResultPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    // Assertion-only null checks; with assertions off, nulls are accepted here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GdHourSearchResultPresenter get() {
    return createPresenter();
  }

  /**
   * Only stores the two arguments; no presenter is built until get or createPresenter is called.
   */
  public static Factory<GdHourSearchResultPresenter> create(
      MembersInjector<GdHourSearchResultPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    return new GdHourSearchResultPresenter_Factory(membersInjector, repositoryProvider);
  }

  /** Creates a new presenter instance and inject its members. */
  public GdHourSearchResultPresenter createPresenter() {
    GdHourSearchResultPresenter inspectionTaskPresenter =
        new GdHourSearchResultPresenter(repositoryProvider.get());
    // Members are injected after construction and before the presenter is returned to the caller.
    membersInjector.injectMembers(inspectionTaskPresenter);
    return inspectionTaskPresenter;
  }
}
