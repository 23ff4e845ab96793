package unnamed;

import android.app.Activity;
import com.jalnovia.propertycommunity.ui.gd.GdDetailActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills GdDetailActivity's presenter, preferences and event bus. The activity is a plain Activity
 * and injects itself in onCreate.
 */
public final class GdDetailActivity_MembersInjector implements MembersInjector<GdDetailActivity> {
  private final MembersInjector<Activity> supertypeInjector;

  private final Provider<GdDetailPresenter> presenterProvider;

  private final Provider<AppPreferences> userInfoProvider;

  private final Provider<AddressModel> eventBusProvider;

  public GdDetailActivity_MembersInjector(
      MembersInjector<Activity> supertypeInjector,
      Provider<GdDetailPresenter> presenterProvider,
      Provider<AppPreferences> userInfoProvider,
      Provider<AddressModel> eventBusProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(GdDetailActivity instance) {
    // A null activity is rejected before any injector or provider runs, so no provider is asked
    // for a value on its behalf.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so Activity-level members are filled before the three
    // subclass fields are set.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.userInfo = userInfoProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<GdDetailActivity> create(
      MembersInjector<Activity> supertypeInjector,
      Provider<GdDetailPresenter> presenterProvider,
      Provider<AppPreferences> userInfoProvider,
      Provider<AddressModel> eventBusProvider) {
    return new GdDetailActivity_MembersInjector(supertypeInjector, presenterProvider, userInfoProvider, eventBusProvider);
  }
}
