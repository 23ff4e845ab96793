/*
 * Injects a MeetingRoomUseListActivity by running the BaseActivity injector and then setting
 * meetingRoomPresenter and userPreferences from their providers. The injector only stores its
 * three collaborators, so one instance can serve any number of activities. create is a static
 * shortcut for the constructor.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.meetingroom.MeetingRoomUseListActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's injected fields: base activity members first, then the presenter and
 * preferences.
 */
public final class MeetingRoomUseListActivity_MembersInjector
    implements MembersInjector<MeetingRoomUseListActivity> {
  /**
   * Fills the fields that BaseActivity declares on the same instance.
   */
  private final MembersInjector<BaseActivity> baseMembersInjector;
  /**
   * Supplies the ScheduledMRoomListPresenter that is stored in the activity's meetingRoomPresenter
   * field.
   */
  private final Provider<ScheduledMRoomListPresenter> meetingRoomPresenterProvider;
  private final Provider<AppPreferences> userPreferencesProvider;

  public MeetingRoomUseListActivity_MembersInjector(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<ScheduledMRoomListPresenter> meetingRoomPresenterProvider,
      Provider<AppPreferences> userPreferencesProvider) {
    // These null checks run only when assertions are enabled.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert meetingRoomPresenterProvider != null;
    this.meetingRoomPresenterProvider = meetingRoomPresenterProvider;
    assert userPreferencesProvider != null;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public void injectMembers(MeetingRoomUseListActivity instance) {
    // A null activity is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected first so the superclass fields are ready before the subclass ones.
    baseMembersInjector.injectMembers(instance);
    // Each injection asks the provider, so whether the presenter is shared depends on its binding.
    instance.meetingRoomPresenter = meetingRoomPresenterProvider.get();
    // Like the presenter, the preferences are requested from the provider on every injection, not
    // cached in the injector.
    instance.userPreferences = userPreferencesProvider.get();
  }

  public static MembersInjector<MeetingRoomUseListActivity> create(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<ScheduledMRoomListPresenter> meetingRoomPresenterProvider,
      Provider<AppPreferences> userPreferencesProvider) {
    // Only forwards to the constructor, so the same assert checks apply on this path.
    return new MeetingRoomUseListActivity_MembersInjector(
        baseMembersInjector, meetingRoomPresenterProvider, userPreferencesProvider);
  }
}
