package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A Dagger factory. Each get() builds a new presenter from the two providers, then injects its
 * members. The asserts only run when JVM assertions are enabled.
 */
public final class ScheduledMRoomPresenterFactory implements Factory<ScheduledMRoomTypePresenter> {
  private final MembersInjector<ScheduledMRoomTypePresenter> injector;
  private final Provider<AppRepository> repositoryProvider;
  private final Provider<AppDependency> dependencyProvider;

  public ScheduledMRoomPresenterFactory(
      MembersInjector<ScheduledMRoomTypePresenter> injector,
      Provider<AppRepository> repositoryProvider,
      Provider<AppDependency> dependencyProvider) {
    assert injector != null;
    this.injector = injector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ScheduledMRoomTypePresenter get() {
    return createPresenter();
  }

  public static Factory<ScheduledMRoomTypePresenter> create(
          MembersInjector<ScheduledMRoomTypePresenter> injector,
          Provider<AppRepository> repositoryProvider,
          Provider<AppDependency> dependencyProvider) {
    return new ScheduledMRoomPresenterFactory(injector, repositoryProvider, dependencyProvider);
  }

  public ScheduledMRoomTypePresenter createPresenter() {
    // Constructor arguments are supplied first. injectMembers then fills the remaining injectable
    // fields on the finished instance.
    final ScheduledMRoomTypePresenter p =new ScheduledMRoomTypePresenter(repositoryProvider.get(), dependencyProvider.get());
    injector.injectMembers(p);
    return p;
  }
}
