/*
 * Sets an InspectionBaiduFragment's injected state: the BaseFragment injector handles the
 * inherited members, then the presenter field receives one instance from the presenter provider.
 * Both collaborators are fixed at construction and reused for every fragment passed in.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.devices.InspectionBaiduFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the fragment's presenter field after the BaseFragment members.
 */
public final class InspectionBaiduFragment_MembersInjector implements MembersInjector<InspectionBaiduFragment> {
  private final MembersInjector<BaseFragment> membersInjector;

  /**
   * Queried once per injectMembers call, so each injected fragment gets whatever instance the
   * provider returns then.
   */
  private final Provider<InspectionBaiduPresenter> presenterProvider;

  public InspectionBaiduFragment_MembersInjector(
      MembersInjector<BaseFragment> membersInjector,
      Provider<InspectionBaiduPresenter> presenterProvider) {
    // These checks run only with assertions enabled; otherwise a null shows up as a failure during
    // injection.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(InspectionBaiduFragment instance) {
    // A null instance is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first, then the presenter field is set from whatever the
    // provider returns at that moment.
    membersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<InspectionBaiduFragment> create(
      MembersInjector<BaseFragment> membersInjector,
      Provider<InspectionBaiduPresenter> presenterProvider) {
    return new InspectionBaiduFragment_MembersInjector(membersInjector, presenterProvider);
  }
}
