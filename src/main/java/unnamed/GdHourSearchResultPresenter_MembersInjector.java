/*
 * Sets the presenter's injected field in order: the BasePresenter injector handles inherited
 * members, then preferences is read from its provider. create only wraps the two arguments.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills GdHourSearchResultPresenter's preferences after construction.
 */
public final class GdHourSearchResultPresenter_MembersInjector implements MembersInjector<GdHourSearchResultPresenter> {
  private final MembersInjector<BasePresenter<GdHourSearchResultView>> supertypeInjector;

  private final Provider<AppPreferences> preferencesProvider;

  public GdHourSearchResultPresenter_MembersInjector(
      MembersInjector<BasePresenter<GdHourSearchResultView>> supertypeInjector,
      Provider<AppPreferences> preferencesProvider) {
    // Checked only with assertions on; otherwise a null injector fails later, at injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(GdHourSearchResultPresenter instance) {
    // This explicit check makes a null instance fail with a clear message instead of failing
    // inside the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calling injectMembers again overwrites any earlier preferences value with a new provider
    // read.
    instance.preferences = preferencesProvider.get();
  }

  public static MembersInjector<GdHourSearchResultPresenter> create(
      MembersInjector<BasePresenter<GdHourSearchResultView>> supertypeInjector,
      Provider<AppPreferences> preferencesProvider) {
    return new GdHourSearchResultPresenter_MembersInjector(supertypeInjector, preferencesProvider);
  }
}
