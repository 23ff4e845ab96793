/*
 * Fills a GrabListFragment's injected fields in a fixed order. After a null check, the injector
 * for RefreshRecyclerFragment over List<GrabListData> sets the inherited fields, then presenter
 * and userInfo come from their providers. The fragment's own fields are set by plain assignment
 * from another package, so they must stay accessible from here. create() and the constructor only
 * store the three collaborators.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.GrabListData;
import com.jalnovia.propertycommunity.ui.devices.RefreshRecyclerFragment;
import com.jalnovia.propertycommunity.ui.grabrepair.GrabListFragment;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * Injects a GrabListFragment. The base type is RefreshRecyclerFragment over a list of
 * GrabListData, so base members come from that injector.
 */
public final class GrabListFragment_MembersInjector
    implements MembersInjector<GrabListFragment> {
  /**
   * Typed on the generic superclass, so it accepts the fragment as a subclass of
   * RefreshRecyclerFragment over List<GrabListData>.
   */
  private final MembersInjector<RefreshRecyclerFragment<List<GrabListData>>>
      baseMembersInjector;

  private final Provider<GrabRepairPresenter> presenterProvider;

  /**
   * The same kind of AppPreferences provider the other fragment injectors use, but stored here in
   * userInfo rather than userSession.
   */
  private final Provider<AppPreferences> helperProvider;

  public GrabListFragment_MembersInjector(
      MembersInjector<RefreshRecyclerFragment<List<GrabListData>>> baseMembersInjector,
      Provider<GrabRepairPresenter> presenterProvider,
      Provider<AppPreferences> helperProvider) {
    // The asserts only run when assertions are enabled. Otherwise a null provider fails later, at
    // injection.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<GrabListFragment> create(
      MembersInjector<RefreshRecyclerFragment<List<GrabListData>>> baseMembersInjector,
      Provider<GrabRepairPresenter> presenterProvider,
      Provider<AppPreferences> helperProvider) {
    return new GrabListFragment_MembersInjector(
        baseMembersInjector, presenterProvider, helperProvider);
  }

  @Override
  public void injectMembers(GrabListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The generic superclass is filled first, then the presenter and userInfo on the fragment.
    baseMembersInjector.injectMembers(instance);
    // A new presenter request is made on each injection, after the base fields are already in
    // place.
    instance.presenter = presenterProvider.get();
    instance.userInfo = helperProvider.get();
  }
}
