/*
 * A Dagger MembersInjector that fills SyncIntentService's repository, preferences, pmsApiService
 * and dependency fields. It keeps one Provider per field, plus the IntentService injector for
 * inherited members. injectMembers runs the base injector first and then asks each Provider for a
 * value at that moment, so whether instances are shared depends on the Providers' scoping.
 */
package unnamed;

import android.app.IntentService;

import com.jalnovia.propertycommunity.data.SyncIntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncIntentServiceMembersInjector
    implements MembersInjector<SyncIntentService> {
  private final MembersInjector<IntentService> baseMembersInjector;

  private final Provider<AppRepository> repositoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<PmsApiService> pmsApiServiceProvider;

  private final Provider<AppDependency> dependencyProvider;

  public SyncIntentServiceMembersInjector(
      MembersInjector<IntentService> baseMembersInjector,
      Provider<AppRepository> repositoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<PmsApiService> pmsApiServiceProvider,
      Provider<AppDependency> dependencyProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null Provider goes
    // unnoticed until injectMembers calls it.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert pmsApiServiceProvider != null;
    this.pmsApiServiceProvider = pmsApiServiceProvider;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  /**
   * A static factory that does exactly what the constructor does.
   */
  public static MembersInjector<SyncIntentService> create(
      MembersInjector<IntentService> baseMembersInjector,
      Provider<AppRepository> repositoryProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<PmsApiService> pmsApiServiceProvider,
      Provider<AppDependency> dependencyProvider) {
    return new SyncIntentServiceMembersInjector(
        baseMembersInjector,
        repositoryProvider,
        preferencesProvider,
        pmsApiServiceProvider,
        dependencyProvider);
  }

  @Override
  public void injectMembers(SyncIntentService instance) {
    // A null instance fails before any Provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before the service's own fields.
    baseMembersInjector.injectMembers(instance);
    instance.repository = repositoryProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.pmsApiService = pmsApiServiceProvider.get();
    instance.dependency = dependencyProvider.get();
  }
}
