package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplainDetailPresenter_Factory implements Factory<ComplainDetailPresenter> {
  private final MembersInjector<ComplainDetailPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  private final Provider<AppDependency> dependencyProvider;

  public ComplainDetailPresenter_Factory(
      MembersInjector<ComplainDetailPresenter> membersInjector,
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
  public ComplainDetailPresenter get() {
    ComplainDetailPresenter instance = new ComplainDetailPresenter(repositoryProvider.get(), dependencyProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ComplainDetailPresenter> create(
      MembersInjector<ComplainDetailPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider,
      Provider<AppDependency> dependencyProvider) {
    return new ComplainDetailPresenter_Factory(membersInjector, repositoryProvider, dependencyProvider);
  }
}
