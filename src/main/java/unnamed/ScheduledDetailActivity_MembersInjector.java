/*
 * create is the entry point. injectMembers rejects null and otherwise assigns each field from its
 * provider, asking each provider once per call. userInfo is an AppPreferences value.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.meetingroom.ScheduledDetailActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of ScheduledDetailActivity. Base-class fields are injected first, then presenter, userInfo.
 */
public final class ScheduledDetailActivity_MembersInjector implements MembersInjector<ScheduledDetailActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<ScheduledDetailPresenter> presenterProvider;
  private final Provider<AppPreferences> userInfoProvider;

  public ScheduledDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<ScheduledDetailPresenter> presenterProvider,
      Provider<AppPreferences> userInfoProvider) {
    // Active only with assertions enabled. Without them, a null argument fails later, in
    // injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
  }

  public static MembersInjector<ScheduledDetailActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<ScheduledDetailPresenter> presenterProvider,
      Provider<AppPreferences> userInfoProvider) {
    return new ScheduledDetailActivity_MembersInjector(baseInjector, presenterProvider, userInfoProvider);
  }

  @Override
  public void injectMembers(ScheduledDetailActivity instance) {
    // A null target is refused before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // The base-class fields are filled before presenter and userInfo.
      baseInjector.injectMembers(instance);
      instance.presenter = presenterProvider.get();
      instance.userInfo = userInfoProvider.get();
    }
  }
}
