package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds the presenter with its repository and then runs members injection on
 * the new instance.
 */
public final class VisitorHistoryPresenterFactory implements Factory<VisitorHistoryPresenter> {
  private final MembersInjector<VisitorHistoryPresenter> visitorHistoryPresenterMembersInjector;

  private final Provider<AppRepository> repositoryProvider;

  public VisitorHistoryPresenterFactory(
      MembersInjector<VisitorHistoryPresenter> visitorHistoryPresenterMembersInjector,
      Provider<AppRepository> repositoryProvider) {
    assert visitorHistoryPresenterMembersInjector != null;
    this.visitorHistoryPresenterMembersInjector = visitorHistoryPresenterMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VisitorHistoryPresenter get() {
    return createPresenter();
  }

  public static Factory<VisitorHistoryPresenter> create(
      MembersInjector<VisitorHistoryPresenter> visitorHistoryPresenterMembersInjector,
      Provider<AppRepository> repositoryProvider) {
    return new VisitorHistoryPresenterFactory(visitorHistoryPresenterMembersInjector, repositoryProvider);
  }

  /**
   * Constructor injection comes first, then members injection, so injected fields are set before
   * the caller gets the presenter. Each call builds a new presenter.
   */
  public VisitorHistoryPresenter createPresenter() {
    VisitorHistoryPresenter result =
        new VisitorHistoryPresenter(repositoryProvider.get());
    visitorHistoryPresenterMembersInjector.injectMembers(result);
    return result;
  }
}
