/*
 * Sets an InspectionDevicesListFragment's injected fields: the BaseFragment injector handles
 * inherited members, then taskPresenter and userManager are taken from their providers in that
 * order. The injector only stores its three collaborators, and each injectMembers call asks the
 * providers again.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.devices.InspectionDevicesListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills InspectionDevicesListFragment's presenter and preferences after the BaseFragment members.
 */
public final class InspectionDevicesListFragment_MembersInjector implements MembersInjector<InspectionDevicesListFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<InspectionDevicesListPresenter> taskPresenterProvider;

  /**
   * Supplies the AppPreferences assigned to the fragment's userManager field.
   */
  private final Provider<AppPreferences> userManagerProvider;

  public InspectionDevicesListFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<InspectionDevicesListPresenter> taskPresenterProvider,
      Provider<AppPreferences> userManagerProvider) {
    // Checked only when assertions are enabled; otherwise a null is stored and fails on the first
    // injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert taskPresenterProvider != null;
    this.taskPresenterProvider = taskPresenterProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(InspectionDevicesListFragment instance) {
    // A null target is rejected before any provider is called, so no presenter is built for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.taskPresenter = taskPresenterProvider.get();
    instance.userManager = userManagerProvider.get();
  }

  public static MembersInjector<InspectionDevicesListFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<InspectionDevicesListPresenter> taskPresenterProvider,
      Provider<AppPreferences> userManagerProvider) {
    return new InspectionDevicesListFragment_MembersInjector(supertypeInjector, taskPresenterProvider, userManagerProvider);
  }
}
