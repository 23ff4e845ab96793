/*
 * Dagger factory for GdListViewPresenter. Both get() and newInstance() build a new presenter from
 * an AppRepository and an AppDependency taken from the providers, then apply the members injector
 * before returning it. The static create() only wraps the same three arguments in a new factory,
 * and the factory holds no other state.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter; nothing is cached.
 */
public final class GdListViewPresenter_Factory implements Factory<GdListViewPresenter> {
  private final MembersInjector<GdListViewPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  private final Provider<AppDependency> helperProvider;

  public GdListViewPresenter_Factory(
      MembersInjector<GdListViewPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider,
      Provider<AppDependency> helperProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider surfaces at
    // the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public GdListViewPresenter get() {
    return newInstance();
  }

  public static Factory<GdListViewPresenter> create(
      MembersInjector<GdListViewPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider,
      Provider<AppDependency> helperProvider) {
    return
        new GdListViewPresenter_Factory(membersInjector, repositoryProvider, helperProvider);
  }

  /**
   * Public, so it can be called directly and gives the same fully injected result as get().
   */
  public GdListViewPresenter newInstance() {
    GdListViewPresenter instance =
        new GdListViewPresenter(repositoryProvider.get(), helperProvider.get());
    // Member injection runs after the constructor, so injected fields are not set while it runs.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
