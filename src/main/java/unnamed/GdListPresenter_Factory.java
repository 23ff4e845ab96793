/*
 * Builds GdListPresenter instances for Dagger. The constructor stores a members injector and two
 * providers. Each get() takes a fresh AppRepository and AppDependency from those providers, passes
 * them to the presenter's constructor, and then runs member injection on the result. create() only
 * wraps the same three arguments in a new factory.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter; nothing is cached.
 */
public final class GdListPresenter_Factory implements Factory<GdListPresenter> {
  /**
   * Applied to every new instance after its constructor returns, so any field injection the
   * presenter declares happens in newInstance.
   */
  private final MembersInjector<GdListPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  private final Provider<AppDependency> helperProvider;

  public GdListPresenter_Factory(
      MembersInjector<GdListPresenter> membersInjector,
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
  public GdListPresenter get() {
    return newInstance();
  }

  public static Factory<GdListPresenter> create(
      MembersInjector<GdListPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider,
      Provider<AppDependency> helperProvider) {
    return
        new GdListPresenter_Factory(membersInjector, repositoryProvider, helperProvider);
  }

  /**
   * Both providers are asked once per call, repository first, so whether presenters share these
   * objects depends on the providers' bindings.
   */
  public GdListPresenter newInstance() {
    GdListPresenter instance =
        new GdListPresenter(repositoryProvider.get(), helperProvider.get());
    // Member injection runs after the constructor, so injected fields are not set while it runs.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
