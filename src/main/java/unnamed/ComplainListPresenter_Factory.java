/*
 * Builds a new ComplainListPresenter on every get(): the constructor gets a repository from its
 * provider, then the members injector runs on it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplainListPresenter_Factory implements Factory<ComplainListPresenter> {
  private final MembersInjector<ComplainListPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;


  public ComplainListPresenter_Factory(
      MembersInjector<ComplainListPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    // These asserts run only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ComplainListPresenter get() {
    // Nothing is cached here; scoping is left to the component.
    ComplainListPresenter instance = new ComplainListPresenter(repositoryProvider.get());
    // Members injection follows construction because it works on an existing instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /** The component also hands in its AppDependency provider, which the presenter doesn't need. */
  public static Factory<ComplainListPresenter> create(
      MembersInjector<ComplainListPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider,
      Provider<AppDependency> dependencyProvider) {
    return new ComplainListPresenter_Factory(membersInjector, repositoryProvider);
  }
}
