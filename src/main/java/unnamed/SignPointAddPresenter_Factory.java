/*
 * Supplies SignPointAddPresenter to the Dagger graph from two collaborators held in final fields.
 * apiProvider gives the constructor argument, and membersInjector fills fields afterwards.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SignPointAddPresenter on every get(). The constructor receives the repository
 * first, then members are injected into the finished instance.
 */
public final class SignPointAddPresenter_Factory implements Factory<SignPointAddPresenter> {
  private final MembersInjector<SignPointAddPresenter> membersInjector;
  /**
   * This provider is queried once per get(), so each new presenter receives the repository the
   * provider returns at that time.
   */
  private final Provider<AppRepository> apiProvider;

  public SignPointAddPresenter_Factory(
      MembersInjector<SignPointAddPresenter> membersInjector,
      Provider<AppRepository> apiProvider) {  
    // These checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert apiProvider != null;
    this.apiProvider = apiProvider;  
  }

  @Override
  public SignPointAddPresenter get() {  
    SignPointAddPresenter instance = new SignPointAddPresenter(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * This is the static entry used by the component and adds no caching or scoping.
   */
  public static Factory<SignPointAddPresenter> create(
      MembersInjector<SignPointAddPresenter> membersInjector,
      Provider<AppRepository> apiProvider) {  
    return new SignPointAddPresenter_Factory(membersInjector, apiProvider);
  }
}
