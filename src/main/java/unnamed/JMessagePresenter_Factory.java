/*
 * Builds JMessagePresenter objects from two providers. get() takes an AppRepository and an
 * AppDependency, passes both to the constructor, then runs membersInjector on the new presenter.
 * Unlike the other factories here, construction happens directly in get() with no helper method,
 * and create() is a static forwarder to the constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new JMessagePresenter and nothing is cached.
 */
public final class JMessagePresenter_Factory implements Factory<JMessagePresenter> {
  private final MembersInjector<JMessagePresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;
  /**
   * Second constructor argument, of type AppDependency, read once per get().
   */
  private final Provider<AppDependency> secondaryRepositoryProvider;

  public JMessagePresenter_Factory(
      MembersInjector<JMessagePresenter> membersInjector,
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
  public JMessagePresenter get() {
    // The argument order matches the constructor: repository first, then the AppDependency value.
    JMessagePresenter instance =
        new JMessagePresenter(repositoryProvider.get(), secondaryRepositoryProvider.get());
    // Members are injected after the constructor has run, so the constructor arguments are already
    // set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<JMessagePresenter> create(
      MembersInjector<JMessagePresenter> membersInjector,
      Provider<AppRepository> repositoryProvider,
      Provider<AppDependency> secondaryRepositoryProvider) {
    // Each call returns a new factory, and factories share no state with one another.
    return new JMessagePresenter_Factory(
        membersInjector, repositoryProvider, secondaryRepositoryProvider);
  }
}
