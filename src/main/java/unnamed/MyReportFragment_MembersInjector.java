package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.report.MyReportFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a MyReportFragment's injected fields: BaseFragment members, then commitPresenter,
 * userManager and navigator.
 */
public final class MyReportFragment_MembersInjector
  implements MembersInjector{

    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<MyReportPresenter> commitPresenter;
    private final Provider<AppPreferences> userManager;
    private final Provider<AddressModel> navigator;

    public MyReportFragment_MembersInjector(
      MembersInjector<BaseFragment> paramMembersInjector,
      Provider<MyReportPresenter> paramProvider, Provider<AppPreferences> paramProvider1,
      Provider<AddressModel> paramProvider2 ) {
        // The asserts check only when assertions are enabled, so a null provider otherwise fails
        // at the first injectFields.
        assert paramMembersInjector != null;
        this.baseInjector = paramMembersInjector;
        assert paramProvider != null;
        this.commitPresenter = paramProvider;
        assert paramProvider1 != null;
        this.userManager = paramProvider1;
        assert paramProvider2 != null;
        this.navigator = paramProvider2;
    }

    public static MembersInjector<MyReportFragment> create(
      MembersInjector<BaseFragment> paramMembersInjector,
      Provider<MyReportPresenter> paramProvider, Provider<AppPreferences> paramProvider1,
      Provider<AddressModel> paramProvider2 ) {
        return new MyReportFragment_MembersInjector(paramMembersInjector, paramProvider,
          paramProvider1, paramProvider2);
    }

    /**
     * Null is rejected before any provider is asked for a value.
     */
    public void injectFields( MyReportFragment paramViewHolder ) {
        if ( paramViewHolder == null ) {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        } else {
            // BaseFragment members are filled before the fragment's own fields, in that order.
            this.baseInjector.injectMembers( paramViewHolder );
            paramViewHolder.commitPresenter = this.commitPresenter.get();
            paramViewHolder.userManager = this.userManager.get();
            paramViewHolder.navigator = this.navigator.get();
        }
    }

    @Override
    public void injectMembers( Object paramObject ) {
        // Any object that is not a MyReportFragment throws ClassCastException here.
        this.injectFields( (MyReportFragment) paramObject );
    }
}
