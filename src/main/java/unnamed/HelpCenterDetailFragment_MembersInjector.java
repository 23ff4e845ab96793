/*
 * Fills the injectable fields of an existing HelpCenterDetailFragment for the dependency graph.
 * injectMembers first delegates to the BaseFragment injector so the inherited fields are set. It
 * then assigns the fragment's presenter field from presenterProvider; this class only sets fields
 * and never creates the fragment.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.helpcenter.HelpCenterDetailFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a HelpCenterDetailFragment: the BaseFragment members first, then its
 * HelpCenterDetailPresenter.
 */
public final class HelpCenterDetailFragment_MembersInjector
    implements MembersInjector<HelpCenterDetailFragment> {
  private final MembersInjector<BaseFragment> baseMembersInjector;

  private final Provider<HelpCenterDetailPresenter> presenterProvider;

  public HelpCenterDetailFragment_MembersInjector(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<HelpCenterDetailPresenter> presenterProvider) {
    // The asserts only run when assertions are enabled. Otherwise a null provider fails at
    // injection.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory used by the graph. It wraps the two collaborators in a new injector.
   */
  public static MembersInjector<HelpCenterDetailFragment> create(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<HelpCenterDetailPresenter> presenterProvider) {
    return new HelpCenterDetailFragment_MembersInjector(
        baseMembersInjector, presenterProvider);
  }

  @Override
  public void injectMembers(HelpCenterDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are set before the presenter.
    baseMembersInjector.injectMembers(instance);
    // get() runs again on each injection, so whether fragments share a presenter depends on what
    // the provider returns.
    instance.presenter = presenterProvider.get();
  }
}
