/*
 * Prepares a ReportWaitingListFragment by writing its presenter and user session fields directly.
 * injectMembers refuses null, runs the BaseFragment injector, then assigns one value from each
 * provider; the providers are held for the life of the injector and queried on every call.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.report.ReportWaitingListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter and user session into ReportWaitingListFragment. The BaseFragment members
 * are injected before these fields.
 */
public final class ReportWaitingListFragment_MembersInjector
    implements MembersInjector<ReportWaitingListFragment> {
  private final MembersInjector<BaseFragment> baseInjector;

  /**
   * When backed by ReportWaitingListPresenter_Factory, this yields a new presenter on every
   * injection, already carrying its own user session.
   */
  private final Provider<ReportWaitingListPresenter> presenterProvider;

  private final Provider<AppPreferences> userSessionProvider;

  public ReportWaitingListFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<ReportWaitingListPresenter> presenterProvider,
      Provider<AppPreferences> userSessionProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(ReportWaitingListFragment instance) {
    // Injecting into null is rejected at once instead of failing on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // Each injection obtains a presenter from the provider, which decides whether it is shared or
    // new.
    instance.presenter = presenterProvider.get();
    instance.userSession = userSessionProvider.get();
  }

  public static MembersInjector<ReportWaitingListFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<ReportWaitingListPresenter> presenterProvider,
      Provider<AppPreferences> userSessionProvider) {
    return new ReportWaitingListFragment_MembersInjector(
        baseInjector, presenterProvider, userSessionProvider);
  }
}
