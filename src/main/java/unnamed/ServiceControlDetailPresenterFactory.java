package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a HistoryPresenter from the repository provider. Nothing is cached
 * here, so each get() returns a new presenter.
 */
public final class ServiceControlDetailPresenterFactory implements Factory<HistoryPresenter> {
  private final MembersInjector<HistoryPresenter> membersInjector;
  private final Provider<AppRepository> mAppRepositoryProvider;

  public ServiceControlDetailPresenterFactory(
      MembersInjector<HistoryPresenter> membersInjector,
      Provider<AppRepository> mAppRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mAppRepositoryProvider != null;
    this.mAppRepositoryProvider = mAppRepositoryProvider;
  }

  @Override
  public HistoryPresenter get() {
    // The repository goes in through the constructor, and member injection runs on the finished
    // object afterwards.
    HistoryPresenter presenter = new HistoryPresenter(mAppRepositoryProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<HistoryPresenter> create(
      MembersInjector<HistoryPresenter> membersInjector,
      Provider<AppRepository> mAppRepositoryProvider) {
    return new ServiceControlDetailPresenterFactory(membersInjector, mAppRepositoryProvider);
  }
}
