/*
 * Dagger factory that builds a new ScheduledDetailPresenter per get(): the repository and
 * dependency providers supply the constructor arguments, and the members injector then fills any
 * injectable fields on the built instance. Nothing is cached, so two get() calls yield two
 * separate presenters.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ScheduledDetailPresenter on every get() from its constructor arguments, then injects its members.
 */
public final class ScheduledDetailPresenter_Factory implements Factory<ScheduledDetailPresenter> {
  private final MembersInjector<ScheduledDetailPresenter> membersInjector;
  private final Provider<AppRepository> repositoryProvider;
  private final Provider<AppDependency> dependencyProvider;

  public ScheduledDetailPresenter_Factory(
      MembersInjector<ScheduledDetailPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider,
      Provider<AppDependency> dependencyProvider) {
    // These null checks are Java asserts, so they only run with JVM assertions enabled; otherwise
    // a null provider is stored and fails later with a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ScheduledDetailPresenter get() {
    ScheduledDetailPresenter instance = new ScheduledDetailPresenter(repositoryProvider.get(), dependencyProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ScheduledDetailPresenter> create(
      MembersInjector<ScheduledDetailPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider,
      Provider<AppDependency> dependencyProvider) {
    return new ScheduledDetailPresenter_Factory(membersInjector, repositoryProvider, dependencyProvider);
  }
}
