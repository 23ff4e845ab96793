/*
 * Dagger members injector for SplashPresenter. injectMembers first lets the BasePresenter injector
 * fill the inherited fields, then assigns the presenter's package-visible userPreferences field
 * from its provider. SplashPresenter_Factory calls it right after the constructor.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SplashPresenter's preferences after construction.
 */
public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final MembersInjector<BasePresenter<SplashView>> supertypeInjector;
  private final Provider<AppPreferences> userPreferencesProvider;

  public SplashPresenter_MembersInjector(
      MembersInjector<BasePresenter<SplashView>> supertypeInjector,
      Provider<AppPreferences> userPreferencesProvider) {
    // These checks run only with Java assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userPreferencesProvider != null;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // Fails with an explicit message before either injector or provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields are filled before the subclass field.
    supertypeInjector.injectMembers(instance);
    instance.userPreferences = userPreferencesProvider.get();
  }

  public static MembersInjector<SplashPresenter> create(
      MembersInjector<BasePresenter<SplashView>> supertypeInjector,
      Provider<AppPreferences> userPreferencesProvider) {
    return new SplashPresenter_MembersInjector(supertypeInjector, userPreferencesProvider);
  }
}
