/*
 * Completes an InitiateRepairActivity once it exists: injectMembers hands off to injectActivity,
 * which runs the BaseActivity injector and then sets presenter, userInfo and eventBus from three
 * providers. Every call asks each provider again, so injecting the same activity twice replaces
 * all three values.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.repair.InitiateRepairActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects three fields into the activity after the BaseActivity fields. None of them may be
 * private.
 */
public final class InitiateRepairActivity_MembersInjector implements MembersInjector<InitiateRepairActivity> {
  /**
   * Fills the members the activity inherits from BaseActivity.
   */
  private final MembersInjector<BaseActivity> superInjector;
  private final Provider<RepairSubmitPresenter> presenterProvider;
  private final Provider<AppPreferences> userInfoProvider;
  private final Provider<AddressModel> repairFormProvider;

  /**
   * Each assert runs only with assertions enabled. Otherwise a null provider fails at the first
   * injection.
   */
  public InitiateRepairActivity_MembersInjector(MembersInjector<BaseActivity> superInjector, Provider<RepairSubmitPresenter> presenterProvider, Provider<AppPreferences> userInfoProvider, Provider<AddressModel> repairFormProvider) {    assert superInjector != null;
    this.superInjector = superInjector;    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;    assert repairFormProvider != null;
    this.repairFormProvider = repairFormProvider;
  }

  /**
   * Only delegates, so injectMembers and injectActivity give the same result and callers may use
   * either.
   */
  @Override
  public void injectMembers(InitiateRepairActivity instance) {    injectActivity(instance);
  }

  public void injectActivity(InitiateRepairActivity instance) {
    if (instance == null) {
      // Null is rejected here instead of failing inside the base injector.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields come first, so the activity's own fields are set last.
    superInjector.injectMembers(instance);
    // presenter receives a RepairSubmitPresenter and userInfo receives an AppPreferences, each
    // fetched from its provider at this point.
    instance.presenter = presenterProvider.get();
    instance.userInfo = userInfoProvider.get();
    // The value from repairFormProvider goes into the eventBus field, so that field must accept an
    // AddressModel.
    instance.eventBus = repairFormProvider.get();
  }

  /**
   * Static creator that forwards all four arguments in the constructor's order.
   */
  public static MembersInjector<InitiateRepairActivity> create(MembersInjector<BaseActivity> superInjector, Provider<RepairSubmitPresenter> presenterProvider, Provider<AppPreferences> userInfoProvider, Provider<AddressModel> repairFormProvider) {
    return new InitiateRepairActivity_MembersInjector(superInjector , presenterProvider , userInfoProvider , repairFormProvider);
  }
}
