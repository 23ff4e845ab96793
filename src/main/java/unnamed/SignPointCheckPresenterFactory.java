package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SignPointCheckPresenter on every get(). The constructor receives the repository
 * first, then members are injected into the finished instance.
 */
public final class SignPointCheckPresenterFactory implements Factory<SignPointCheckPresenter> {
  private final MembersInjector<SignPointCheckPresenter> membersInjector;
  private final Provider<AppRepository> apiProvider;

  public SignPointCheckPresenterFactory(
      MembersInjector<SignPointCheckPresenter> membersInjector,
      Provider<AppRepository> apiProvider) {  
    // These checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert apiProvider != null;
    this.apiProvider = apiProvider;  
  }

  @Override
  public SignPointCheckPresenter get() {  
    SignPointCheckPresenter instance = new SignPointCheckPresenter(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SignPointCheckPresenter> create(
      MembersInjector<SignPointCheckPresenter> membersInjector,
      Provider<AppRepository> apiProvider) {  
    return new SignPointCheckPresenterFactory(membersInjector, apiProvider);
  }
}
