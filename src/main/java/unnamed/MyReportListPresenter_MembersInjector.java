package unnamed;

import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MyReportListPresenter's userManager after the BasePresenter members.
 */
public final class MyReportListPresenter_MembersInjector
  implements MembersInjector{

    private final MembersInjector<BasePresenter<MyReportListView>> baseInjector;
    private final Provider<AppPreferences> userManager;

    public MyReportListPresenter_MembersInjector(
      MembersInjector<BasePresenter<MyReportListView>> paramMembersInjector,
      Provider<AppPreferences> paramProvider ) {
        // The asserts check only when assertions are enabled, so a null provider otherwise fails
        // at injection.
        assert paramMembersInjector != null;
        this.baseInjector = paramMembersInjector;
        assert paramProvider != null;
        this.userManager = paramProvider;
    }

    public static MembersInjector<MyReportListPresenter> create(
      MembersInjector<BasePresenter<MyReportListView>> paramMembersInjector,
      Provider<AppPreferences> paramProvider ) {
        return new MyReportListPresenter_MembersInjector(paramMembersInjector, paramProvider);
    }

    /**
     * Null is rejected before any provider is asked for a value.
     */
    public void injectFields( MyReportListPresenter paramV ) {
        if ( paramV == null ) {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        } else {
            this.baseInjector.injectMembers( paramV );
            paramV.userManager = this.userManager.get();
        }
    }

    @Override
    public void injectMembers( Object paramObject ) {
        // Any object that is not a MyReportListPresenter throws ClassCastException here.
        this.injectFields( (MyReportListPresenter) paramObject );
    }
}
