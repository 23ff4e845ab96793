/*
 * Completes injection of a MyServiceControlSettingFragment. superInjector fills the BaseFragment
 * members, and userSessionProvider then supplies the AppPreferences placed in userSession. create
 * forwards to the constructor, and one instance serves every fragment it injects.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.callcenter.MyServiceControlSettingFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects BaseFragment's members first, then sets userSession (the preferences) on the settings fragment.
 */
public final class MyServiceControlSettingFragment_MembersInjector implements MembersInjector<MyServiceControlSettingFragment> {
  /**
   * This covers everything BaseFragment declares, and only userSession is set here.
   */
  private final MembersInjector<BaseFragment> superInjector;
  /**
   * This provider supplies the AppPreferences assigned in injectMembers.
   */
  private final Provider<AppPreferences> userSessionProvider;

  public MyServiceControlSettingFragment_MembersInjector(MembersInjector<BaseFragment> superInjector,
      Provider<AppPreferences> userSessionProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null collaborator fails
    // later, as a NullPointerException inside injectMembers.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(MyServiceControlSettingFragment instance) {
    // A null fragment is rejected before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are set first, following the class hierarchy. New subclass fields belong after
    // this call.
    superInjector.injectMembers(instance);
    // The provider is asked on each injection, so the fragment gets whatever AppPreferences
    // instance its binding supplies.
    instance.userSession = userSessionProvider.get();
  }

  public static MembersInjector<MyServiceControlSettingFragment> create(
      MembersInjector<BaseFragment> superInjector, Provider<AppPreferences> userSessionProvider) {
    return new MyServiceControlSettingFragment_MembersInjector(superInjector, userSessionProvider);
  }
}
