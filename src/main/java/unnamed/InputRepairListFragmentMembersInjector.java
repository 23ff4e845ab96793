package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.repair.InputRepairListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills addressModel and listPresenter of InputRepairListFragment after its BaseFragment members.
 */
public final class InputRepairListFragmentMembersInjector implements MembersInjector<InputRepairListFragment> {
  private final MembersInjector<BaseFragment> baseMembersInjector;
  /**
   * Despite its name, this provider supplies the AddressModel assigned to addressModel.
   */
  private final Provider<AddressModel> presenterProvider;
  private final Provider<RepairCellInfoPresenter> listPresenterProvider;

  public InputRepairListFragmentMembersInjector(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<AddressModel> presenterProvider,
      Provider<RepairCellInfoPresenter> listPresenterProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert listPresenterProvider != null;
    this.listPresenterProvider = listPresenterProvider;
  }

  @Override
  public void injectMembers(InputRepairListFragment instance) {
    // A null target throws NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order: base members first, then addressModel, then listPresenter.
    baseMembersInjector.injectMembers(instance);
    instance.addressModel = presenterProvider.get();
    instance.listPresenter = listPresenterProvider.get();
  }

  public static MembersInjector<InputRepairListFragment> create(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<AddressModel> presenterProvider,
      Provider<RepairCellInfoPresenter> listPresenterProvider) {
    return new InputRepairListFragmentMembersInjector(baseMembersInjector, presenterProvider, listPresenterProvider);
  }
  /**
   * Performs the same steps as injectMembers.
   */
  public void injectFragment(InputRepairListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    instance.addressModel = presenterProvider.get();
    instance.listPresenter = listPresenterProvider.get();
  }

}
