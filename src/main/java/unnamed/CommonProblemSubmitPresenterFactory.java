package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. It builds the presenter with a repository from the provider, then runs the
 * members injector on the new instance.
 */
public final class CommonProblemSubmitPresenterFactory implements Factory<CommonProblemSubmitPresenter> {
  private final MembersInjector<CommonProblemSubmitPresenter>
      commonProblemSubmitPresenterMembersInjector;

  private final Provider<AppRepository> repositoryProvider;

  public CommonProblemSubmitPresenterFactory(
      MembersInjector<CommonProblemSubmitPresenter> commonProblemSubmitPresenterMembersInjector,
      Provider<AppRepository> repositoryProvider) {
    // These asserts only take effect when assertions are enabled. Otherwise a null provider fails
    // on the first get().
    assert commonProblemSubmitPresenterMembersInjector != null;
    this.commonProblemSubmitPresenterMembersInjector = commonProblemSubmitPresenterMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CommonProblemSubmitPresenter get() {
    return createInstance();
  }

  /**
   * Constructor injection happens first, so fields are injected into an already constructed
   * presenter.
   */
  private CommonProblemSubmitPresenter createInstance() {
    CommonProblemSubmitPresenter commonProblemSubmitPresenter =
        new CommonProblemSubmitPresenter(repositoryProvider.get());
    commonProblemSubmitPresenterMembersInjector.injectMembers(commonProblemSubmitPresenter);
    return commonProblemSubmitPresenter;
  }

  public static Factory<CommonProblemSubmitPresenter> create(
      MembersInjector<CommonProblemSubmitPresenter> commonProblemSubmitPresenterMembersInjector,
      Provider<AppRepository> repositoryProvider) {
    return new CommonProblemSubmitPresenterFactory(
        commonProblemSubmitPresenterMembersInjector, repositoryProvider);
  }
}
