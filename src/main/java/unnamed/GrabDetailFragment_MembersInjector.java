/*
 * Fills a GrabDetailFragment's injected fields. After a null check, the BaseFragment injector
 * handles the inherited fields, then presenter and userSession are read from their providers and
 * assigned directly. The constructor and the static create() store the same three collaborators
 * and nothing else, so one injector can serve every fragment.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.grabrepair.GrabDetailFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a GrabDetailFragment: the BaseFragment members first, then a GrabRepairPresenter and the
 * user session.
 */
public final class GrabDetailFragment_MembersInjector
    implements MembersInjector<GrabDetailFragment> {
  private final MembersInjector<BaseFragment> baseMembersInjector;

  private final Provider<GrabRepairPresenter> presenterProvider;

  /**
   * Supplies the AppPreferences that end up in the fragment's userSession field.
   */
  private final Provider<AppPreferences> helperProvider;

  public GrabDetailFragment_MembersInjector(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<GrabRepairPresenter> presenterProvider,
      Provider<AppPreferences> helperProvider) {
    // The asserts only run when assertions are enabled. Otherwise a null provider shows up later,
    // at injection.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<GrabDetailFragment> create(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<GrabRepairPresenter> presenterProvider,
      Provider<AppPreferences> helperProvider) {
    return new GrabDetailFragment_MembersInjector(
        baseMembersInjector, presenterProvider, helperProvider);
  }

  @Override
  public void injectMembers(GrabDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass is injected before this class's presenter and userSession.
    baseMembersInjector.injectMembers(instance);
    // A GrabRepairPresenter is requested on every injection, so each injected fragment gets
    // whatever the provider returns at that moment.
    instance.presenter = presenterProvider.get();
    instance.userSession = helperProvider.get();
  }
}
