/*
 * Dagger members injector for HelpCenterIntentService. injectMembers first lets the
 * IntentService-level injector fill the inherited members, then sets the service's repository
 * field from the provider. create is a static factory that only forwards both dependencies to the
 * constructor. The constructor's asserts check for null only when the JVM runs with assertions
 * enabled.
 */
package unnamed;

import android.app.IntentService;

import com.jalnovia.propertycommunity.ui.helpcenter.HelpCenterIntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpCenterIntentServiceMembersInjector
    implements MembersInjector<HelpCenterIntentService> {
  private final MembersInjector<IntentService> baseIntentServiceMembersInjector;

  private final Provider<AppRepository> propertyRepositoryProvider;

  public HelpCenterIntentServiceMembersInjector(
      MembersInjector<IntentService> baseIntentServiceMembersInjector,
      Provider<AppRepository> propertyRepositoryProvider) {
    assert baseIntentServiceMembersInjector != null;
    this.baseIntentServiceMembersInjector = baseIntentServiceMembersInjector;
    assert propertyRepositoryProvider != null;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
  }

  @Override
  public void injectMembers(HelpCenterIntentService instance) {
    // A null instance fails fast with NullPointerException before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseIntentServiceMembersInjector.injectMembers(instance);
    // The provider's get() runs on every injection, so whether each service gets its own
    // repository depends on how the provider is scoped.
    instance.repository = propertyRepositoryProvider.get();
  }

  public static MembersInjector<HelpCenterIntentService> create(
      MembersInjector<IntentService> baseIntentServiceMembersInjector,
      Provider<AppRepository> propertyRepositoryProvider) {
    return new HelpCenterIntentServiceMembersInjector(
        baseIntentServiceMembersInjector, propertyRepositoryProvider);
  }
}
