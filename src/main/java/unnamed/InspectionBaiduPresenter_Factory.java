/*
 * Factory for InspectionBaiduPresenter: get() delegates to createPresenter, which passes a
 * repository from the provider to the constructor and then hands the new object to the members
 * injector. The repository provider is read once per presenter, and the static create only wraps
 * the constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get(); this factory holds no instance.
 */
public final class InspectionBaiduPresenter_Factory implements Factory<InspectionBaiduPresenter> {
  private final MembersInjector<InspectionBaiduPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  public InspectionBaiduPresenter_Factory(
      MembersInjector<InspectionBaiduPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    // These asserts run only when assertions are enabled; otherwise a null is stored without
    // complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InspectionBaiduPresenter get() {
    // Each call yields a distinct presenter; a caller that needs one shared instance must keep the
    // result itself.
    return createPresenter();
  }

  public static Factory<InspectionBaiduPresenter> create(
      MembersInjector<InspectionBaiduPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    // Stores the two arguments unchanged; no presenter is built until get() is called.
    return new InspectionBaiduPresenter_Factory(membersInjector, repositoryProvider);
  }

  /** Creates a new presenter instance and inject its members. */
  public InspectionBaiduPresenter createPresenter() {
    InspectionBaiduPresenter inspectionBaiduPresenter =
        new InspectionBaiduPresenter(repositoryProvider.get());
    // Members are injected after the constructor returns, so the constructor must not depend on
    // injected fields.
    membersInjector.injectMembers(inspectionBaiduPresenter);
    return inspectionBaiduPresenter;
  }
}
