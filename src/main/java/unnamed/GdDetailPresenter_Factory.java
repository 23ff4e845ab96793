/*
 * Builds GdDetailPresenter instances for Dagger. get delegates to newInstance, which takes one
 * repository and one AppDependency from the providers, calls the constructor and then runs the
 * members injector on the result. The static create wraps the three providers in a new factory.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter; nothing is cached.
 */
public final class GdDetailPresenter_Factory implements Factory<GdDetailPresenter> {
  private final MembersInjector<GdDetailPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  private final Provider<AppDependency> helperProvider;

  public GdDetailPresenter_Factory(
      MembersInjector<GdDetailPresenter> membersInjector,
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
  public GdDetailPresenter get() {
    // Every call goes through newInstance, so each caller gets a separate presenter with its own
    // subscriptions.
    return newInstance();
  }

  public static Factory<GdDetailPresenter> create(
      MembersInjector<GdDetailPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider,
      Provider<AppDependency> helperProvider) {
    return
        new GdDetailPresenter_Factory(membersInjector, repositoryProvider, helperProvider);
  }

  public GdDetailPresenter newInstance() {
    GdDetailPresenter instance =
        new GdDetailPresenter(repositoryProvider.get(), helperProvider.get());
    // Member injection runs after the constructor, so injected fields are not set while it runs.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
