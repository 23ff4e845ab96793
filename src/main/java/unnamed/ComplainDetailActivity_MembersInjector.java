/*
 * Dagger members injector for ComplainDetailActivity: the BaseActivity injector runs first so
 * inherited fields are set, then presenter comes from a ComplainDetailPresenter provider and
 * userSession from an AppPreferences provider. Each call asks the providers again, so a second
 * injection may give a new presenter, depending on scope.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.complain.ComplainDetailActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComplainDetailActivity_MembersInjector implements MembersInjector<ComplainDetailActivity> {
  private final MembersInjector<BaseActivity> baseInjector;

  private final Provider<ComplainDetailPresenter> presenterProvider;

  private final Provider<AppPreferences> userSessionProvider;

  public ComplainDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<ComplainDetailPresenter> presenterProvider,
      Provider<AppPreferences> userSessionProvider) {
    // These asserts only run with assertions enabled; otherwise a null provider fails on first
    // injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(ComplainDetailActivity instance) {
    // A null activity is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.userSession = userSessionProvider.get();
  }

  /**
   * Static entry the component uses; same as calling the constructor.
   */
  public static MembersInjector<ComplainDetailActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<ComplainDetailPresenter> presenterProvider,
      Provider<AppPreferences> userSessionProvider) {
    return new ComplainDetailActivity_MembersInjector(baseInjector, presenterProvider, userSessionProvider);
  }
}
