/*
 * Injects a MainActivity. The BaseActivity injector runs first, then the HomePresenter and
 * AppPreferences providers supply the presenter and userInfo fields. The constructor only stores
 * its three arguments, and create wraps that constructor.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MainActivity's presenter and session after the BaseActivity members.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<HomePresenter> presenterProvider;
  private final Provider<AppPreferences> userInfoProvider;

  public MainActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<HomePresenter> presenterProvider,
      Provider<AppPreferences> userInfoProvider) {
    // The asserts reject null arguments only when assertions are on; with them off, a null is
    // stored and shows up as a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are set before this activity's own fields.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.userInfo = userInfoProvider.get();
  }

  public static MembersInjector<MainActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<HomePresenter> presenterProvider,
      Provider<AppPreferences> userInfoProvider) {
    return new MainActivity_MembersInjector(supertypeInjector, presenterProvider, userInfoProvider);
  }
}
