/*
 * Fills the injectable fields of MeterReadTaskActivity. Everything BaseActivity declares is filled
 * first, through the base injector; then presenter and userSession are set from their providers.
 * The providers are read on every injectMembers call, so a second injection into the same activity
 * assigns the fields again.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.meter.MeterReadTaskActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeterReadTaskActivity_MembersInjector implements MembersInjector<MeterReadTaskActivity> {
  private final MembersInjector<BaseActivity> baseInjector;

  private final Provider<MeterReadTaskPresenter> presenterProvider;

  private final Provider<AppPreferences> userSessionProvider;

  public MeterReadTaskActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<MeterReadTaskPresenter> presenterProvider,
      Provider<AppPreferences> userSessionProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(MeterReadTaskActivity instance) {
    // The explicit check makes a null activity fail here even when the asserts in the constructor
    // are disabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields come first. If the base injector throws, presenter and userSession stay unset.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    // The field named userSession receives an AppPreferences.
    instance.userSession = userSessionProvider.get();
  }

  public static MembersInjector<MeterReadTaskActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<MeterReadTaskPresenter> presenterProvider,
      Provider<AppPreferences> userSessionProvider) {
    // Same as calling the constructor, with the arguments in the same order.
    return new MeterReadTaskActivity_MembersInjector(baseInjector, presenterProvider, userSessionProvider);
  }
}
