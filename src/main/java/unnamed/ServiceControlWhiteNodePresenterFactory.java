package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ServiceControlWhiteNodePresenter. Nothing is cached, so every get() yields a
 * new presenter with its own repository lookup.
 */
public final class ServiceControlWhiteNodePresenterFactory
    implements Factory<ServiceControlWhiteNodePresenter> {
  private final MembersInjector<ServiceControlWhiteNodePresenter> membersInjector;
  private final Provider<AppRepository> mAppRepositoryProvider;

  public ServiceControlWhiteNodePresenterFactory(
      MembersInjector<ServiceControlWhiteNodePresenter> membersInjector,
      Provider<AppRepository> mAppRepositoryProvider) {
    // These asserts are checked only when assertions are enabled, and null arguments pass through
    // otherwise.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mAppRepositoryProvider != null;
    this.mAppRepositoryProvider = mAppRepositoryProvider;
  }

  @Override
  public ServiceControlWhiteNodePresenter get() {
    // Constructor injection comes first, and member injection follows on the built object.
    ServiceControlWhiteNodePresenter presenter =
        new ServiceControlWhiteNodePresenter(mAppRepositoryProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ServiceControlWhiteNodePresenter> create(
      MembersInjector<ServiceControlWhiteNodePresenter> membersInjector,
      Provider<AppRepository> mAppRepositoryProvider) {
    return new ServiceControlWhiteNodePresenterFactory(membersInjector, mAppRepositoryProvider);
  }
}
