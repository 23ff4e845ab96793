/*
 * Dagger member injection for RoomProblemOperActivity. It wraps the BaseActivity injector plus
 * providers for presenter and the AppPreferences userSession. injectMembers rejects null, fills
 * the base-class fields, then sets presenter, then userSession.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.house.RoomProblemOperActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomProblemOperActivity_MembersInjector implements MembersInjector<RoomProblemOperActivity> {
  private final MembersInjector<BaseActivity> baseInjector;

  private final Provider<RoomProblemOperPresenter> presenterProvider;

  private final Provider<AppPreferences> userSessionProvider;

  public RoomProblemOperActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<RoomProblemOperPresenter> presenterProvider,
      Provider<AppPreferences> userSessionProvider) {
    // All three asserts are active only with assertions enabled. Without them, a null argument
    // breaks later, in injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(RoomProblemOperActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector runs first, so the superclass fields are in place before the two subclass
    // fields.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    // userSession is assigned after presenter. Each provider is asked once per injectMembers call.
    instance.userSession = userSessionProvider.get();
  }

  public static MembersInjector<RoomProblemOperActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<RoomProblemOperPresenter> presenterProvider,
      Provider<AppPreferences> userSessionProvider) {
    return new RoomProblemOperActivity_MembersInjector(baseInjector, presenterProvider, userSessionProvider);
  }
}
