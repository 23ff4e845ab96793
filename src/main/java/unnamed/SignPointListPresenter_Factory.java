/*
 * Provides SignPointListPresenter instances to Dagger by combining constructor injection of the
 * repository from apiProvider with field injection through membersInjector. No instance is cached,
 * so two get() calls give two presenters, each with its own repository lookup.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new SignPointListPresenter per get(). Members are injected after the constructor has
 * received the repository.
 */
public final class SignPointListPresenter_Factory implements Factory<SignPointListPresenter> {
  private final MembersInjector<SignPointListPresenter> membersInjector;
  /**
   * This provider is asked once per get(), and whether the repository is shared is decided by the
   * provider.
   */
  private final Provider<AppRepository> apiProvider;

  public SignPointListPresenter_Factory(
      MembersInjector<SignPointListPresenter> membersInjector,
      Provider<AppRepository> apiProvider) {  
    // These checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert apiProvider != null;
    this.apiProvider = apiProvider;  
  }

  @Override
  public SignPointListPresenter get() {  
    SignPointListPresenter instance = new SignPointListPresenter(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * This is the static entry used by the component.
   */
  public static Factory<SignPointListPresenter> create(
      MembersInjector<SignPointListPresenter> membersInjector,
      Provider<AppRepository> apiProvider) {  
    return new SignPointListPresenter_Factory(membersInjector, apiProvider);
  }
}
