package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new SignPointAddPresenter per get(). Members are injected after the constructor has
 * received the repository.
 */
public final class SignPointAddPresenterFactory implements Factory<SignPointAddPresenter> {
  private final MembersInjector<SignPointAddPresenter> membersInjector;
  private final Provider<AppRepository> apiProvider;

  public SignPointAddPresenterFactory(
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

  public static Factory<SignPointAddPresenter> create(
      MembersInjector<SignPointAddPresenter> membersInjector,
      Provider<AppRepository> apiProvider) {  
    return new SignPointAddPresenterFactory(membersInjector, apiProvider);
  }
}
