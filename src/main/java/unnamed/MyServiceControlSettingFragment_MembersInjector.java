package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.callcenter.MyServiceControlSettingFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects BaseFragment's members first, then sets presenter (the preferences) on the settings fragment.
 */
public final class MyServiceControlSettingFragment_MembersInjector implements MembersInjector<MyServiceControlSettingFragment> {
  private final MembersInjector<BaseFragment> superInjector;
  /**
   * Despite its name, this provider supplies the AppPreferences assigned in injectMembers.
   */
  private final Provider<AppPreferences> presenterProvider;

  public MyServiceControlSettingFragment_MembersInjector(MembersInjector<BaseFragment> superInjector,
      Provider<AppPreferences> presenterProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyServiceControlSettingFragment instance) {
    // A null fragment is rejected before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MyServiceControlSettingFragment> create(
      MembersInjector<BaseFragment> superInjector, Provider<AppPreferences> presenterProvider) {
    return new MyServiceControlSettingFragment_MembersInjector(superInjector, presenterProvider);
  }
}
