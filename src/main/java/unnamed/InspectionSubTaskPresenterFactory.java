package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get() and caches nothing between calls.
 */
public final class InspectionSubTaskPresenterFactory implements Factory<InspectionSubTaskPresenter> {
  private final MembersInjector<InspectionSubTaskPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  public InspectionSubTaskPresenterFactory(
      MembersInjector<InspectionSubTaskPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    // These checks are skipped when assertions are disabled; a null would then fail only when
    // get() is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InspectionSubTaskPresenter get() {
    return createPresenter();
  }

  public static Factory<InspectionSubTaskPresenter> create(
      MembersInjector<InspectionSubTaskPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    return new InspectionSubTaskPresenterFactory(membersInjector, repositoryProvider);
  }

  /** Creates a new presenter instance and inject its members. */
  public InspectionSubTaskPresenter createPresenter() {
    InspectionSubTaskPresenter inspectionSubTaskPresenter =
        new InspectionSubTaskPresenter(repositoryProvider.get());
    // Injection runs after construction, so injected members are not available inside the
    // constructor.
    membersInjector.injectMembers(inspectionSubTaskPresenter);
    return inspectionSubTaskPresenter;
  }
}
