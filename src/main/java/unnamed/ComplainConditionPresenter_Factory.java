package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplainConditionPresenter_Factory implements Factory<ComplainConditionPresenter> {
  private final MembersInjector<ComplainConditionPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  private final Provider<AppDependency> dependencyProvider;

  public ComplainConditionPresenter_Factory(
      MembersInjector<ComplainConditionPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider,
      Provider<AppDependency> dependencyProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ComplainConditionPresenter get() {
    ComplainConditionPresenter instance = new ComplainConditionPresenter(repositoryProvider.get(), dependencyProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ComplainConditionPresenter> create(
      MembersInjector<ComplainConditionPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider,
      Provider<AppDependency> dependencyProvider) {
    return new ComplainConditionPresenter_Factory(membersInjector, repositoryProvider, dependencyProvider);
  }
}
