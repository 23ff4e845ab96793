package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A Dagger factory. Each get() builds a new presenter from both providers, then injects its
 * members. The asserts only run when JVM assertions are enabled.
 */
public final class MeetingRoomTypePresenterFactory implements Factory<MeetingRoomTypePresenter> {
  private final MembersInjector<MeetingRoomTypePresenter> injector;
  private final Provider<AppRepository> repositoryProvider;
  private final Provider<AppDependency> dependencyProvider;

  public MeetingRoomTypePresenterFactory(
      MembersInjector<MeetingRoomTypePresenter> injector,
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
  public MeetingRoomTypePresenter get() {
    return createPresenter();
  }

  public static Factory<MeetingRoomTypePresenter> create(
          MembersInjector<MeetingRoomTypePresenter> injector,
          Provider<AppRepository> repositoryProvider,
          Provider<AppDependency> dependencyProvider) {
    return new MeetingRoomTypePresenterFactory(injector, repositoryProvider, dependencyProvider);
  }

  public MeetingRoomTypePresenter createPresenter() {
    // Constructor arguments are supplied first. injectMembers then fills the remaining injectable
    // fields on the finished instance.
    final MeetingRoomTypePresenter p =new MeetingRoomTypePresenter(repositoryProvider.get(), dependencyProvider.get());
    injector.injectMembers(p);
    return p;
  }
}
