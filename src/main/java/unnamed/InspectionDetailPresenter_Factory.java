/*
 * Factory for InspectionDetailPresenter: get() forwards to createPresenter, which builds the
 * presenter from a repository taken from the provider and then runs the members injector on it.
 * The static create just wraps the constructor, and nothing is built until get() is called.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get() and caches nothing between calls.
 */
public final class InspectionDetailPresenter_Factory implements Factory<InspectionDetailPresenter> {
  private final MembersInjector<InspectionDetailPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  public InspectionDetailPresenter_Factory(
      MembersInjector<InspectionDetailPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    // These checks are skipped when assertions are disabled; a null would then fail only when
    // get() is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InspectionDetailPresenter get() {
    // Every call returns a new presenter with its own subscription composite, so two callers never
    // share loads.
    return createPresenter();
  }

  public static Factory<InspectionDetailPresenter> create(
      MembersInjector<InspectionDetailPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    return new InspectionDetailPresenter_Factory(membersInjector, repositoryProvider);
  }

  /** Creates a new presenter instance and inject its members. */
  public InspectionDetailPresenter createPresenter() {
    // The repository provider is queried once for each presenter built.
    InspectionDetailPresenter inspectionSubTaskPresenter =
        new InspectionDetailPresenter(repositoryProvider.get());
    // Injection runs after construction, so injected members are not available inside the
    // constructor.
    membersInjector.injectMembers(inspectionSubTaskPresenter);
    return inspectionSubTaskPresenter;
  }
}
