/*
 * Dagger member injection for GdAllocListViewActivity. After the BaseActivity injector runs,
 * presenter and then userSession are set, each from its own provider. The static create method is
 * a shorthand for the three-argument constructor.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.gd.GdAllocListViewActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills GdAllocListViewActivity's count presenter and preferences after the BaseActivity members.
 */
public final class GdAllocListViewActivity_MembersInjector implements MembersInjector<GdAllocListViewActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<GdListPresenter> presenterProvider;

  private final Provider<AppPreferences> userSessionProvider;

  public GdAllocListViewActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GdListPresenter> presenterProvider,
      Provider<AppPreferences> userSessionProvider) {
    // These asserts check only when assertions are enabled; otherwise a null collaborator fails at
    // the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(GdAllocListViewActivity instance) {
    // Null is rejected before any injector or provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected first. An exception here leaves both presenter and userSession
    // unset.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.userSession = userSessionProvider.get();
  }

  public static MembersInjector<GdAllocListViewActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<GdListPresenter> presenterProvider,
      Provider<AppPreferences> userSessionProvider) {
    return new GdAllocListViewActivity_MembersInjector(supertypeInjector, presenterProvider, userSessionProvider);
  }
}
