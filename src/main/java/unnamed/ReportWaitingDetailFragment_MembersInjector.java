package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.report.ReportWaitingDetailFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a ReportWaitingDetailFragment's injected fields: BaseFragment members, then
 * detailPresenter and userManager.
 */
public final class ReportWaitingDetailFragment_MembersInjector
  implements MembersInjector{

    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<ReportWaitingDetailPresenter> detailPresenter;
    private final Provider<AppPreferences> userManager;

    public ReportWaitingDetailFragment_MembersInjector(
      MembersInjector<BaseFragment> paramMembersInjector,
      Provider<ReportWaitingDetailPresenter> paramProvider, Provider<AppPreferences> paramProvider1 ) {
        // The asserts check only when assertions are enabled, so a null provider otherwise fails
        // at the first injectFields.
        assert paramMembersInjector != null;
        this.baseInjector = paramMembersInjector;
        assert paramProvider != null;
        this.detailPresenter = paramProvider;
        assert paramProvider1 != null;
        this.userManager = paramProvider1;
    }

    public static MembersInjector<ReportWaitingDetailFragment> create(
      MembersInjector<BaseFragment> paramMembersInjector,
      Provider<ReportWaitingDetailPresenter> paramProvider, Provider<AppPreferences> paramProvider1 ) {
        return new ReportWaitingDetailFragment_MembersInjector(paramMembersInjector, paramProvider,
          paramProvider1);
    }

    /**
     * Null is rejected before any provider is asked for a value.
     */
    public void injectFields( ReportWaitingDetailFragment paramViewHolder ) {
        if ( paramViewHolder == null ) {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        } else {
            // BaseFragment members are filled before the fragment's own fields.
            this.baseInjector.injectMembers( paramViewHolder );
            paramViewHolder.detailPresenter = this.detailPresenter.get();
            paramViewHolder.userManager = this.userManager.get();
        }
    }

    @Override
    public void injectMembers( Object paramObject ) {
        // Any object that is not a ReportWaitingDetailFragment throws ClassCastException here.
        this.injectFields( (ReportWaitingDetailFragment) paramObject );
    }
}
