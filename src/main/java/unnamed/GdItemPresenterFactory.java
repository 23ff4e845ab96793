package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter; nothing is cached.
 */
public final class GdItemPresenterFactory implements Factory<GdItemPresenter> {
  private final MembersInjector<GdItemPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  private final Provider<AppDependency> helperProvider;

  public GdItemPresenterFactory(
      MembersInjector<GdItemPresenter> membersInjector,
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
  public GdItemPresenter get() {
    return newInstance();
  }

  public static Factory<GdItemPresenter> create(
      MembersInjector<GdItemPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider,
      Provider<AppDependency> helperProvider) {
    return
        new GdItemPresenterFactory(membersInjector, repositoryProvider, helperProvider);
  }

  public GdItemPresenter newInstance() {
    GdItemPresenter instance =
        new GdItemPresenter(repositoryProvider.get(), helperProvider.get());
    // Member injection runs after the constructor, so injected fields are not set while it runs.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
