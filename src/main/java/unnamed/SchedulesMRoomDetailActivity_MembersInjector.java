/*
 * Dagger members injector for SchedulesMRoomDetailActivity, built through create() and reusable
 * for any number of activity instances. injectMembers and the public injectActivity follow the
 * same path, and each call asks the providers again for userSession and presenter.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.meetingroom.SchedulesMRoomDetailActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injectable fields from the given providers. Each provider's scope decides
 * whether an instance is new or shared.
 */
public final class SchedulesMRoomDetailActivity_MembersInjector implements MembersInjector<SchedulesMRoomDetailActivity> {
  private final MembersInjector<BaseActivity> injector;
  private final Provider<AppPreferences> userSessionProvider;
  private final Provider<SchedulesMRoomDetailPresenter> presenterProvider;

  public SchedulesMRoomDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> injector,
      Provider<AppPreferences> userSessionProvider,
      Provider<SchedulesMRoomDetailPresenter> presenterProvider) {
    // These asserts run only with JVM assertions enabled; otherwise a null provider is stored and
    // fails at the first injection.
    assert injector != null;
    this.injector = injector;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SchedulesMRoomDetailActivity instance) {
    injectActivity(instance);
  }

    /**
     * A null instance throws before anything is set. BaseActivity members are injected before this
     * class's own fields, so base setup is in place first.
     */
    public void injectActivity(SchedulesMRoomDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injector.injectMembers(instance);
    // userSession is assigned before presenter, so if the presenter provider throws, the activity
    // is left with its base fields and userSession set but no presenter.
    instance.userSession = userSessionProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SchedulesMRoomDetailActivity> create(
          MembersInjector<BaseActivity> injector,
          Provider<AppPreferences> userSessionProvider,
          Provider<SchedulesMRoomDetailPresenter> presenterProvider) {
    return new SchedulesMRoomDetailActivity_MembersInjector(injector, userSessionProvider, presenterProvider);
  }
}
