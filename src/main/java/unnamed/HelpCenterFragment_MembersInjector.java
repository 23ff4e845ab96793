/*
 * Completes an existing HelpCenterFragment for the dependency graph. injectMembers throws on a
 * null target and lets the BaseFragment injector set the inherited fields. It then fills presenter
 * with a HelpCenterPresenter from presenterProvider, so the fragment's presenter is usable only
 * after this runs.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.helpcenter.HelpCenterFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects HelpCenterFragment: the base fragment members first, then a presenter taken from the
 * provider.
 */
public final class HelpCenterFragment_MembersInjector implements MembersInjector<HelpCenterFragment> {
  private final MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private final Provider<HelpCenterPresenter> presenterProvider;

  public HelpCenterFragment_MembersInjector(
      MembersInjector<BaseFragment> baseFragmentMembersInjector,
      Provider<HelpCenterPresenter> presenterProvider) {
    // Assertions are checked only when enabled. Otherwise a null collaborator is stored and fails
    // on the first injectMembers call.
    assert baseFragmentMembersInjector != null;
    this.baseFragmentMembersInjector = baseFragmentMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HelpCenterFragment instance) {
    // Rejects a null target with an explicit message before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are filled before this class's own field, matching the order of
    // construction.
    baseFragmentMembersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static factory the graph calls, equivalent to the constructor.
   */
  public static MembersInjector<HelpCenterFragment> create(
      MembersInjector<BaseFragment> baseFragmentMembersInjector,
      Provider<HelpCenterPresenter> presenterProvider) {
    return new HelpCenterFragment_MembersInjector(baseFragmentMembersInjector, presenterProvider);
  }
}
