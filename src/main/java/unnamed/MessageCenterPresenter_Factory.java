/*
 * Builds MessageCenterPresenter objects for injection. get pulls an AppRepository and an
 * AppDependency from the providers and passes them to the constructor. It then runs the members
 * injector on the new object before returning it. create is the static way to build this factory
 * from the same three arguments.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new MessageCenterPresenter and nothing is cached.
 */
public final class MessageCenterPresenter_Factory implements Factory<MessageCenterPresenter> {
  /**
   * Fills any injectable members of the presenter that the constructor does not take.
   */
  private final MembersInjector<MessageCenterPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;
  private final Provider<AppDependency> secondaryRepositoryProvider;

  public MessageCenterPresenter_Factory(
      MembersInjector<MessageCenterPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider,
      Provider<AppDependency> secondaryRepositoryProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert secondaryRepositoryProvider != null;
    this.secondaryRepositoryProvider = secondaryRepositoryProvider;
  }

  @Override
  public MessageCenterPresenter get() {
    // Both providers are asked on every get, so the presenter's dependencies are shared only as
    // far as their bindings make them.
    MessageCenterPresenter instance =
        new MessageCenterPresenter(repositoryProvider.get(), secondaryRepositoryProvider.get());
    // Members are injected after the constructor has run, so the constructor arguments are already
    // set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MessageCenterPresenter> create(
      MembersInjector<MessageCenterPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider,
      Provider<AppDependency> secondaryRepositoryProvider) {
    return new MessageCenterPresenter_Factory(
        membersInjector, repositoryProvider, secondaryRepositoryProvider);
  }
}
