/*
 * Sets the injectable fields of an existing HelpCenterFeedBackFragment. injectMembers rejects a
 * null target and runs the BaseFragment injector for the inherited fields. It then stores a
 * HelpCenterFeedBackPresenter from presenterProvider into the fragment's presenter field, so the
 * presenter is available once injection returns.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.helpcenter.HelpCenterFeedBackFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a HelpCenterFeedBackFragment: the BaseFragment members first, then a
 * HelpCenterFeedBackPresenter.
 */
public final class HelpCenterFeedBackFragment_MembersInjector
    implements MembersInjector<HelpCenterFeedBackFragment> {
  private final MembersInjector<BaseFragment> baseMembersInjector;

  private final Provider<HelpCenterFeedBackPresenter> presenterProvider;

  public HelpCenterFeedBackFragment_MembersInjector(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<HelpCenterFeedBackPresenter> presenterProvider) {
    // The asserts only run when assertions are enabled. Otherwise a null provider fails at
    // injection.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory the graph calls. It only wraps the two collaborators.
   */
  public static MembersInjector<HelpCenterFeedBackFragment> create(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<HelpCenterFeedBackPresenter> presenterProvider) {
    return new HelpCenterFeedBackFragment_MembersInjector(
        baseMembersInjector, presenterProvider);
  }

  @Override
  public void injectMembers(HelpCenterFeedBackFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are set before the presenter field.
    baseMembersInjector.injectMembers(instance);
    // The presenter comes from a new provider call on each injection, and reinjecting the same
    // fragment replaces the field.
    instance.presenter = presenterProvider.get();
  }
}
