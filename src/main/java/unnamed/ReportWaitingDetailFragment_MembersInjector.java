/*
 * Dagger members injector for ReportWaitingDetailFragment, declared with the raw MembersInjector
 * type. injectMembers casts its argument and forwards to injectFields, which runs the BaseFragment
 * injector and then assigns detailPresenter and userManager from their providers. create() is the
 * static builder over the three dependencies.
 */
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
    /**
     * Asked again on every injection, so sharing depends on how this provider is bound.
     */
    private final Provider<ReportWaitingDetailPresenter> detailPresenter;
    private final Provider<AppPreferences> userManager;

    public ReportWaitingDetailFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<ReportWaitingDetailPresenter> detailPresenter, Provider<AppPreferences> userManager ) {
        // The asserts check only when assertions are enabled, so a null provider otherwise fails
        // at the first injectFields.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert detailPresenter != null;
        this.detailPresenter = detailPresenter;
        assert userManager != null;
        this.userManager = userManager;
    }

    /**
     * The raw instance is returned under the generic type, an unchecked conversion the compiler
     * allows.
     */
    public static MembersInjector<ReportWaitingDetailFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<ReportWaitingDetailPresenter> detailPresenter, Provider<AppPreferences> userManager ) {
        return new ReportWaitingDetailFragment_MembersInjector(baseInjector, detailPresenter,
          userManager);
    }

    /**
     * Null is rejected before any provider is asked for a value.
     */
    public void injectFields( ReportWaitingDetailFragment instance ) {
        if ( instance == null ) {
            throw new NullPointerException( "Cannot inject members into a null reference" );
        } else {
            // BaseFragment members are filled before the fragment's own fields.
            this.baseInjector.injectMembers( instance );
            // detailPresenter is assigned before userManager, and each value comes from a fresh
            // provider call.
            instance.detailPresenter = this.detailPresenter.get();
            instance.userManager = this.userManager.get();
        }
    }

    /**
     * Because the class implements the raw interface, this override takes Object rather than the
     * fragment type.
     */
    @Override
    public void injectMembers( Object object ) {
        // Any object that is not a ReportWaitingDetailFragment throws ClassCastException here.
        this.injectFields( (ReportWaitingDetailFragment) object );
    }
}
