/*
 * Provides ServiceControlBaseDetailPresenter to Dagger. It builds the presenter with an
 * AppRepository from serviceProvider, then hands it to superInjector for field injection. create()
 * is the static entry the component uses. The factory keeps no state beyond its two final
 * collaborators.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a new presenter from the repository provider and then runs
 * member injection on it.
 */
public final class ServiceControlBaseDetailPresenter_Factory
    implements Factory<ServiceControlBaseDetailPresenter> {
  /**
   * Every presenter this factory builds is passed to this injector, always after its constructor.
   */
  private final MembersInjector<ServiceControlBaseDetailPresenter> superInjector;
  private final Provider<AppRepository> serviceProvider;

  public ServiceControlBaseDetailPresenter_Factory(
      MembersInjector<ServiceControlBaseDetailPresenter> superInjector,
      Provider<AppRepository> serviceProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ServiceControlBaseDetailPresenter get() {
    ServiceControlBaseDetailPresenter instance =
        new ServiceControlBaseDetailPresenter(serviceProvider.get());
    // Members are injected after construction, so the constructor cannot rely on injected fields.
    superInjector.injectMembers(instance);
    return instance;
  }

  /**
   * This does the same as the constructor and adds no caching or scoping.
   */
  public static Factory<ServiceControlBaseDetailPresenter> create(
      MembersInjector<ServiceControlBaseDetailPresenter> superInjector,
      Provider<AppRepository> serviceProvider) {
    return new ServiceControlBaseDetailPresenter_Factory(superInjector, serviceProvider);
  }
}
