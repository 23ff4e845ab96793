/*
 * Dagger members injector for ScheduledMRoomListFragment, built once through create() and reusable
 * for any number of fragment instances. Each injectMembers call asks the providers again, so
 * whether fragments share a presenter or preferences object depends only on the providers' scope.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.meetingroom.ScheduledMRoomListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of ScheduledMRoomListFragment. Base-class fields are injected first, then presenter, userInfo.
 */
public final class ScheduledMRoomListFragment_MembersInjector implements MembersInjector<ScheduledMRoomListFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<ScheduledMRoomListPresenter> presenterProvider;
  private final Provider<AppPreferences> userInfoProvider;

  public ScheduledMRoomListFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<ScheduledMRoomListPresenter> presenterProvider,
      Provider<AppPreferences> userInfoProvider) {
    // These asserts only run with JVM assertions enabled, so a null provider is otherwise stored
    // and fails later inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
  }

  public static MembersInjector<ScheduledMRoomListFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<ScheduledMRoomListPresenter> presenterProvider,
      Provider<AppPreferences> userInfoProvider) {
    return new ScheduledMRoomListFragment_MembersInjector(baseInjector, presenterProvider, userInfoProvider);
  }

  @Override
  public void injectMembers(ScheduledMRoomListFragment instance) {
    // The null check comes before the base injector runs, so a null instance leaves nothing partly
    // injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      baseInjector.injectMembers(instance);
      instance.presenter = presenterProvider.get();
      instance.userInfo = userInfoProvider.get();
    }
  }
}
