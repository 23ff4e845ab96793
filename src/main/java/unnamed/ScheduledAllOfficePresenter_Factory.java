/*
 * Dagger wiring for ScheduledAllOfficePresenter. It holds a members injector and two providers
 * that supply the two constructor arguments.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ScheduledAllOfficePresenter on every get() from its constructor arguments, then injects its members.
 */
public final class ScheduledAllOfficePresenter_Factory implements Factory<ScheduledAllOfficePresenter> {
  private final MembersInjector<ScheduledAllOfficePresenter> membersInjector;
  private final Provider<AppRepository> repositoryProvider;
  private final Provider<AppDependency> dependencyProvider;

  public ScheduledAllOfficePresenter_Factory(
      MembersInjector<ScheduledAllOfficePresenter> membersInjector,
      Provider<AppRepository> repositoryProvider,
      Provider<AppDependency> dependencyProvider) {
    // Checked only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ScheduledAllOfficePresenter get() {
    // Both providers are asked for a value on every get. Neither value is cached here, so each
    // presenter gets whatever the providers return at that moment.
    ScheduledAllOfficePresenter instance = new ScheduledAllOfficePresenter(repositoryProvider.get(), dependencyProvider.get());
    // Member injection runs on the fully constructed instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ScheduledAllOfficePresenter> create(
      MembersInjector<ScheduledAllOfficePresenter> membersInjector,
      Provider<AppRepository> repositoryProvider,
      Provider<AppDependency> dependencyProvider) {
    return new ScheduledAllOfficePresenter_Factory(membersInjector, repositoryProvider, dependencyProvider);
  }
}
