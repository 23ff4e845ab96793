/*
 * Completes a HouseRoomActivity after creation: the BaseActivity injector fills inherited members,
 * then presenter receives a HouseRoomPresenter from its provider. A presenter is requested on
 * every call, so injecting again replaces the old one.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.house.HouseRoomActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseRoomActivity_MembersInjector implements MembersInjector<HouseRoomActivity> {
  private final MembersInjector<BaseActivity> baseInjector;

  private final Provider<HouseRoomPresenter> presenterProvider;

  public HouseRoomActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<HouseRoomPresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HouseRoomActivity instance) {
    // A null activity throws before any injection starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static creator that only forwards both arguments.
   */
  public static MembersInjector<HouseRoomActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<HouseRoomPresenter> presenterProvider) {
    return new HouseRoomActivity_MembersInjector(baseInjector, presenterProvider);
  }
}
