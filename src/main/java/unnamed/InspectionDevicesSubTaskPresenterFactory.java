package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a newly built and injected InspectionDevicesSubTaskPresenter on every get().
 */
public final class InspectionDevicesSubTaskPresenterFactory
    implements Factory<InspectionDevicesSubTaskPresenter> {
  private final MembersInjector<InspectionDevicesSubTaskPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  public InspectionDevicesSubTaskPresenterFactory(
      MembersInjector<InspectionDevicesSubTaskPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    // Checked only when assertions are enabled; otherwise a null provider surfaces on the first
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InspectionDevicesSubTaskPresenter get() {
    return createPresenter();
  }

  public static Factory<InspectionDevicesSubTaskPresenter> create(
      MembersInjector<InspectionDevicesSubTaskPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    return new InspectionDevicesSubTaskPresenterFactory(membersInjector, repositoryProvider);
  }

  /** Creates a new presenter instance and inject its members. */
  public InspectionDevicesSubTaskPresenter createPresenter() {
    // The repository is taken from its provider each time a presenter is built, and members are
    // injected after construction.
    InspectionDevicesSubTaskPresenter inspectionDevicesSubTaskPresenter =
        new InspectionDevicesSubTaskPresenter(repositoryProvider.get());
    membersInjector.injectMembers(inspectionDevicesSubTaskPresenter);
    return inspectionDevicesSubTaskPresenter;
  }
}
