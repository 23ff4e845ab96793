package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new presenter from the repository provider and then runs
 * member injection on it.
 */
public final class ServiceControlDetailPresenter_Factory
    implements Factory<ServiceControlDetailPresenter> {
  private final MembersInjector<ServiceControlDetailPresenter> superInjector;
  private final Provider<AppRepository> serviceProvider;

  public ServiceControlDetailPresenter_Factory(
      MembersInjector<ServiceControlDetailPresenter> superInjector,
      Provider<AppRepository> serviceProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ServiceControlDetailPresenter get() {
    ServiceControlDetailPresenter instance =
        new ServiceControlDetailPresenter(serviceProvider.get());
    // Members are injected after construction, so the constructor cannot rely on injected fields.
    superInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ServiceControlDetailPresenter> create(
      MembersInjector<ServiceControlDetailPresenter> superInjector,
      Provider<AppRepository> serviceProvider) {
    return new ServiceControlDetailPresenter_Factory(superInjector, serviceProvider);
  }
}
