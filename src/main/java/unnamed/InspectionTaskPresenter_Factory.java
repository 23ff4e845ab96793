/*
 * Dagger factory for InspectionTaskPresenter. get() defers to newInstance(), which calls
 * provider.get() for the repository and then injects members into the new object. The fields are
 * final and set once, and create() is only a static route to the constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter. The repository goes through the constructor, then member
 * injection runs.
 */
public final class InspectionTaskPresenter_Factory implements Factory<InspectionTaskPresenter> {
  private final MembersInjector<InspectionTaskPresenter> membersInjector;

  /**
   * Repository source, asked once for each new presenter.
   */
  private final Provider<AppRepository> provider;

  public InspectionTaskPresenter_Factory(
      MembersInjector<InspectionTaskPresenter> membersInjector, Provider<AppRepository> provider) {
    // These null checks only run when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public InspectionTaskPresenter get() {
    return newInstance();
  }

  public static Factory<InspectionTaskPresenter> create(
      MembersInjector<InspectionTaskPresenter> membersInjector,
      Provider<AppRepository> provider) {
    return new InspectionTaskPresenter_Factory(membersInjector, provider);
  }

  public InspectionTaskPresenter newInstance() {
    InspectionTaskPresenter instance = new InspectionTaskPresenter(provider.get());
    // If injection throws, the partly built presenter is discarded and nothing is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
