/*
 * Builds GdHourPresenter for the dependency graph. Each get reads the repository and helper
 * providers, constructs the presenter, then runs the members injector on it before returning it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter; nothing is cached.
 */
public final class GdHourPresenter_Factory implements Factory<GdHourPresenter> {
  private final MembersInjector<GdHourPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  /**
   * Supplies the AppDependency constructor argument, which the presenter accepts but does not
   * keep.
   */
  private final Provider<AppDependency> helperProvider;

  public GdHourPresenter_Factory(
      MembersInjector<GdHourPresenter> membersInjector,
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
  public GdHourPresenter get() {
    return newInstance();
  }

  /**
   * This static entry point only wraps the three providers; nothing is resolved until get is
   * called.
   */
  public static Factory<GdHourPresenter> create(
      MembersInjector<GdHourPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider,
      Provider<AppDependency> helperProvider) {
    return
        new GdHourPresenter_Factory(membersInjector, repositoryProvider, helperProvider);
  }

  public GdHourPresenter newInstance() {
    // Providers are read on every call, so whether the repository and helper are shared depends on
    // their own scoping.
    GdHourPresenter instance =
        new GdHourPresenter(repositoryProvider.get(), helperProvider.get());
    // Member injection runs after the constructor, so injected fields are not set while it runs.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
