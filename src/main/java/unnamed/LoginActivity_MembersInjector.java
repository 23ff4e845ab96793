/*
 * Fills the injected fields of a LoginActivity. injectMembers first runs the BaseActivity
 * injector, then asks each provider for a value and assigns it to the matching field. create is
 * the static entry that builds the injector from the three providers.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.signin.LoginActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets LoginActivity's sign-in presenter and session after the BaseActivity members.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SplashPresenter> presenterProvider;
  private final Provider<AppPreferences> userInfoProvider;

  public LoginActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SplashPresenter> presenterProvider,
      Provider<AppPreferences> userInfoProvider) {
    // These null checks apply only when assertions are enabled; otherwise a null provider fails
    // later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so whether instances are shared depends on how the
    // provider is bound.
    instance.presenter = presenterProvider.get();
    instance.userInfo = userInfoProvider.get();
  }

  public static MembersInjector<LoginActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SplashPresenter> presenterProvider,
      Provider<AppPreferences> userInfoProvider) {
    return new LoginActivity_MembersInjector(supertypeInjector, presenterProvider, userInfoProvider);
  }
}
