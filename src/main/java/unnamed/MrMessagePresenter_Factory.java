/*
 * Creates MrMessagePresenter instances in two steps: constructor injection with the AppRepository
 * from its provider, then member injection on the finished object. The presenter is complete only
 * after both steps.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new MrMessagePresenter and nothing is cached.
 */
public final class MrMessagePresenter_Factory implements Factory<MrMessagePresenter> {
  /**
   * Fills the presenter's injectable members once the constructor has returned.
   */
  private final MembersInjector<MrMessagePresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  public MrMessagePresenter_Factory(
      MembersInjector<MrMessagePresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MrMessagePresenter get() {
    // The repository provider is asked once per get(), so two presenters get whatever the provider
    // returns on two separate calls.
    MrMessagePresenter instance = new MrMessagePresenter(repositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MrMessagePresenter> create(
      MembersInjector<MrMessagePresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    // Equivalent to the constructor.
    return new MrMessagePresenter_Factory(membersInjector, repositoryProvider);
  }
}
