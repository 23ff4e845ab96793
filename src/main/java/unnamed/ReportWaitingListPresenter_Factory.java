/*
 * Creates ReportWaitingListPresenter instances in two strict steps: construct it with an
 * AppRepository from reportServiceProvider, then let the members injector fill the rest. get is
 * the entry point used by the graph and simply calls createInstance; the static create method is a
 * shorthand for the constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Constructs ReportWaitingListPresenter with its repository, then applies field injection so
 * userSession is set before the instance is returned.
 */
public final class ReportWaitingListPresenter_Factory implements Factory<ReportWaitingListPresenter> {
  private final MembersInjector<ReportWaitingListPresenter> membersInjector;

  private final Provider<AppRepository> reportServiceProvider;

  public ReportWaitingListPresenter_Factory(
      MembersInjector<ReportWaitingListPresenter> membersInjector,
      Provider<AppRepository> reportServiceProvider) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert reportServiceProvider != null;
    this.reportServiceProvider = reportServiceProvider;
  }

  @Override
  public ReportWaitingListPresenter get() {
    return createInstance();
  }

  public static Factory<ReportWaitingListPresenter> create(
      MembersInjector<ReportWaitingListPresenter> membersInjector,
      Provider<AppRepository> reportServiceProvider) {
    return new ReportWaitingListPresenter_Factory(membersInjector, reportServiceProvider);
  }

  /**
   * Returns a new presenter on every call; no instance is cached here.
   */
  public ReportWaitingListPresenter createInstance() {
    // The presenter's constructor sees only the repository; anything set by field injection is
    // still unset while it runs.
    ReportWaitingListPresenter instance =
        new ReportWaitingListPresenter(reportServiceProvider.get());
    // Dropping this call would return a presenter whose userSession stays null.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
