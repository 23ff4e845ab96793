/*
 * Produces HomePresenter objects on demand from the AppRepository provider and the members
 * injector. Every get() asks the provider again, so each presenter gets whatever repository the
 * provider hands out at that moment.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a HomePresenter by constructor injection of the repository, then field injection, so
 * userPreferences is set before get returns.
 */
public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> membersInjector;
  private final Provider<AppRepository> dataRepositoryProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> membersInjector,
      Provider<AppRepository> dataRepositoryProvider) {
    // These null checks run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public HomePresenter get() {
    HomePresenter instance = new HomePresenter(dataRepositoryProvider.get());
    // Without this call userPreferences stays unset, because the constructor takes only the
    // repository.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point, equivalent to calling the constructor with the same two arguments.
   */
  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> membersInjector,
      Provider<AppRepository> dataRepositoryProvider) {
    return new HomePresenter_Factory(membersInjector, dataRepositoryProvider);
  }
}
