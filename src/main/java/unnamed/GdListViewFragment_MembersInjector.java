/*
 * Fills the injectable fields of a GdListViewFragment. injectMembers rejects null, passes the
 * inherited fields to the BaseFragment injector, then sets presenter and userSession from their
 * own providers. The static create() and the public constructor take the same three collaborators
 * and store them unchanged. The injector keeps no other state, so one instance can inject any
 * number of fragments.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.gd.GdListViewFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a GdListViewFragment: the BaseFragment members first, then its own presenter and user
 * session.
 */
public final class GdListViewFragment_MembersInjector
    implements MembersInjector<GdListViewFragment> {
  private final MembersInjector<BaseFragment> baseMembersInjector;

  private final Provider<GdListViewPresenter> presenterProvider;

  /**
   * This provider supplies the AppPreferences stored in the fragment's userSession field.
   */
  private final Provider<AppPreferences> helperProvider;

  public GdListViewFragment_MembersInjector(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<GdListViewPresenter> presenterProvider,
      Provider<AppPreferences> helperProvider) {
    // The asserts only run when assertions are enabled. Otherwise a null provider fails later, at
    // injectMembers.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<GdListViewFragment> create(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<GdListViewPresenter> presenterProvider,
      Provider<AppPreferences> helperProvider) {
    return new GdListViewFragment_MembersInjector(
        baseMembersInjector, presenterProvider, helperProvider);
  }

  @Override
  public void injectMembers(GdListViewFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go first, so fields declared in the superclass are set before this class's own
    // fields.
    baseMembersInjector.injectMembers(instance);
    // The provider is asked again on each injection, so whether two fragments share a presenter
    // depends on how it is bound.
    instance.presenter = presenterProvider.get();
    instance.userSession = helperProvider.get();
  }
}
