/*
 * Dagger member injection for RoomInfoFragment. create wraps a base-class injector and a presenter
 * provider. injectMembers fills the BaseFragment fields before it sets the presenter field.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.house.RoomInfoFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomInfoFragment_MembersInjector implements MembersInjector<RoomInfoFragment> {
  private final MembersInjector<BaseFragment> baseInjector;

  private final Provider<RoomInfoPresenter> presenterProvider;

  public RoomInfoFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<RoomInfoPresenter> presenterProvider) {
    // These asserts run only with assertions enabled. Without them, a null argument surfaces only
    // when injectMembers calls it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RoomInfoFragment instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // The provider is asked again on every injection, so each injected fragment gets whatever that
    // provider returns for that call.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<RoomInfoFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<RoomInfoPresenter> presenterProvider) {
    return new RoomInfoFragment_MembersInjector(baseInjector, presenterProvider);
  }
}
