/*
 * Creates a new MyReportTypeListPresenter on every get() call. The AppRepository from reportApi
 * goes into the constructor, and membersInjector then fills the remaining fields on the new
 * object. The two dependencies are stored once and reused by every call, and create is a static
 * shortcut to the constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new MyReportTypeListPresenter on every get(), and nothing is cached.
 */
public final class MyReportTypeListPresenter_Factory
  implements Factory{

    private final MembersInjector<MyReportTypeListPresenter> membersInjector;
    /**
     * This supplies the AppRepository passed to the presenter's constructor, and it is asked once
     * per presenter built.
     */
    private final Provider<AppRepository> reportApi;

    public MyReportTypeListPresenter_Factory(
      MembersInjector<MyReportTypeListPresenter> paramMembersInjector,
      Provider<AppRepository> paramProvider ) {
        // These asserts run only when assertions are enabled, so a null provider is otherwise
        // stored and fails at the first get().
        assert paramMembersInjector != null;
        this.membersInjector = paramMembersInjector;
        assert paramProvider != null;
        this.reportApi = paramProvider;
    }

    public static Factory<MyReportTypeListPresenter> create(
      MembersInjector<MyReportTypeListPresenter> paramMembersInjector,
      Provider<AppRepository> paramProvider ) {
        return new MyReportTypeListPresenter_Factory(paramMembersInjector, paramProvider);
    }

    public MyReportTypeListPresenter createPresenter() {
        MyReportTypeListPresenter localPresenter;
        // Constructor injection comes first. The injected fields stay null until injectMembers
        // runs, so the constructor must not use them.
        localPresenter = new MyReportTypeListPresenter(this.reportApi.get());
        this.membersInjector.injectMembers(localPresenter);

        return localPresenter;
    }

    @Override
    public Object get() {
        // Factory is implemented as a raw type, so this returns Object and callers must cast the
        // result to MyReportTypeListPresenter.
        return this.createPresenter();
    }
}
