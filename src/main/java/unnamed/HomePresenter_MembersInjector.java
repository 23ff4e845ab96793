/*
 * Completes a HomePresenter after construction: the BasePresenter<HomeView> injector handles
 * inherited members, then userPreferences is taken from its provider. HomePresenter_Factory calls
 * injectMembers right after the constructor, so this runs once for each presenter that factory
 * builds.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills HomePresenter's injected fields after construction.
 */
public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final MembersInjector<BasePresenter<HomeView>> baseMembersInjector;
  /**
   * Asked once per injectMembers call; the presenter keeps whatever this provider returns at that
   * moment.
   */
  private final Provider<AppPreferences> userPreferencesProvider;

  public HomePresenter_MembersInjector(
      MembersInjector<BasePresenter<HomeView>> baseMembersInjector,
      Provider<AppPreferences> userPreferencesProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert userPreferencesProvider != null;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // A null target fails here with an explicit message, before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are injected first, before the subclass field.
    baseMembersInjector.injectMembers(instance);
    // The field is package-private so this injector can assign it directly.
    instance.userPreferences = userPreferencesProvider.get();
  }

  /**
   * Static creator; it only forwards both arguments to the constructor.
   */
  public static MembersInjector<HomePresenter> create(
      MembersInjector<BasePresenter<HomeView>> baseMembersInjector,
      Provider<AppPreferences> userPreferencesProvider) {
    return new HomePresenter_MembersInjector(baseMembersInjector, userPreferencesProvider);
  }
}
