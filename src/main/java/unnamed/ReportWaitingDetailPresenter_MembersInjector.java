/*
 * Completes a ReportWaitingDetailPresenter after its constructor has run, as the second step of
 * the factory's createInstance. injectMembers checks for null, lets the base injector fill the
 * inherited fields, then assigns a user session and an upload service taken from their providers.
 * The three collaborators are stored once and reused by every injection.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the field-injected members of ReportWaitingDetailPresenter. The base injector runs first so
 * BasePresenter members are in place before the subclass fields are written.
 */
public final class ReportWaitingDetailPresenter_MembersInjector
    implements MembersInjector<ReportWaitingDetailPresenter> {
  /**
   * Accepting the presenter here requires ReportWaitingDetailPresenter to be a
   * BasePresenter<ReportDetailView>, so changing the presenter's view type means changing this
   * field and the create signature too.
   */
  private final MembersInjector<BasePresenter<ReportDetailView>> baseInjector;

  private final Provider<AppPreferences> userSessionProvider;

  private final Provider<PmsApiService> uploadServiceProvider;

  public ReportWaitingDetailPresenter_MembersInjector(
      MembersInjector<BasePresenter<ReportDetailView>> baseInjector,
      Provider<AppPreferences> userSessionProvider,
      Provider<PmsApiService> uploadServiceProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert uploadServiceProvider != null;
    this.uploadServiceProvider = uploadServiceProvider;
  }

  @Override
  public void injectMembers(ReportWaitingDetailPresenter instance) {
    // Fails at once with a clear message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // Each injection asks the providers again, so the scope of the returned objects is decided by
    // the providers, not here.
    instance.userSession = userSessionProvider.get();
    // userSession and uploadService are assigned directly, so they must stay non-private fields
    // visible to this package.
    instance.uploadService = uploadServiceProvider.get();
  }

  public static MembersInjector<ReportWaitingDetailPresenter> create(
      MembersInjector<BasePresenter<ReportDetailView>> baseInjector,
      Provider<AppPreferences> userSessionProvider,
      Provider<PmsApiService> uploadServiceProvider) {
    return new ReportWaitingDetailPresenter_MembersInjector(
        baseInjector, userSessionProvider, uploadServiceProvider);
  }
}
