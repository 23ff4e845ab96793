/*
 * Dagger member injection for EquipmentRecordListFragment. The static create method and the public
 * constructor build the same injector. injectMembers, the MembersInjector entry point, forwards to
 * injectFragment, which holds the logic and can also be called directly with the same effect.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.equipment.EquipmentRecordListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects EquipmentRecordListFragment: BaseFragment members first, then the presenter.
 */
public final class EquipmentRecordListFragment_MembersInjector
    implements MembersInjector<EquipmentRecordListFragment> {

  /**
   * This handles the fields declared on BaseFragment; this class itself writes only presenter.
   */
  private final MembersInjector<BaseFragment> baseInjector;

  /**
   * Which presenter arrives depends on how this provider is bound; a scoped binding can share it
   * with EquipmentActivity.
   */
  private final Provider<EquipmentPresenter> presenterProvider;

  public EquipmentRecordListFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<EquipmentPresenter> presenterProvider) {

    // These asserts check only when assertions are enabled; otherwise a null is accepted here and
    // fails later, on first injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;

    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;

  }

  public static MembersInjector<EquipmentRecordListFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<EquipmentPresenter> presenterProvider) {
    return new EquipmentRecordListFragment_MembersInjector(
        baseInjector,
        presenterProvider);
  }

  @Override
  public void injectMembers(EquipmentRecordListFragment instance) {
  	// Both entry points go through one method, so their behaviour cannot drift apart.
  	injectFragment(instance);
  }

  public void injectFragment(EquipmentRecordListFragment instance) {
    // A null instance is rejected before any member is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Running this before the presenter write means a failure in the base injection leaves
    // presenter unset.
    baseInjector.injectMembers(instance);

    // Each injection stores whatever presenterProvider.get() returns at that moment.
    instance.presenter = presenterProvider.get();

  }
}
