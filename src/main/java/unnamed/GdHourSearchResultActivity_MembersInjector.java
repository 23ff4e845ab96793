/*
 * Injects the result activity. After the BaseActivity injector has run, presenter, user and
 * eventBus are each read from their provider, in that order. The static create method only wraps
 * the providers, and nothing is fetched until injectMembers is called.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.gd.GdHourSearchResultActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills GdHourSearchResultActivity's presenter, preferences and event bus after the BaseActivity
 * members.
 */
public final class GdHourSearchResultActivity_MembersInjector implements MembersInjector<GdHourSearchResultActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<GdHourSearchResultPresenter> presenterProvider;

  private final Provider<AppPreferences> userProvider;

  /**
   * Feeds the activity's eventBus field, whose value here is an AddressModel.
   */
  private final Provider<AddressModel> eventBusProvider;

  public GdHourSearchResultActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GdHourSearchResultPresenter> presenterProvider,
      Provider<AppPreferences> userProvider,
      Provider<AddressModel> eventBusProvider) {
    // These checks run only with assertions enabled; without them a null provider is accepted and
    // fails at its first get.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(GdHourSearchResultActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The presenter is fetched first. If GdHourSearchResultPresenter_Factory backs this provider,
    // that call also injects the presenter's own preferences before the activity's remaining
    // fields are set.
    instance.presenter = presenterProvider.get();
    instance.user = userProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<GdHourSearchResultActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GdHourSearchResultPresenter> presenterProvider,
      Provider<AppPreferences> userProvider,
      Provider<AddressModel> eventBusProvider) {
    return new GdHourSearchResultActivity_MembersInjector(supertypeInjector, presenterProvider, userProvider, eventBusProvider);
  }
}
