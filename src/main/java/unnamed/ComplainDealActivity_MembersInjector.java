/*
 * Dagger members injector for ComplainDealActivity: it runs the BaseActivity injector, then sets
 * only userSession from an AppPreferences provider, with no presenter injected. Base injection
 * goes first so inherited fields are ready before the subclass's.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.complain.ComplainDealActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComplainDealActivity_MembersInjector implements MembersInjector<ComplainDealActivity> {
  private final MembersInjector<BaseActivity> baseInjector;

  private final Provider<AppPreferences> userSessionProvider;

  public ComplainDealActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<AppPreferences> userSessionProvider) {
    // These asserts only run with assertions enabled; otherwise a null provider fails on first
    // injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(ComplainDealActivity instance) {
    // A null activity is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.userSession = userSessionProvider.get();
  }

  public static MembersInjector<ComplainDealActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<AppPreferences> userSessionProvider) {
    return new ComplainDealActivity_MembersInjector(baseInjector, userSessionProvider);
  }
}
