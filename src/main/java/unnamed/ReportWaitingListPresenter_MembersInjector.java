/*
 * Finishes a ReportWaitingListPresenter by letting the BasePresenter injector run and then
 * assigning a user session taken from userSessionProvider. injectMembers is called by
 * ReportWaitingListPresenter_Factory right after construction, and a null instance is rejected
 * before any provider is consulted.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects userSession into ReportWaitingListPresenter after its BasePresenter members have been
 * injected.
 */
public final class ReportWaitingListPresenter_MembersInjector
    implements MembersInjector<ReportWaitingListPresenter> {
  /**
   * Its type requires ReportWaitingListPresenter to be a BasePresenter<ReportWaitingListView>;
   * changing the presenter's view type means changing this field and the create signature.
   */
  private final MembersInjector<BasePresenter<ReportWaitingListView>> baseInjector;

  private final Provider<AppPreferences> userSessionProvider;

  public ReportWaitingListPresenter_MembersInjector(
      MembersInjector<BasePresenter<ReportWaitingListView>> baseInjector,
      Provider<AppPreferences> userSessionProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(ReportWaitingListPresenter instance) {
    // Injecting into null fails at once instead of failing on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // userSession is fetched from the provider each time, so its scope comes from the provider.
    instance.userSession = userSessionProvider.get();
  }

  public static MembersInjector<ReportWaitingListPresenter> create(
      MembersInjector<BasePresenter<ReportWaitingListView>> baseInjector,
      Provider<AppPreferences> userSessionProvider) {
    // Static shorthand for the constructor, taking the same arguments in the same order.
    return new ReportWaitingListPresenter_MembersInjector(baseInjector, userSessionProvider);
  }
}
