/*
 * Dagger member injection for RoomProblemDetailActivity. create wraps the BaseActivity injector
 * and a presenter provider. injectMembers rejects a null target, fills the base-class fields, then
 * sets presenter.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.house.RoomProblemDetailActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomProblemDetailActivity_MembersInjector implements MembersInjector<RoomProblemDetailActivity> {
  private final MembersInjector<BaseActivity> baseInjector;

  private final Provider<RoomProblemDetailPresenter> presenterProvider;

  public RoomProblemDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<RoomProblemDetailPresenter> presenterProvider) {
    // Runs only with assertions enabled. Without them, a null argument fails later, when
    // injectMembers uses it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RoomProblemDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go first, so they are set before the presenter field is assigned.
    baseInjector.injectMembers(instance);
    // A new get() on each injection, so each activity instance receives its own provider result.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<RoomProblemDetailActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<RoomProblemDetailPresenter> presenterProvider) {
    return new RoomProblemDetailActivity_MembersInjector(baseInjector, presenterProvider);
  }
}
