/*
 * Sets the injected fields of MyScheduledListActivity. create() wires in the BaseActivity injector
 * and the two providers. injectMembers() runs the base injector first so inherited fields are in
 * place, then fills userSession and mPresenter from their providers. The order is the reverse of
 * the fragment injector's.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.meetingroom.MyScheduledListActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of MyScheduledListActivity. Base-class fields are injected first, then
 * the user session, then the presenter.
 */
public final class MyScheduledListActivity_MembersInjector implements MembersInjector<MyScheduledListActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<AppPreferences> userSessionProvider;
  private final Provider<MyScheduledPresenter> presenterProvider;

  public MyScheduledListActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<AppPreferences> userSessionProvider,
      Provider<MyScheduledPresenter> presenterProvider) {
    // These asserts only run with assertions enabled. Without them, a null provider is kept and
    // fails at the first injection instead.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyScheduledListActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<AppPreferences> userSessionProvider,
      Provider<MyScheduledPresenter> presenterProvider) {
    return new MyScheduledListActivity_MembersInjector(
        baseInjector, userSessionProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MyScheduledListActivity instance) {
    // A null activity throws NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      baseInjector.injectMembers(instance);
      instance.userSession = userSessionProvider.get();
      instance.mPresenter = presenterProvider.get();
    }
  }
}
