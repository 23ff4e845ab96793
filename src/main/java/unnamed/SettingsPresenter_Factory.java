/*
 * Supplies SettingsPresenter to Dagger. get() constructs one with the repository from
 * repositoryProvider and passes it through membersInjector before returning it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new SettingsPresenter and nothing is cached.
 */
public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final MembersInjector<SettingsPresenter> membersInjector;
  private final Provider<AppRepository> repositoryProvider;

  public SettingsPresenter_Factory(
      MembersInjector<SettingsPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingsPresenter get() {
    SettingsPresenter instance = new SettingsPresenter(repositoryProvider.get());
    // This runs after construction, so injected fields are set only once the constructor has
    // finished.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * This is the static entry for the component and is equivalent to calling the constructor.
   */
  public static Factory<SettingsPresenter> create(
      MembersInjector<SettingsPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    return new SettingsPresenter_Factory(membersInjector, repositoryProvider);
  }
}
