/*
 * Supplies InspectionTaskListPresenter objects. get() calls createPresenter(), which takes an
 * AppRepository from repositoryProvider for the constructor and then runs membersInjector on the
 * result. Both providers are set once in the constructor and reused by every get(), and create()
 * is a static forwarder to that constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A new presenter is created and injected on each get().
 */
public final class InspectionTaskListPresenter_Factory implements Factory<InspectionTaskListPresenter> {
  /**
   * Applied to every presenter built here, after its constructor has run.
   */
  private final MembersInjector<InspectionTaskListPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  public InspectionTaskListPresenter_Factory(
      MembersInjector<InspectionTaskListPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    // Assertion-only null checks; with assertions off, nulls are accepted here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InspectionTaskListPresenter get() {
    return createPresenter();
  }

  public static Factory<InspectionTaskListPresenter> create(
      MembersInjector<InspectionTaskListPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    return new InspectionTaskListPresenter_Factory(membersInjector, repositoryProvider);
  }

  /** Creates a new presenter instance and inject its members. */
  public InspectionTaskListPresenter createPresenter() {
    // The repository provider is asked once per presenter, so whether presenters share a
    // repository depends on that provider's scope.
    InspectionTaskListPresenter inspectionTaskPresenter =
        new InspectionTaskListPresenter(repositoryProvider.get());
    // Members are injected after construction and before the presenter is returned to the caller.
    membersInjector.injectMembers(inspectionTaskPresenter);
    return inspectionTaskPresenter;
  }
}
