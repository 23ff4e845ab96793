/*
 * Dagger factory that builds a new MyReportDepartmentListPresenter on every get(). It constructs
 * the presenter with an AppRepository from the provider, then runs the members injector to fill
 * its @Inject fields.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyReportDepartmentListPresenter_Factory implements Factory<MyReportDepartmentListPresenter> {
  private final MembersInjector<MyReportDepartmentListPresenter> membersInjector;

  private final Provider<AppRepository> reportApiProvider;

  public MyReportDepartmentListPresenter_Factory(
      MembersInjector<MyReportDepartmentListPresenter> membersInjector,
      Provider<AppRepository> reportApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert reportApiProvider != null;
    this.reportApiProvider = reportApiProvider;
  }

  @Override
  public MyReportDepartmentListPresenter get() {
    MyReportDepartmentListPresenter instance = new MyReportDepartmentListPresenter(reportApiProvider.get());
    // Field injection happens after construction, so userManager and uploadApi are still null
    // inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MyReportDepartmentListPresenter> create(
      MembersInjector<MyReportDepartmentListPresenter> membersInjector,
      Provider<AppRepository> reportApiProvider) {
    return new MyReportDepartmentListPresenter_Factory(membersInjector, reportApiProvider);
  }
}
