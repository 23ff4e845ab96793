/*
 * Dagger factory obtained through create(); it stores no presenter, so each get() result is
 * independent and any sharing must come from scoping applied around it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SchedulesMRoomDetailPresenter on every get() from its constructor arguments, then injects its members.
 */
public final class SchedulesMRoomDetailPresenter_Factory implements Factory<SchedulesMRoomDetailPresenter> {
  private final MembersInjector<SchedulesMRoomDetailPresenter> membersInjector;
  private final Provider<AppRepository> repositoryProvider;
  private final Provider<AppDependency> dependencyProvider;

  public SchedulesMRoomDetailPresenter_Factory(
      MembersInjector<SchedulesMRoomDetailPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider,
      Provider<AppDependency> dependencyProvider) {
    // The asserts only check arguments when JVM assertions are enabled; with them off, a null
    // provider fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public SchedulesMRoomDetailPresenter get() {
    SchedulesMRoomDetailPresenter instance = new SchedulesMRoomDetailPresenter(repositoryProvider.get(), dependencyProvider.get());
    // Members are injected after construction, so constructor-set fields such as the repository
    // are already in place when injectMembers runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SchedulesMRoomDetailPresenter> create(
      MembersInjector<SchedulesMRoomDetailPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider,
      Provider<AppDependency> dependencyProvider) {
    return new SchedulesMRoomDetailPresenter_Factory(membersInjector, repositoryProvider, dependencyProvider);
  }
}
