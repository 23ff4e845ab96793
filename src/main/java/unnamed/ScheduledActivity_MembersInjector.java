/*
 * Sets the injected fields of ScheduledActivity. create() wires in a BaseActivity injector and
 * providers for a ScheduledPresenter and the user session. injectMembers() hands the activity to
 * the base injector first, then assigns meetingPresenter and userSession directly from their
 * providers. Each call asks both providers again and overwrites the fields.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.meetingroom.ScheduledActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of ScheduledActivity. Base-class fields are injected first, then the
 * presenter, then the user session.
 */
public final class ScheduledActivity_MembersInjector implements MembersInjector<ScheduledActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<ScheduledPresenter> presenterProvider;
  private final Provider<AppPreferences> userSessionProvider;

  public ScheduledActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<ScheduledPresenter> presenterProvider,
      Provider<AppPreferences> userSessionProvider) {
    // These asserts take effect only with assertions enabled. Otherwise a null argument is kept
    // and fails at the first injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<ScheduledActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<ScheduledPresenter> presenterProvider,
      Provider<AppPreferences> userSessionProvider) {
    return new ScheduledActivity_MembersInjector(baseInjector, presenterProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(ScheduledActivity instance) {
    // A null activity throws NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      baseInjector.injectMembers(instance);
      instance.meetingPresenter = presenterProvider.get();
      instance.userSession = userSessionProvider.get();
    }
  }
}
