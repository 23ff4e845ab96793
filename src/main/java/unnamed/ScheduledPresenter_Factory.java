/*
 * Dagger factory for ScheduledPresenter obtained through create(); get() forwards to
 * createPresenter(), and each call returns a new presenter rather than a cached one.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A Dagger factory. Each get() builds a new presenter from both providers, then injects its
 * members. The asserts only run when JVM assertions are enabled.
 */
public final class ScheduledPresenter_Factory implements Factory<ScheduledPresenter> {
  private final MembersInjector<ScheduledPresenter> injector;
  private final Provider<AppRepository> repositoryProvider;
  private final Provider<AppDependency> dependencyProvider;

  public ScheduledPresenter_Factory(
      MembersInjector<ScheduledPresenter> injector,
      Provider<AppRepository> repositoryProvider,
      Provider<AppDependency> dependencyProvider) {
    // When assertions are disabled a null provider is kept, and the first createPresenter() call
    // then throws NullPointerException from provider.get().
    assert injector != null;
    this.injector = injector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ScheduledPresenter get() {
    // Because nothing is cached, every unscoped injection site that reaches this factory receives
    // its own presenter with its own subscription composite.
    return createPresenter();
  }

  public static Factory<ScheduledPresenter> create(
          MembersInjector<ScheduledPresenter> injector,
          Provider<AppRepository> repositoryProvider,
          Provider<AppDependency> dependencyProvider) {
    return new ScheduledPresenter_Factory(injector, repositoryProvider, dependencyProvider);
  }

  public ScheduledPresenter createPresenter() {
    // Constructor arguments are supplied first. injectMembers then fills the remaining injectable
    // fields on the finished instance.
    final ScheduledPresenter p =new ScheduledPresenter(repositoryProvider.get(), dependencyProvider.get());
    injector.injectMembers(p);
    return p;
  }
}
