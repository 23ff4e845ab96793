/*
 * Sets the field-injected members of RepairTypePresenter. The base injector first handles what
 * BasePresenter<RepairTypeView> needs, then userInfo comes from the AppPreferences provider;
 * loadRepairTypes reads its company code.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepairTypePresenter_MembersInjector implements MembersInjector<RepairTypePresenter> {
  private final MembersInjector<BasePresenter<RepairTypeView>> baseMembersInjector;
  private final Provider<AppPreferences> userInfoProvider;

  public RepairTypePresenter_MembersInjector(
      MembersInjector<BasePresenter<RepairTypeView>> baseMembersInjector,
      Provider<AppPreferences> userInfoProvider) {
    // Checked only when assertions are enabled.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public void injectMembers(RepairTypePresenter instance) {
    // A null presenter is rejected before either the injector or the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    // Called on every injection, so each presenter gets whatever the provider returns at that
    // moment.
    instance.userInfo = userInfoProvider.get();
  }

  public static MembersInjector<RepairTypePresenter> create(
      MembersInjector<BasePresenter<RepairTypeView>> baseMembersInjector,
      Provider<AppPreferences> userInfoProvider) {
    return new RepairTypePresenter_MembersInjector(baseMembersInjector, userInfoProvider);
  }
}
