/*
 * Creates InspectionTaskSelectPresenter objects for Dagger. get() delegates to newInstance(),
 * which builds the presenter with a repository from provider and then lets membersInjector fill
 * its members. Both fields are final and shared by all calls, and create() is a static wrapper
 * around the constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter. The repository goes through the constructor, then member
 * injection runs.
 */
public final class InspectionTaskSelectPresenter_Factory implements Factory<InspectionTaskSelectPresenter> {
  private final MembersInjector<InspectionTaskSelectPresenter> membersInjector;

  private final Provider<AppRepository> provider;

  public InspectionTaskSelectPresenter_Factory(
      MembersInjector<InspectionTaskSelectPresenter> membersInjector, Provider<AppRepository> provider) {
    // These null checks only run when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public InspectionTaskSelectPresenter get() {
    return newInstance();
  }

  public static Factory<InspectionTaskSelectPresenter> create(
      MembersInjector<InspectionTaskSelectPresenter> membersInjector,
      Provider<AppRepository> provider) {
    return new InspectionTaskSelectPresenter_Factory(membersInjector, provider);
  }

  public InspectionTaskSelectPresenter newInstance() {
    InspectionTaskSelectPresenter instance = new InspectionTaskSelectPresenter(provider.get());
    // The returned presenter has both its constructor argument and its injected members set.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
