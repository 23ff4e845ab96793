package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.report.MyReportTypeListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a MyReportTypeListFragment's injected fields: BaseFragment members, then navigator,
 * userManager and typePresenter.
 */
public final class MyReportTypeListFragment_MembersInjector
  implements MembersInjector{

    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<AddressModel> navigator;
    private final Provider<AppPreferences> userManager;
    private final Provider<MyReportTypeListPresenter> typePresenter;

    public MyReportTypeListFragment_MembersInjector(
      MembersInjector<BaseFragment> paramMembersInjector,
      Provider<AddressModel> paramProvider, Provider<AppPreferences> paramProvider1,
      Provider<MyReportTypeListPresenter> paramProvider2 ) {
        // The asserts check only when assertions are enabled, so a null provider otherwise fails
        // at the first injectFields.
        assert paramMembersInjector != null;
        this.baseInjector = paramMembersInjector;
        assert paramProvider != null;
        this.navigator = paramProvider;
        assert paramProvider1 != null;
        this.userManager = paramProvider1;
        assert paramProvider2 != null;
        this.typePresenter = paramProvider2;
    }

    public static MembersInjector<MyReportTypeListFragment> create(
      MembersInjector<BaseFragment> paramMembersInjector,
      Provider<AddressModel> paramProvider, Provider<AppPreferences> paramProvider1,
      Provider<MyReportTypeListPresenter> paramProvider2 ) {
        return new MyReportTypeListFragment_MembersInjector(paramMembersInjector, paramProvider,
          paramProvider1, paramProvider2);
    }

    /**
     * Null is rejected before any provider is asked for a value.
     */
    public void injectFields( MyReportTypeListFragment paramViewHolder ) {
        if ( paramViewHolder == null ) {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        } else {
            // BaseFragment members are filled before the fragment's own fields.
            this.baseInjector.injectMembers( paramViewHolder );
            paramViewHolder.navigator = this.navigator.get();
            paramViewHolder.userManager = this.userManager.get();
            paramViewHolder.typePresenter = this.typePresenter.get();
        }
    }

    @Override
    public void injectMembers( Object paramObject ) {
        // Any object that is not a MyReportTypeListFragment throws ClassCastException here.
        this.injectFields( (MyReportTypeListFragment) paramObject );
    }
}
