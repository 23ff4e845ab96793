/*
 * Hands the Dagger graph a new SignPointPresenter per get(). The constructor receives the
 * repository from apiProvider, and membersInjector then fills injected fields, so get() never
 * returns a presenter before its fields are injected.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new SignPointPresenter per get(). Members are injected after the constructor has
 * received the repository.
 */
public final class SignPointPresenter_Factory implements Factory<SignPointPresenter> {
  private final MembersInjector<SignPointPresenter> membersInjector;
  /**
   * This provider is read once per get(), and sharing of the repository is decided by the
   * provider.
   */
  private final Provider<AppRepository> apiProvider;

  public SignPointPresenter_Factory(
      MembersInjector<SignPointPresenter> membersInjector,
      Provider<AppRepository> apiProvider) {  
    // These checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert apiProvider != null;
    this.apiProvider = apiProvider;  
  }

  @Override
  public SignPointPresenter get() {  
    SignPointPresenter instance = new SignPointPresenter(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * This is the static entry used by the component and only forwards to the constructor.
   */
  public static Factory<SignPointPresenter> create(
      MembersInjector<SignPointPresenter> membersInjector,
      Provider<AppRepository> apiProvider) {  
    return new SignPointPresenter_Factory(membersInjector, apiProvider);
  }
}
