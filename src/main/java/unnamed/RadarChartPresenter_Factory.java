/*
 * Builds RadarChartPresenter instances for the injection graph. get asks the repository provider
 * for an AppRepository and passes it to the constructor, then lets the members injector fill the
 * presenter's injectable fields. No instance is cached, so any scoping is up to whoever holds the
 * factory.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A new presenter is created and injected on each get().
 */
public final class RadarChartPresenter_Factory implements Factory<RadarChartPresenter> {
  private final MembersInjector<RadarChartPresenter> membersInjector;

  /**
   * Asked once for each created presenter; whether the repository is shared depends on the
   * provider's scope.
   */
  private final Provider<AppRepository> repositoryProvider;

  public RadarChartPresenter_Factory(
      MembersInjector<RadarChartPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    // Assertion-only null checks; with assertions off, nulls are accepted here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RadarChartPresenter get() {
    return createPresenter();
  }

  /**
   * Static entry point that only calls the constructor.
   */
  public static Factory<RadarChartPresenter> create(
      MembersInjector<RadarChartPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    return new RadarChartPresenter_Factory(membersInjector, repositoryProvider);
  }

  /** Creates a new presenter instance and inject its members. */
  public RadarChartPresenter createPresenter() {
    RadarChartPresenter inspectionTaskPresenter =
        new RadarChartPresenter(repositoryProvider.get());
    // Members are injected after construction and before the presenter is returned to the caller.
    membersInjector.injectMembers(inspectionTaskPresenter);
    return inspectionTaskPresenter;
  }
}
