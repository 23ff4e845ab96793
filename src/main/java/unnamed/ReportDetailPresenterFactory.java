package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the presenter through its constructor first, then fills the injected fields. Until
 * injectMembers has run, uploadService and userSession are null.
 */
public final class ReportDetailPresenterFactory implements Factory<ReportDetailPresenter> {
  private final MembersInjector<ReportDetailPresenter> membersInjector;

  private final Provider<AppRepository> reportServiceProvider;

  public ReportDetailPresenterFactory(
      MembersInjector<ReportDetailPresenter> membersInjector,
      Provider<AppRepository> reportServiceProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument fails later,
    // in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert reportServiceProvider != null;
    this.reportServiceProvider = reportServiceProvider;
  }

  @Override
  public ReportDetailPresenter get() {
    return createInstance();
  }

  public static Factory<ReportDetailPresenter> create(
      MembersInjector<ReportDetailPresenter> membersInjector,
      Provider<AppRepository> reportServiceProvider) {
    return new ReportDetailPresenterFactory(membersInjector, reportServiceProvider);
  }

  /**
   * Each call yields a new presenter; nothing here caches it.
   */
  public ReportDetailPresenter createInstance() {
    ReportDetailPresenter instance = new ReportDetailPresenter(reportServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }
}
