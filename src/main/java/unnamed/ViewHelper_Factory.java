/*
 * Supplies an AddressModel by asking the injected provider on every get call. It adds no caching
 * of its own, so sharing depends on the provider's scope.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the view-helper role, which the screens take as an AddressModel. It hands on
 * the app environment's AddressModel, so every screen shares the one the AppComponent keeps.
 */
public final class ViewHelper_Factory implements Factory<AddressModel> {
  private final Provider<AddressModel> appEnvironmentProvider;

  public ViewHelper_Factory(Provider<AddressModel> appEnvironmentProvider) {
    // This null check runs only when assertions are enabled. Otherwise a null provider fails at
    // the first get call.
    assert appEnvironmentProvider != null;
    this.appEnvironmentProvider = appEnvironmentProvider;
  }

  @Override
  public AddressModel get() {
    return appEnvironmentProvider.get();
  }

  public static Factory<AddressModel> create(Provider<AddressModel> appEnvironmentProvider) {
    return new ViewHelper_Factory(appEnvironmentProvider);
  }
}
