/*
 * Injects the activity in two steps: the BaseActivity injector fills the inherited fields, then
 * user is read from its provider on each call.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.gd.GdHourSearchActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills GdHourSearchActivity's preferences after the BaseActivity members.
 */
public final class GdHourSearchActivity_MembersInjector implements MembersInjector<GdHourSearchActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<AppPreferences> userProvider;

  public GdHourSearchActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AppPreferences> userProvider) {
    // These checks run only with assertions enabled; otherwise a null is stored and fails later at
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  @Override
  public void injectMembers(GdHourSearchActivity instance) {
    // Fails explicitly on null rather than passing null on to the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // user is read after the supertype step, so a failure there leaves it unset.
    instance.user = userProvider.get();
  }

  public static MembersInjector<GdHourSearchActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AppPreferences> userProvider) {
    return new GdHourSearchActivity_MembersInjector(supertypeInjector, userProvider);
  }
}
