package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ServiceControlContactsPresenter. Nothing is cached, so every get() yields a
 * new presenter with its own repository lookup.
 */
public final class ServiceControlContactsPresenterFactory
    implements Factory<ServiceControlContactsPresenter> {
  private final MembersInjector<ServiceControlContactsPresenter> membersInjector;
  private final Provider<AppRepository> mAppRepositoryProvider;

  public ServiceControlContactsPresenterFactory(
      MembersInjector<ServiceControlContactsPresenter> membersInjector,
      Provider<AppRepository> mAppRepositoryProvider) {
    // These asserts are checked only when assertions are enabled, and null arguments pass through
    // otherwise.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mAppRepositoryProvider != null;
    this.mAppRepositoryProvider = mAppRepositoryProvider;
  }

  @Override
  public ServiceControlContactsPresenter get() {
    // Constructor injection comes first, and member injection follows on the built object.
    ServiceControlContactsPresenter presenter =
        new ServiceControlContactsPresenter(mAppRepositoryProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ServiceControlContactsPresenter> create(
      MembersInjector<ServiceControlContactsPresenter> membersInjector,
      Provider<AppRepository> mAppRepositoryProvider) {
    return new ServiceControlContactsPresenterFactory(membersInjector, mAppRepositoryProvider);
  }
}
