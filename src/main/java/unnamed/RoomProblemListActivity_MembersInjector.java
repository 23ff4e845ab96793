/*
 * Dagger member injection for RoomProblemListActivity. create bundles the BaseActivity injector
 * with a presenter provider. injectMembers refuses null, fills the base-class fields first, then
 * assigns presenter.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.house.RoomProblemListActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomProblemListActivity_MembersInjector implements MembersInjector<RoomProblemListActivity> {
  private final MembersInjector<BaseActivity> baseInjector;

  private final Provider<RoomProblemListPresenter> presenterProvider;

  public RoomProblemListActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<RoomProblemListPresenter> presenterProvider) {
    // These checks apply only when assertions are enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RoomProblemListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector must run first, so the superclass fields are set before the subclass
    // field.
    baseInjector.injectMembers(instance);
    // Each injection asks the provider again and does not reuse an earlier presenter.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<RoomProblemListActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<RoomProblemListPresenter> presenterProvider) {
    return new RoomProblemListActivity_MembersInjector(baseInjector, presenterProvider);
  }
}
