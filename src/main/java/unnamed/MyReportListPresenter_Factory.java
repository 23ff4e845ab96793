/*
 * Builds MyReportListPresenter for dependency injection. The repository comes from a Provider and
 * goes into the constructor, and the MembersInjector then fills injected fields such as
 * userManager.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyReportListPresenter_Factory
  implements Factory{

    private final MembersInjector<MyReportListPresenter> membersInjector;
    private final Provider<AppRepository> reportApi;

    public MyReportListPresenter_Factory(
      MembersInjector<MyReportListPresenter> paramMembersInjector,
      Provider<AppRepository> paramProvider ) {
        // These asserts run only when assertions are enabled; otherwise a null argument fails
        // later, on first use.
        assert paramMembersInjector != null;
        this.membersInjector = paramMembersInjector;
        assert paramProvider != null;
        this.reportApi = paramProvider;
    }

    public static Factory<MyReportListPresenter> create(
      MembersInjector<MyReportListPresenter> paramMembersInjector,
      Provider<AppRepository> paramProvider ) {
        return new MyReportListPresenter_Factory(paramMembersInjector, paramProvider);
    }

    public MyReportListPresenter createPresenter() {
        MyReportListPresenter localPresenter;
        localPresenter = new MyReportListPresenter(this.reportApi.get());
        // Field injection follows construction, so injected fields are still unset while the
        // constructor runs.
        this.membersInjector.injectMembers(localPresenter);

        return localPresenter;
    }

    @Override
    public Object get() {
        return this.createPresenter();
    }
}
