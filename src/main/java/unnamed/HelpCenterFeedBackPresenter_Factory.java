/*
 * Supplies HelpCenterFeedBackPresenter instances to the dependency graph. get() delegates to
 * createInstance, which pulls an AppRepository from repositoryProvider, constructs the presenter,
 * and runs the members injector on it. Nothing is cached, so each get() returns a new presenter.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. It builds the presenter with a repository from the provider, then runs the
 * members injector on the new instance.
 */
public final class HelpCenterFeedBackPresenter_Factory implements Factory<HelpCenterFeedBackPresenter> {
  /**
   * Holds the MembersInjector for HelpCenterFeedBackPresenter despite its name. createInstance
   * applies it after construction.
   */
  private final MembersInjector<HelpCenterFeedBackPresenter>
      commonProblemSubmitPresenterMembersInjector;

  private final Provider<AppRepository> repositoryProvider;

  public HelpCenterFeedBackPresenter_Factory(
      MembersInjector<HelpCenterFeedBackPresenter> commonProblemSubmitPresenterMembersInjector,
      Provider<AppRepository> repositoryProvider) {
    // These asserts only take effect when assertions are enabled. Otherwise a null provider fails
    // on the first get().
    assert commonProblemSubmitPresenterMembersInjector != null;
    this.commonProblemSubmitPresenterMembersInjector = commonProblemSubmitPresenterMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HelpCenterFeedBackPresenter get() {
    return createInstance();
  }

  /**
   * Constructor injection happens first, so fields are injected into an already constructed
   * presenter.
   */
  private HelpCenterFeedBackPresenter createInstance() {
    // repositoryProvider.get() runs once per instance, so each presenter gets whatever repository
    // the provider yields at that moment.
    HelpCenterFeedBackPresenter commonProblemSubmitPresenter =
        new HelpCenterFeedBackPresenter(repositoryProvider.get());
    commonProblemSubmitPresenterMembersInjector.injectMembers(commonProblemSubmitPresenter);
    return commonProblemSubmitPresenter;
  }

  /**
   * Static factory that passes both arguments straight to the constructor, so the same assertion
   * rules apply.
   */
  public static Factory<HelpCenterFeedBackPresenter> create(
      MembersInjector<HelpCenterFeedBackPresenter> commonProblemSubmitPresenterMembersInjector,
      Provider<AppRepository> repositoryProvider) {
    return new HelpCenterFeedBackPresenter_Factory(
        commonProblemSubmitPresenterMembersInjector, repositoryProvider);
  }
}
