package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds the record presenter with its repository and then runs members
 * injection on it.
 */
public final class VisitorRecordPresenterFactory implements Factory<VisitorRecordPresenter> {
  private final MembersInjector<VisitorRecordPresenter> visitorRecordPresenterMembersInjector;

  private final Provider<AppRepository> repositoryProvider;

  public VisitorRecordPresenterFactory(
      MembersInjector<VisitorRecordPresenter> visitorRecordPresenterMembersInjector,
      Provider<AppRepository> repositoryProvider) {
    assert visitorRecordPresenterMembersInjector != null;
    this.visitorRecordPresenterMembersInjector = visitorRecordPresenterMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VisitorRecordPresenter get() {
    return createPresenter();
  }

  public static Factory<VisitorRecordPresenter> create(
      MembersInjector<VisitorRecordPresenter> visitorRecordPresenterMembersInjector,
      Provider<AppRepository> repositoryProvider) {
    return new VisitorRecordPresenterFactory(visitorRecordPresenterMembersInjector, repositoryProvider);
  }

  /**
   * Constructor injection comes first, then members injection, before the instance is returned.
   * Each call builds a new presenter.
   */
  public VisitorRecordPresenter createPresenter() {
    VisitorRecordPresenter result =
        new VisitorRecordPresenter(repositoryProvider.get());
    visitorRecordPresenterMembersInjector.injectMembers(result);
    return result;
  }
}
