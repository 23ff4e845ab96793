package unnamed;

import android.app.IntentService;

import com.jalnovia.propertycommunity.ui.callcenter.record.CallRecordRequestService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects CallRecordRequestService: the IntentService members first, then the repository and the
 * preferences.
 */
public final class CallRecordRequestServiceMembersInjector
    implements MembersInjector<CallRecordRequestService> {
  private final MembersInjector<IntentService> baseIntentServiceMembersInjector;

  private final Provider<AppRepository> repositoryProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public CallRecordRequestServiceMembersInjector(
      MembersInjector<IntentService> baseIntentServiceMembersInjector,
      Provider<AppRepository> repositoryProvider,
      Provider<AppPreferences> preferencesProvider) {
    assert baseIntentServiceMembersInjector != null;
    this.baseIntentServiceMembersInjector = baseIntentServiceMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(CallRecordRequestService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseIntentServiceMembersInjector.injectMembers(instance);
    instance.repository = repositoryProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  public static MembersInjector<CallRecordRequestService> create(
      MembersInjector<IntentService> baseIntentServiceMembersInjector,
      Provider<AppRepository> repositoryProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new CallRecordRequestServiceMembersInjector(
        baseIntentServiceMembersInjector, repositoryProvider, preferencesProvider);
  }
}
