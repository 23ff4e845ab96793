/*
 * Sets the injected fields of an InputRepairListFragment: the BaseFragment members go in first
 * through the base injector, then eventBus and presenter come from the two providers. The
 * constructor and create only store the three collaborators. injectMembers and injectFragment each
 * do the whole job and call the providers anew every time, so a fragment gets whatever instances
 * the providers hand out at that moment.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.repair.InputRepairListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills eventBus and presenter of InputRepairListFragment after its BaseFragment members.
 */
public final class InputRepairListFragment_MembersInjector implements MembersInjector<InputRepairListFragment> {
  private final MembersInjector<BaseFragment> baseMembersInjector;
  /**
   * Despite its name, this provider supplies the AddressModel assigned to eventBus.
   */
  private final Provider<AddressModel> presenterProvider;
  /**
   * Supplies the CellInfoPresenter that ends up in the fragment's presenter field.
   */
  private final Provider<CellInfoPresenter> listPresenterProvider;

  public InputRepairListFragment_MembersInjector(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<AddressModel> presenterProvider,
      Provider<CellInfoPresenter> listPresenterProvider) {
    // These null checks hold only when assertions are enabled; otherwise a null collaborator is
    // stored and fails later inside injectMembers.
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
    // Order: base members first, then eventBus, then presenter.
    baseMembersInjector.injectMembers(instance);
    instance.eventBus = presenterProvider.get();
    instance.presenter = listPresenterProvider.get();
  }

  /**
   * Static entry point that wraps the constructor with the same three arguments.
   */
  public static MembersInjector<InputRepairListFragment> create(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<AddressModel> presenterProvider,
      Provider<CellInfoPresenter> listPresenterProvider) {
    return new InputRepairListFragment_MembersInjector(baseMembersInjector, presenterProvider, listPresenterProvider);
  }
  /**
   * Performs the same steps as injectMembers.
   */
  public void injectFragment(InputRepairListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    instance.eventBus = presenterProvider.get();
    instance.presenter = listPresenterProvider.get();
  }

}
