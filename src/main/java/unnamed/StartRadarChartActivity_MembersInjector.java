/*
 * Dagger members injector for StartRadarChartActivity. injectMembers checks the instance, lets the
 * BaseActivity injector fill the inherited fields, then assigns the activity's preferences and
 * presenter fields from their providers. Each call asks both providers again, so repeated
 * injection replaces both fields.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.chart.StartRadarChartActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills StartRadarChartActivity's preferences and presenter after the BaseActivity members.
 */
public final class StartRadarChartActivity_MembersInjector implements MembersInjector<StartRadarChartActivity> {
  /**
   * Fills the fields StartRadarChartActivity inherits from BaseActivity.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;

  /**
   * Source of the value for the activity's preferences field.
   */
  private final Provider<AppPreferences> preferencesProvider;

  /**
   * Source of the value for the activity's presenter field.
   */
  private final Provider<RadarChartPresenter> presenterProvider;

  public StartRadarChartActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AppPreferences> preferencesProvider,
      Provider<RadarChartPresenter> presenterProvider) {
    // These checks run only with Java assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StartRadarChartActivity instance) {
    // A null instance fails here, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields are filled first; the two fields below are then set in declaration
    // order.
    supertypeInjector.injectMembers(instance);
    instance.preferences = preferencesProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<StartRadarChartActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AppPreferences> preferencesProvider,
      Provider<RadarChartPresenter> presenterProvider) {
    // Static entry point that pairs the supertype injector with both providers.
    return new StartRadarChartActivity_MembersInjector(supertypeInjector, preferencesProvider, presenterProvider);
  }
}
