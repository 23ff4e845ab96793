/*
 * Dagger factory for ScheduledMRoomListPresenter obtained through create(). get() only delegates
 * to the public createPresenter(), so both entry points yield a fresh member-injected presenter
 * and nothing is cached between calls.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A Dagger factory. Each get() builds a new presenter from the two providers, then injects its
 * members. The asserts only run when JVM assertions are enabled.
 */
public final class ScheduledMRoomListPresenter_Factory implements Factory<ScheduledMRoomListPresenter> {
  private final MembersInjector<ScheduledMRoomListPresenter> injector;
  private final Provider<AppRepository> repositoryProvider;
  private final Provider<AppDependency> dependencyProvider;

  public ScheduledMRoomListPresenter_Factory(
      MembersInjector<ScheduledMRoomListPresenter> injector,
      Provider<AppRepository> repositoryProvider,
      Provider<AppDependency> dependencyProvider) {
    // With assertions off, a null argument is stored as is and only fails with a
    // NullPointerException in createPresenter.
    assert injector != null;
    this.injector = injector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ScheduledMRoomListPresenter get() {
    // Every get() builds a new presenter, so sharing one instance would need a scoped provider
    // wrapped around this factory.
    return createPresenter();
  }

  public static Factory<ScheduledMRoomListPresenter> create(
          MembersInjector<ScheduledMRoomListPresenter> injector,
          Provider<AppRepository> repositoryProvider,
          Provider<AppDependency> dependencyProvider) {
    return new ScheduledMRoomListPresenter_Factory(injector, repositoryProvider, dependencyProvider);
  }

  public ScheduledMRoomListPresenter createPresenter() {
    // Constructor arguments are supplied first. injectMembers then fills the remaining injectable
    // fields on the finished instance.
    final ScheduledMRoomListPresenter p =new ScheduledMRoomListPresenter(repositoryProvider.get(), dependencyProvider.get());
    injector.injectMembers(p);
    return p;
  }
}
