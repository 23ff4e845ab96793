/*
 * Produces a fully wired ReportWaitingDetailPresenter whenever the injection graph asks for one.
 * get simply forwards to createInstance, which pulls an AppRepository from reportServiceProvider
 * for the constructor and then passes the new object to the members injector. The two
 * collaborators are fixed at construction and shared by every call, so repeated requests reuse the
 * same providers but never the same presenter.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the presenter through its constructor first, then fills the injected fields. Until
 * injectMembers has run, uploadService and userSession are null.
 */
public final class ReportWaitingDetailPresenter_Factory implements Factory<ReportWaitingDetailPresenter> {
  private final MembersInjector<ReportWaitingDetailPresenter> membersInjector;

  private final Provider<AppRepository> reportServiceProvider;

  public ReportWaitingDetailPresenter_Factory(
      MembersInjector<ReportWaitingDetailPresenter> membersInjector,
      Provider<AppRepository> reportServiceProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument fails later,
    // in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert reportServiceProvider != null;
    this.reportServiceProvider = reportServiceProvider;
  }

  @Override
  public ReportWaitingDetailPresenter get() {
    return createInstance();
  }

  public static Factory<ReportWaitingDetailPresenter> create(
      MembersInjector<ReportWaitingDetailPresenter> membersInjector,
      Provider<AppRepository> reportServiceProvider) {
    return new ReportWaitingDetailPresenter_Factory(membersInjector, reportServiceProvider);
  }

  /**
   * Each call yields a new presenter; nothing here caches it.
   */
  public ReportWaitingDetailPresenter createInstance() {
    // The repository provider is asked anew on each call; whether that returns a shared repository
    // is up to the provider, not this factory.
    ReportWaitingDetailPresenter instance = new ReportWaitingDetailPresenter(reportServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }
}
