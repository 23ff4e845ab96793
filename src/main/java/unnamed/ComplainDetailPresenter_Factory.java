/*
 * Builds a new ComplainDetailPresenter on every get(): the constructor gets a repository from its
 * provider, then the members injector runs on the instance.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplainDetailPresenter_Factory implements Factory<ComplainDetailPresenter> {
  private final MembersInjector<ComplainDetailPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;


  public ComplainDetailPresenter_Factory(
      MembersInjector<ComplainDetailPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    // These asserts run only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ComplainDetailPresenter get() {
    // Nothing is cached here; scoping is left to the component.
    ComplainDetailPresenter instance = new ComplainDetailPresenter(repositoryProvider.get());
    // Members injection follows construction because it works on an existing instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /** The component also hands in its AppDependency provider, which the presenter doesn't need. */
  public static Factory<ComplainDetailPresenter> create(
      MembersInjector<ComplainDetailPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider,
      Provider<AppDependency> dependencyProvider) {
    return new ComplainDetailPresenter_Factory(membersInjector, repositoryProvider);
  }
}
