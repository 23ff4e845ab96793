/*
 * Fills a HouseInspectActivity's injected fields: BaseActivity members first through the base
 * injector, then presenter and userSession from their providers. Each injectMembers call asks both
 * providers again, so injecting the same activity twice replaces both fields.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.house.HouseInspectActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseInspectActivity_MembersInjector implements MembersInjector<HouseInspectActivity> {
  private final MembersInjector<BaseActivity> baseInjector;

  private final Provider<HouseInspectPresenter> presenterProvider;

  private final Provider<AppPreferences> userSessionProvider;

  /**
   * The asserts run only with assertions enabled; otherwise a null provider fails at the first
   * injection.
   */
  public HouseInspectActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<HouseInspectPresenter> presenterProvider,
      Provider<AppPreferences> userSessionProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(HouseInspectActivity instance) {
    // Rejects a null target before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // presenter and userSession are assigned directly, so neither field may be private in the
    // activity.
    instance.presenter = presenterProvider.get();
    instance.userSession = userSessionProvider.get();
  }

  public static MembersInjector<HouseInspectActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<HouseInspectPresenter> presenterProvider,
      Provider<AppPreferences> userSessionProvider) {
    return new HouseInspectActivity_MembersInjector(baseInjector, presenterProvider, userSessionProvider);
  }
}
