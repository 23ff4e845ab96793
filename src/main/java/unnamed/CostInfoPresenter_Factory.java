/*
 * Dagger factory that builds a new CostInfoPresenter on each get() call. It constructs the
 * presenter with the AppRepository taken from serviceProvider, then runs superInjector to fill the
 * instance's injected members before returning it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CostInfoPresenter_Factory implements Factory<CostInfoPresenter> {
  private final MembersInjector<CostInfoPresenter> superInjector;
  private final Provider<AppRepository> serviceProvider;

  public CostInfoPresenter_Factory(
      MembersInjector<CostInfoPresenter> superInjector, Provider<AppRepository> serviceProvider) {
    // These asserts only run when the VM has assertions enabled. Without them, a null argument is
    // stored and fails later, in get().
    assert superInjector != null;
    this.superInjector = superInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CostInfoPresenter get() {
    CostInfoPresenter instance = new CostInfoPresenter(serviceProvider.get());
    superInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CostInfoPresenter> create(
      MembersInjector<CostInfoPresenter> superInjector, Provider<AppRepository> serviceProvider) {
    return new CostInfoPresenter_Factory(superInjector, serviceProvider);
  }
}
