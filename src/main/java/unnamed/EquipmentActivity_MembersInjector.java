/*
 * Dagger member injection for EquipmentActivity. The static create method and the public
 * constructor build the same injector from its two collaborators. injectMembers, the
 * MembersInjector entry point, only forwards to injectActivity, which does the work and can also
 * be called directly with the same effect.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.equipment.EquipmentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects EquipmentActivity: BaseActivity members first, then the presenter.
 */
public final class EquipmentActivity_MembersInjector
    implements MembersInjector<EquipmentActivity> {

  /**
   * This handles the fields declared on BaseActivity; this class itself sets only presenter.
   */
  private final MembersInjector<BaseActivity> baseInjector;

  private final Provider<EquipmentPresenter> presenterProvider;

  public EquipmentActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<EquipmentPresenter> presenterProvider) {

    // These asserts check only when assertions are enabled; otherwise a null is accepted here and
    // fails later, on first injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;

    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;

  }

  public static MembersInjector<EquipmentActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<EquipmentPresenter> presenterProvider) {
    return new EquipmentActivity_MembersInjector(
        baseInjector,
        presenterProvider);
  }

  @Override
  public void injectMembers(EquipmentActivity instance) {
  	// This forwards so that both entry points share one code path and give the same result.
  	injectActivity(instance);
  }

  public void injectActivity(EquipmentActivity instance) {
    // A null instance is rejected before any member is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Running this first makes the presenter write the last step, so an exception here leaves
    // presenter unset.
    baseInjector.injectMembers(instance);

    // Each injection stores whatever presenterProvider.get() returns at that moment.
    instance.presenter = presenterProvider.get();

  }
}
