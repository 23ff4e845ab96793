/*
 * Completes an existing HelpCenterTicketListFragment. injectMembers throws on a null target and
 * runs the BaseFragment injector for the inherited fields. It then sets the presenter field from a
 * provider of HelpCenterDetailPresenter, the same presenter type the detail fragment receives.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.helpcenter.HelpCenterTicketListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Built through create() by the dependency graph. It holds no state beyond its two collaborators.
 */
public final class HelpCenterTicketListFragment_MembersInjector
    implements MembersInjector<HelpCenterTicketListFragment> {
  private final MembersInjector<BaseFragment> baseMembersInjector;

  private final Provider<HelpCenterDetailPresenter> presenterProvider;

  public HelpCenterTicketListFragment_MembersInjector(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<HelpCenterDetailPresenter> presenterProvider) {
    // These asserts are active only when assertions are enabled.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HelpCenterTicketListFragment> create(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<HelpCenterDetailPresenter> presenterProvider) {
    return new HelpCenterTicketListFragment_MembersInjector(baseMembersInjector, presenterProvider);
  }

  @Override
  public void injectMembers(HelpCenterTicketListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }
}
