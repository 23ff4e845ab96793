/*
 * Provides HelpCenterPresenter instances to the dependency graph. get() calls createInstance,
 * which takes an AppRepository from repositoryProvider for the constructor and then applies
 * helpCenterPresenterMembersInjector. No instance is stored, so every get() builds a new
 * presenter.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. It constructs the presenter with a repository from the provider, then runs the
 * members injector on it.
 */
public final class HelpCenterPresenter_Factory implements Factory<HelpCenterPresenter> {
  /**
   * Applied after construction, so anything it injects is not available inside the
   * HelpCenterPresenter constructor.
   */
  private final MembersInjector<HelpCenterPresenter> helpCenterPresenterMembersInjector;

  private final Provider<AppRepository> repositoryProvider;

  public HelpCenterPresenter_Factory(
      MembersInjector<HelpCenterPresenter> helpCenterPresenterMembersInjector,
      Provider<AppRepository> repositoryProvider) {
    // Null checks hold only when assertions are enabled.
    assert helpCenterPresenterMembersInjector != null;
    this.helpCenterPresenterMembersInjector = helpCenterPresenterMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HelpCenterPresenter get() {
    return createInstance();
  }

  /**
   * Field injection runs after the constructor, on the finished instance.
   */
  private HelpCenterPresenter createInstance() {
    // The repository is fetched per instance, with one provider call each.
    HelpCenterPresenter helpCenterPresenter = new HelpCenterPresenter(repositoryProvider.get());
    helpCenterPresenterMembersInjector.injectMembers(helpCenterPresenter);
    return helpCenterPresenter;
  }

  /**
   * Static factory that passes both arguments straight to the constructor, whose assertions then
   * apply.
   */
  public static Factory<HelpCenterPresenter> create(
      MembersInjector<HelpCenterPresenter> helpCenterPresenterMembersInjector,
      Provider<AppRepository> repositoryProvider) {
    return new HelpCenterPresenter_Factory(helpCenterPresenterMembersInjector, repositoryProvider);
  }
}
