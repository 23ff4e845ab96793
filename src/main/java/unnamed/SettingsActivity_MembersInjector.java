/*
 * Writes SettingsActivity's userSession and settingsPresenter fields, delegating BaseActivity's
 * own fields to baseInjector. The three collaborators are fixed at construction. Each
 * injectMembers call needs a non-null activity and asks each provider for one value.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.setting.SettingsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the session and settings presenter into SettingsActivity, with the BaseActivity members
 * injected first so subclass fields are written last.
 */
public final class SettingsActivity_MembersInjector
    implements MembersInjector<SettingsActivity> {
  /**
   * This handles the fields declared on BaseActivity and runs before the subclass fields are
   * assigned.
   */
  private final MembersInjector<BaseActivity> baseInjector;

  private final Provider<AppPreferences> userSessionProvider;

  private final Provider<SettingsPresenter> settingsProvider;

  public SettingsActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<AppPreferences> userSessionProvider,
      Provider<SettingsPresenter> settingsProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider is stored and
    // surfaces as a NullPointerException when injectMembers calls it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Injecting into null fails at once instead of failing on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // Both values come from their providers on every injection; whether they are shared is decided
    // by the providers.
    instance.userSession = userSessionProvider.get();
    instance.settingsPresenter = settingsProvider.get();
  }

  /**
   * This is the static form used by the component and adds nothing beyond the constructor.
   */
  public static MembersInjector<SettingsActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<AppPreferences> userSessionProvider,
      Provider<SettingsPresenter> settingsProvider) {
    return new SettingsActivity_MembersInjector(
        baseInjector, userSessionProvider, settingsProvider);
  }
}
