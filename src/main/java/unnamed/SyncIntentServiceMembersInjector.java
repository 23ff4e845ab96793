package unnamed;

import android.app.IntentService;

import com.jalnovia.propertycommunity.data.SyncIntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a SyncIntentService: the IntentService members first, then the repository, preferences,
 * API service and dependency.
 */
public final class SyncIntentServiceMembersInjector
    implements MembersInjector<SyncIntentService> {
  private final MembersInjector<IntentService> baseMembersInjector;

  private final Provider<AppRepository> serviceProvider1;

  private final Provider<AppPreferences> serviceProvider2;

  private final Provider<PmsApiService> serviceProvider3;

  private final Provider<AppDependency> serviceProvider4;

  public SyncIntentServiceMembersInjector(
      MembersInjector<IntentService> baseMembersInjector,
      Provider<AppRepository> serviceProvider1,
      Provider<AppPreferences> serviceProvider2,
      Provider<PmsApiService> serviceProvider3,
      Provider<AppDependency> serviceProvider4) {
    // The asserts only run when assertions are enabled. Otherwise a null provider fails on the
    // first injection.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert serviceProvider1 != null;
    this.serviceProvider1 = serviceProvider1;
    assert serviceProvider2 != null;
    this.serviceProvider2 = serviceProvider2;
    assert serviceProvider3 != null;
    this.serviceProvider3 = serviceProvider3;
    assert serviceProvider4 != null;
    this.serviceProvider4 = serviceProvider4;
  }

  public static MembersInjector<SyncIntentService> create(
      MembersInjector<IntentService> baseMembersInjector,
      Provider<AppRepository> serviceProvider1,
      Provider<AppPreferences> serviceProvider2,
      Provider<PmsApiService> serviceProvider3,
      Provider<AppDependency> serviceProvider4) {
    return new SyncIntentServiceMembersInjector(
        baseMembersInjector,
        serviceProvider1,
        serviceProvider2,
        serviceProvider3,
        serviceProvider4);
  }

  @Override
  public void injectMembers(SyncIntentService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in the field order, each from a separate provider.
    baseMembersInjector.injectMembers(instance);
    instance.repository = serviceProvider1.get();
    instance.preferences = serviceProvider2.get();
    instance.pmsApiService = serviceProvider3.get();
    instance.dependency = serviceProvider4.get();
  }
}
