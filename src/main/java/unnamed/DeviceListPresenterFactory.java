package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter. The repository goes through the constructor, then member
 * injection runs.
 */
public final class DeviceListPresenterFactory implements Factory<DeviceListPresenter> {
  private final MembersInjector<DeviceListPresenter> membersInjector;

  private final Provider<AppRepository> provider;

  public DeviceListPresenterFactory(
      MembersInjector<DeviceListPresenter> membersInjector, Provider<AppRepository> provider) {
    // These null checks only run when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public DeviceListPresenter get() {
    return newInstance();
  }

  public static Factory<DeviceListPresenter> create(
      MembersInjector<DeviceListPresenter> membersInjector,
      Provider<AppRepository> provider) {
    return new DeviceListPresenterFactory(membersInjector, provider);
  }

  public DeviceListPresenter newInstance() {
    DeviceListPresenter instance = new DeviceListPresenter(provider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }
}
