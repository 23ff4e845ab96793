package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter; nothing is cached.
 */
public final class GdCountPresenterFactory implements Factory<GdCountPresenter> {
  private final MembersInjector<GdCountPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  private final Provider<AppDependency> helperProvider;

  public GdCountPresenterFactory(
      MembersInjector<GdCountPresenter> membersInjector,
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
  public GdCountPresenter get() {
    return newInstance();
  }

  public static Factory<GdCountPresenter> create(
      MembersInjector<GdCountPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider,
      Provider<AppDependency> helperProvider) {
    return
        new GdCountPresenterFactory(membersInjector, repositoryProvider, helperProvider);
  }

  public GdCountPresenter newInstance() {
    GdCountPresenter instance =
        new GdCountPresenter(repositoryProvider.get(), helperProvider.get());
    // Member injection runs after the constructor, so injected fields are not set while it runs.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
