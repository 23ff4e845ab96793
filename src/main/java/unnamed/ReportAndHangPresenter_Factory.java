/*
 * Supplies ReportAndHangPresenter instances to Dagger. get() and newInstance() share one path,
 * which builds the presenter from a provided AppRepository and then runs member injection on it.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get(); this factory caches nothing, so any sharing is decided by
 * whoever wraps it.
 */
public final class ReportAndHangPresenter_Factory implements Factory<ReportAndHangPresenter> {
  private final MembersInjector<ReportAndHangPresenter> membersInjector;

  /**
   * Source of the AppRepository handed to each new presenter; it is queried once per instance.
   */
  private final Provider<AppRepository> provider;

  public ReportAndHangPresenter_Factory(
      MembersInjector<ReportAndHangPresenter> membersInjector, Provider<AppRepository> provider) {
    // These null checks only run when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ReportAndHangPresenter get() {
    // Takes the same path as a direct newInstance() call.
    return newInstance();
  }

  /**
   * Static form of the constructor, with the same arguments.
   */
  public static Factory<ReportAndHangPresenter> create(
      MembersInjector<ReportAndHangPresenter> membersInjector,
      Provider<AppRepository> provider) {
    return new ReportAndHangPresenter_Factory(membersInjector, provider);
  }

  public ReportAndHangPresenter newInstance() {
    // The repository is passed through the constructor first, then member injection runs on the
    // finished instance.
    ReportAndHangPresenter instance = new ReportAndHangPresenter(provider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }
}
