/*
 * Injects JMessageActivity. injectMembers delegates to injectActivity, which rejects null, runs
 * the BaseActivity injector and then sets presenter and userInfo from their providers. The three
 * collaborators are fixed at construction, and create() returns a new injector wired with them.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.message.JMessageActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injectable fields from the given providers. Each provider's scope decides
 * whether an instance is new or shared.
 */
public final class JMessageActivity_MembersInjector implements MembersInjector<JMessageActivity> {
  /**
   * Injector for BaseActivity members, run before this class's own fields.
   */
  private final MembersInjector<BaseActivity> injector;
  private final Provider<JMessagePresenter> presenterProvider;
  private final Provider<AppPreferences> userSessionProvider;

  public JMessageActivity_MembersInjector(
      MembersInjector<BaseActivity> injector,
      Provider<JMessagePresenter> presenterProvider,
      Provider<AppPreferences> userSessionProvider) {
    assert injector != null;
    this.injector = injector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(JMessageActivity instance) {
    // All the work lives in injectActivity, which can also be called directly with the same
    // effect.
    injectActivity(instance);
  }

  /**
   * A null instance throws before anything is set. BaseActivity members are injected first, then
   * presenter and userInfo.
   */
  public void injectActivity(JMessageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    // userInfo is filled from the AppPreferences provider, the same type the other injectors here
    // store as userSession.
    instance.userInfo = userSessionProvider.get();
  }

  public static MembersInjector<JMessageActivity> create(
          MembersInjector<BaseActivity> injector,
          Provider<JMessagePresenter> presenterProvider,
          Provider<AppPreferences> userSessionProvider) {
    return new JMessageActivity_MembersInjector(injector, presenterProvider, userSessionProvider);
  }
}
