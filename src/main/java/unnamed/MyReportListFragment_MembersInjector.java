package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.report.MyReportListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a MyReportListFragment's injected fields: BaseFragment members, then presenter and
 * userManager.
 */
public final class MyReportListFragment_MembersInjector
  implements MembersInjector{

    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<MyReportListPresenter> presenter;

    /**
     * Null is rejected before any provider is used. Base members are set before the fragment's own
     * fields.
     */
    public void injectFields( MyReportListFragment paramViewHolder ) {
        if ( paramViewHolder == null ) {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        } else {
            this.baseInjector.injectMembers( paramViewHolder );
            paramViewHolder.presenter = this.presenter.get();
            paramViewHolder.userManager = this.userManager.get();
        }
    }
    private final Provider<AppPreferences> userManager;

    public MyReportListFragment_MembersInjector(
      MembersInjector<BaseFragment> paramMembersInjector,
      Provider<MyReportListPresenter> paramProvider, Provider<AppPreferences> paramProvider1 ) {
        // The asserts check only when assertions are enabled, so a null provider otherwise fails
        // at injection.
        assert paramMembersInjector != null;
        this.baseInjector = paramMembersInjector;
        assert paramProvider != null;
        this.presenter = paramProvider;
        assert paramProvider1 != null;
        this.userManager = paramProvider1;
    }

    public static MembersInjector<MyReportListFragment> create(
      MembersInjector<BaseFragment> paramMembersInjector,
      Provider<MyReportListPresenter> paramProvider, Provider<AppPreferences> paramProvider1 ) {
        return new MyReportListFragment_MembersInjector(paramMembersInjector, paramProvider,
          paramProvider1);
    }

    @Override
    public void injectMembers( Object paramObject ) {
        // Any object that is not a MyReportListFragment throws ClassCastException here.
        this.injectFields( (MyReportListFragment) paramObject );
    }
}
