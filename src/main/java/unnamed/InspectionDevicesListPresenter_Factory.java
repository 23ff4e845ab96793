/*
 * Builds InspectionDevicesListPresenter objects for Dagger. get() delegates to createPresenter(),
 * which takes an AppRepository from repositoryProvider, passes it to the constructor and then
 * hands the new object to membersInjector. Both providers are fixed at construction and shared by
 * every call, nothing is cached between calls, and create() is a static shortcut to the
 * constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a newly built and injected InspectionDevicesListPresenter on every get().
 */
public final class InspectionDevicesListPresenter_Factory
    implements Factory<InspectionDevicesListPresenter> {
  private final MembersInjector<InspectionDevicesListPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  public InspectionDevicesListPresenter_Factory(
      MembersInjector<InspectionDevicesListPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    // Checked only when assertions are enabled; otherwise a null provider surfaces on the first
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InspectionDevicesListPresenter get() {
    return createPresenter();
  }

  /**
   * Static entry for wiring code; it adds no checks beyond the constructor's asserts.
   */
  public static Factory<InspectionDevicesListPresenter> create(
      MembersInjector<InspectionDevicesListPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    return new InspectionDevicesListPresenter_Factory(membersInjector, repositoryProvider);
  }

  /** Creates a new presenter instance and inject its members. */
  public InspectionDevicesListPresenter createPresenter() {
    // The repository is taken from its provider each time a presenter is built, and members are
    // injected after construction.
    InspectionDevicesListPresenter inspectionDevicesSubTaskPresenter =
        new InspectionDevicesListPresenter(repositoryProvider.get());
    membersInjector.injectMembers(inspectionDevicesSubTaskPresenter);
    // If injectMembers throws, no presenter is returned, so a caller never receives an object
    // whose members were not injected.
    return inspectionDevicesSubTaskPresenter;
  }
}
