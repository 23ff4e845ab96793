package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A new presenter is created and injected on each get().
 */
public final class InspectionTaskPresenterFactory implements Factory<InspectionTaskPresenter> {
  private final MembersInjector<InspectionTaskPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  public InspectionTaskPresenterFactory(
      MembersInjector<InspectionTaskPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    // Assertion-only null checks; with assertions off, nulls are accepted here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InspectionTaskPresenter get() {
    return createPresenter();
  }

  public static Factory<InspectionTaskPresenter> create(
      MembersInjector<InspectionTaskPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    return new InspectionTaskPresenterFactory(membersInjector, repositoryProvider);
  }

  /** Creates a new presenter instance and inject its members. */
  public InspectionTaskPresenter createPresenter() {
    InspectionTaskPresenter inspectionTaskPresenter =
        new InspectionTaskPresenter(repositoryProvider.get());
    // Members are injected after construction and before the presenter is returned to the caller.
    membersInjector.injectMembers(inspectionTaskPresenter);
    return inspectionTaskPresenter;
  }
}
