package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns a new MyReportCommitPresenter on every get(), and nothing is cached.
 */
public final class MyReportCommitPresenter_Factory
  implements Factory{

    private final MembersInjector<MyReportCommitPresenter> membersInjector;
    private final Provider<AppRepository> reportApi;

    public MyReportCommitPresenter_Factory(
      MembersInjector<MyReportCommitPresenter> paramMembersInjector,
      Provider<AppRepository> paramProvider ) {
        assert paramMembersInjector != null;
        this.membersInjector = paramMembersInjector;
        assert paramProvider != null;
        this.reportApi = paramProvider;
    }

    public static Factory<MyReportCommitPresenter> create(
      MembersInjector<MyReportCommitPresenter> paramMembersInjector,
      Provider<AppRepository> paramProvider ) {
        return new MyReportCommitPresenter_Factory(paramMembersInjector, paramProvider);
    }

    public MyReportCommitPresenter createPresenter() {
        MyReportCommitPresenter localPresenter;
        // userManager and uploadApi stay null until injectMembers runs, so the constructor cannot
        // use them.
        localPresenter = new MyReportCommitPresenter(this.reportApi.get());
        this.membersInjector.injectMembers(localPresenter);

        return localPresenter;
    }

    @Override
    public Object get() {
        return this.createPresenter();
    }
}
