/*
 * Injects an InputRepairContentFragment in two steps: inherited BaseFragment members first, then
 * eventBus from the AddressModel provider. injectMembers and injectFragment repeat the same
 * sequence, so either can be used; each call asks the provider again and overwrites eventBus.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.repair.InputRepairContentFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's eventBus after its BaseFragment members.
 */
public final class InputRepairContentFragment_MembersInjector implements MembersInjector<InputRepairContentFragment> {
  /**
   * Handles everything the fragment inherits from BaseFragment.
   */
  private final MembersInjector<BaseFragment> baseMembersInjector;
  /**
   * Despite its name, this provider supplies the AddressModel assigned to eventBus.
   */
  private final Provider<AddressModel> presenterProvider;

  public InputRepairContentFragment_MembersInjector(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<AddressModel> presenterProvider) {
    // These checks run only with assertions enabled; otherwise a null provider surfaces at the
    // first injection.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(InputRepairContentFragment instance) {
    // A null target throws NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fragment members are injected first, then eventBus.
    baseMembersInjector.injectMembers(instance);
    instance.eventBus = presenterProvider.get();
  }

  /**
   * Static creator; forwards both arguments unchanged.
   */
  public static MembersInjector<InputRepairContentFragment> create(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<AddressModel> presenterProvider) {
    return new InputRepairContentFragment_MembersInjector(baseMembersInjector, presenterProvider);
  }
  /**
   * Performs the same steps as injectMembers.
   */
  public void injectFragment(InputRepairContentFragment instance) {
    // Same explicit null check as injectMembers, so a direct call with null fails the same way.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    instance.eventBus = presenterProvider.get();
  }

}
