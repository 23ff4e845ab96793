package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new MyReportTypePresenter on every get(), and nothing is cached.
 */
public final class MyReportTypePresenter_Factory
  implements Factory{

    private final MembersInjector<MyReportTypePresenter> membersInjector;
    private final Provider<AppRepository> reportApi;

    public MyReportTypePresenter_Factory(
      MembersInjector<MyReportTypePresenter> paramMembersInjector,
      Provider<AppRepository> paramProvider ) {
        assert paramMembersInjector != null;
        this.membersInjector = paramMembersInjector;
        assert paramProvider != null;
        this.reportApi = paramProvider;
    }

    public static Factory<MyReportTypePresenter> create(
      MembersInjector<MyReportTypePresenter> paramMembersInjector,
      Provider<AppRepository> paramProvider ) {
        return new MyReportTypePresenter_Factory(paramMembersInjector, paramProvider);
    }

    public MyReportTypePresenter createPresenter() {
        MyReportTypePresenter localPresenter;
        // Constructor injection comes first. The injected fields stay null until injectMembers
        // runs, so the constructor must not use them.
        localPresenter = new MyReportTypePresenter(this.reportApi.get());
        this.membersInjector.injectMembers(localPresenter);

        return localPresenter;
    }

    @Override
    public Object get() {
        return this.createPresenter();
    }
}
