/*
 * Assigns SignPointActivity's userInfo and signPresenter fields once BaseActivity's injector has
 * run. The constructor fixes the three collaborators. Each injectMembers call draws one value from
 * each provider, so the activity gets whatever those providers return at that moment.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.signpoint.SignPointActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SignPointActivity's injected fields. BaseActivity's fields are injected first, so the
 * subclass fields are set last.
 */
public final class SignPointActivity_MembersInjector implements MembersInjector<SignPointActivity> {
  private final MembersInjector<BaseActivity> membersInjector;
  /**
   * This supplies the AppPreferences written to userInfo.
   */
  private final Provider<AppPreferences> presenterProvider;
  /**
   * This supplies the SignPointPresenter written to signPresenter.
   */
  private final Provider<SignPointPresenter> addPresenterProvider;

  public SignPointActivity_MembersInjector(
      MembersInjector<BaseActivity> membersInjector,
      Provider<AppPreferences> presenterProvider,
      Provider<SignPointPresenter> addPresenterProvider) {  
    // These checks run only when Java assertions are enabled. Otherwise a null surfaces on first
    // use in injectMembers.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert addPresenterProvider != null;
    this.addPresenterProvider = addPresenterProvider;  
  }

  @Override
  public void injectMembers(SignPointActivity instance) {  
    // Injecting into null fails at once with a clear message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields are filled first, so the subclass assignments below are the last writes.
    membersInjector.injectMembers(instance);
    // userInfo receives the AppPreferences instance. signPresenter gets a fresh presenter from
    // its provider on each injection.
    instance.userInfo = presenterProvider.get();  
    instance.signPresenter = addPresenterProvider.get();  
  }

  public static MembersInjector<SignPointActivity> create(
      MembersInjector<BaseActivity> membersInjector,
      Provider<AppPreferences> presenterProvider,
      Provider<SignPointPresenter> addPresenterProvider) {  
    return new SignPointActivity_MembersInjector(membersInjector, presenterProvider, addPresenterProvider);
  }
}
