/*
 * Dagger members injector for SplashScreen. injectMembers runs the BaseActivity injector for the
 * inherited fields, then assigns the activity's presenter field from its provider. Calling it
 * again replaces the presenter with whatever the provider returns next.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.splash.SplashScreen;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SplashScreen's presenter after BaseActivity's injected fields.
 */
public final class SplashScreen_MembersInjector implements MembersInjector<SplashScreen> {
  private final MembersInjector<BaseActivity> membersInjector;
  private final Provider<SplashPresenter> presenterProvider;

  public SplashScreen_MembersInjector(
      MembersInjector<BaseActivity> membersInjector,
      Provider<SplashPresenter> presenterProvider) {  
    // These checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
  }

  @Override
  public void injectMembers(SplashScreen instance) {  
    // Null instances fail with an explicit message before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BaseActivity fields are ready before the presenter is assigned.
    membersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();  
  }

  public static MembersInjector<SplashScreen> create(
      MembersInjector<BaseActivity> membersInjector,
      Provider<SplashPresenter> presenterProvider) {  
    // Static entry point that wires the BaseActivity injector and the presenter provider together.
    return new SplashScreen_MembersInjector(membersInjector, presenterProvider);
  }
}
