/*
 * Dagger factory for MyReportPresenter, built on the raw Factory interface. get() delegates to
 * createPresenter, which constructs the presenter with an AppRepository from its provider and then
 * runs the members injector on it. create returns the factory typed as Factory<MyReportPresenter>.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns a new MyReportPresenter on every get(), and nothing is cached.
 */
public final class MyReportPresenter_Factory
  implements Factory{

    private final MembersInjector<MyReportPresenter> membersInjector;
    private final Provider<AppRepository> reportApi;

    public MyReportPresenter_Factory(
      MembersInjector<MyReportPresenter> paramMembersInjector,
      Provider<AppRepository> paramProvider ) {
        assert paramMembersInjector != null;
        this.membersInjector = paramMembersInjector;
        assert paramProvider != null;
        this.reportApi = paramProvider;
    }

    public static Factory<MyReportPresenter> create(
      MembersInjector<MyReportPresenter> paramMembersInjector,
      Provider<AppRepository> paramProvider ) {
        return new MyReportPresenter_Factory(paramMembersInjector, paramProvider);
    }

    public MyReportPresenter createPresenter() {
        MyReportPresenter localPresenter;
        // userManager and uploadApi stay null until injectMembers runs, so the constructor cannot
        // use them.
        localPresenter = new MyReportPresenter(this.reportApi.get());
        // Injection runs only after the constructor returns, so every presenter this factory hands
        // out already has its @Inject fields set.
        this.membersInjector.injectMembers(localPresenter);

        return localPresenter;
    }

    @Override
    public Object get() {
        // get() returns Object because the class implements the raw Factory. The value is still
        // always a MyReportPresenter.
        return this.createPresenter();
    }
}
