package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplainListPresenter_Factory implements Factory<ComplainListPresenter> {
  private final MembersInjector<ComplainListPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  private final Provider<AppDependency> dependencyProvider;

  public ComplainListPresenter_Factory(
      MembersInjector<ComplainListPresenter> membersInjector,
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
  public ComplainListPresenter get() {
    ComplainListPresenter instance = new ComplainListPresenter(repositoryProvider.get(), dependencyProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ComplainListPresenter> create(
      MembersInjector<ComplainListPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider,
      Provider<AppDependency> dependencyProvider) {
    return new ComplainListPresenter_Factory(membersInjector, repositoryProvider, dependencyProvider);
  }
}
