/*
 * Builds a new ComplainConditionPresenter on every get(): a repository from its provider goes into
 * the constructor, then the members injector runs over the finished instance.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplainConditionPresenter_Factory implements Factory<ComplainConditionPresenter> {
  private final MembersInjector<ComplainConditionPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;


  public ComplainConditionPresenter_Factory(
      MembersInjector<ComplainConditionPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    // These asserts run only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ComplainConditionPresenter get() {
    // Nothing is cached, so each call makes a new presenter and scoping is left to the component.
    ComplainConditionPresenter instance = new ComplainConditionPresenter(repositoryProvider.get());
    // Members injection must follow construction because it works on an existing instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /** The component also hands in its AppDependency provider, which the presenter doesn't need. */
  public static Factory<ComplainConditionPresenter> create(
      MembersInjector<ComplainConditionPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider,
      Provider<AppDependency> dependencyProvider) {
    return new ComplainConditionPresenter_Factory(membersInjector, repositoryProvider);
  }
}
