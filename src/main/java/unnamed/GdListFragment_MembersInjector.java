/*
 * Fills the injected fields of a GdListFragment. It first runs the BaseFragment injector on the
 * instance, then sets presenter from one Provider and userSession from the AppPreferences
 * Provider. The providers are fixed when the injector is built, either by the constructor or by
 * the static create factory, and each injectMembers call asks them again through get.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.gd.GdListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GdListFragment_MembersInjector implements MembersInjector<GdListFragment> {
  private final MembersInjector<BaseFragment> baseInjector;

  private final Provider<GdListPresenter> presenterProvider;

  private final Provider<AppPreferences> modelProvider;

  public GdListFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<GdListPresenter> presenterProvider,
      Provider<AppPreferences> modelProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled.
    // Otherwise a null is stored and only fails when injectMembers calls get on it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public void injectMembers(GdListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before this class's own fields.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.userSession = modelProvider.get();
  }

  public static MembersInjector<GdListFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<GdListPresenter> presenterProvider,
      Provider<AppPreferences> modelProvider) {
    return
        new GdListFragment_MembersInjector(baseInjector, presenterProvider, modelProvider);
  }
}
