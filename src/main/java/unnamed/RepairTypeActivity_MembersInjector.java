/*
 * Dagger members injector for RepairTypeActivity. injectMembers and injectActivity run one shared
 * sequence: reject a null activity, delegate inherited fields, then assign presenter. create() is
 * the static builder taking the two dependencies.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.repair.RepairTypeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's presenter after its BaseActivity members.
 */
public final class RepairTypeActivity_MembersInjector implements MembersInjector<RepairTypeActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;
  /**
   * Called once per injection, so whether two activities share a presenter depends on how this
   * provider is bound.
   */
  private final Provider<RepairTypePresenter> presenterProvider;

  public RepairTypeActivity_MembersInjector(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<RepairTypePresenter> presenterProvider) {
    // These checks apply only with assertions enabled, so a null dependency otherwise fails later,
    // at injection time.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RepairTypeActivity instance) {
    // A null target throws NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base activity members are injected first, then presenter.
    baseMembersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<RepairTypeActivity> create(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<RepairTypePresenter> presenterProvider) {
    return new RepairTypeActivity_MembersInjector(baseMembersInjector, presenterProvider);
  }
  /**
   * Performs the same steps as injectMembers.
   */
  public void injectActivity(RepairTypeActivity instance) {
    // Same null check, ordering and assignments as injectMembers; a change to one should be
    // mirrored in the other.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

}
