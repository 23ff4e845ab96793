package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceControlRecordsPresenterFactory
    implements Factory<ServiceControlRecordsPresenter> {
  /**
   * Dagger factory for ServiceControlRecordsPresenter. Nothing is cached, so every get() yields a
   * new presenter with its own repository lookup.
   */
  private final MembersInjector<ServiceControlRecordsPresenter> membersInjector;
  private final Provider<AppRepository> mAppRepositoryProvider;

  public ServiceControlRecordsPresenterFactory(
      MembersInjector<ServiceControlRecordsPresenter> membersInjector,
      Provider<AppRepository> mAppRepositoryProvider) {
    // These asserts are checked only when assertions are enabled, and null arguments pass through
    // otherwise.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mAppRepositoryProvider != null;
    this.mAppRepositoryProvider = mAppRepositoryProvider;
  }

  @Override
  public ServiceControlRecordsPresenter get() {
    // Constructor injection comes first, and member injection follows on the built object.
    ServiceControlRecordsPresenter presenter =
        new ServiceControlRecordsPresenter(mAppRepositoryProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ServiceControlRecordsPresenter> create(
      MembersInjector<ServiceControlRecordsPresenter> membersInjector,
      Provider<AppRepository> mAppRepositoryProvider) {
    return new ServiceControlRecordsPresenterFactory(membersInjector, mAppRepositoryProvider);
  }
}
