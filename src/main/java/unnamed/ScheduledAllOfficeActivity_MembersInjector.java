/*
 * create is the usual entry point. injectMembers refuses a null target and otherwise fills the
 * three fields, asking each provider once per call. userInfo is an AppPreferences supplied by its
 * own provider.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.meetingroom.ScheduledAllOfficeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of ScheduledAllOfficeActivity. Base-class fields are injected first, then presenter, userInfo.
 */
public final class ScheduledAllOfficeActivity_MembersInjector implements MembersInjector<ScheduledAllOfficeActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<ScheduledAllOfficePresenter> presenterProvider;
  private final Provider<AppPreferences> userInfoProvider;

  public ScheduledAllOfficeActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<ScheduledAllOfficePresenter> presenterProvider,
      Provider<AppPreferences> userInfoProvider) {
    // These asserts run only with assertions enabled. With them off, a null argument fails only
    // when injectMembers calls it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
  }

  public static MembersInjector<ScheduledAllOfficeActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<ScheduledAllOfficePresenter> presenterProvider,
      Provider<AppPreferences> userInfoProvider) {
    return new ScheduledAllOfficeActivity_MembersInjector(baseInjector, presenterProvider, userInfoProvider);
  }

  @Override
  public void injectMembers(ScheduledAllOfficeActivity instance) {
    // Throwing before the else branch means no field is set on a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // The base-class injector runs before the subclass fields are assigned.
      baseInjector.injectMembers(instance);
      instance.presenter = presenterProvider.get();
      instance.userInfo = userInfoProvider.get();
    }
  }
}
