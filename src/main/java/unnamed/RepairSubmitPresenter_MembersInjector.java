/*
 * Fills the field-injected members of a RepairSubmitPresenter: first the members declared by
 * BasePresenter<RepairSubmitView>, through the base injector, then userInfo from the
 * AppPreferences provider. injectMembers is the Dagger entry point, injectPresenter performs the
 * identical sequence, and create() builds the injector from its two dependencies.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepairSubmitPresenter_MembersInjector implements MembersInjector<RepairSubmitPresenter> {
  /**
   * Handles the injected members that BasePresenter declares, and always runs before userInfo is
   * assigned.
   */
  private final MembersInjector<BasePresenter<RepairSubmitView>> baseMembersInjector;
  private final Provider<AppPreferences> userInfoProvider;

  public RepairSubmitPresenter_MembersInjector(
      MembersInjector<BasePresenter<RepairSubmitView>> baseMembersInjector,
      Provider<AppPreferences> userInfoProvider) {
    // Null arguments are caught only when assertions are enabled; otherwise they surface as a
    // NullPointerException at the first injection.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public void injectMembers(RepairSubmitPresenter instance) {
    // A null target fails here, before the base injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first, then this class's own field.
    baseMembersInjector.injectMembers(instance);
    // A new value is requested from the provider on every injection.
    instance.userInfo = userInfoProvider.get();
  }

  public static MembersInjector<RepairSubmitPresenter> create(
      MembersInjector<BasePresenter<RepairSubmitView>> baseMembersInjector,
      Provider<AppPreferences> userInfoProvider) {
    return new RepairSubmitPresenter_MembersInjector(baseMembersInjector, userInfoProvider);
  }
  /**
   * Performs the same steps as injectMembers.
   */
  public void injectPresenter(RepairSubmitPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    instance.userInfo = userInfoProvider.get();
  }

}
