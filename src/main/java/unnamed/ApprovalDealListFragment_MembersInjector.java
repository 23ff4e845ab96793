/*
 * Dagger member injector that fills an ApprovalDealListFragment's injected fields. injectMembers
 * hands the inherited fields to the BaseFragment injector, then takes a presenter and an
 * AppPreferences from their providers. Each injection calls get() again, so whether instances are
 * shared depends on how those providers are scoped. create only wraps the constructor.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.approval.ApprovalDealListFragment;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects ApprovalDealListFragment: BaseFragment members first, then presenter and userManager.
 */
public final class ApprovalDealListFragment_MembersInjector implements MembersInjector<ApprovalDealListFragment> {
    private final MembersInjector<BaseFragment> membersInjector;

    private final Provider<ApprovalDealListPresenter> presenterProvider;

    /**
     * Despite its name, this provider supplies the AppPreferences that becomes the fragment's
     * userManager.
     */
    private final Provider<AppPreferences> dataManagerProvider;

    /**
     * Null providers are caught here only when assertions are enabled. Otherwise they fail later,
     * inside injectMembers.
     */
    public ApprovalDealListFragment_MembersInjector(
        MembersInjector<BaseFragment> membersInjector,
        Provider<ApprovalDealListPresenter> presenterProvider,
        Provider<AppPreferences> dataManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public void injectMembers(ApprovalDealListFragment instance) {
        // A null fragment fails at once with a message, before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base fields are set first; the fragment's own fields follow.
        membersInjector.injectMembers(instance);
        instance.presenter = presenterProvider.get();
        // userManager receives the AppPreferences instance from dataManagerProvider.
        instance.userManager = dataManagerProvider.get();
    }

    /**
     * Static entry point; it does nothing beyond calling the constructor with the same three
     * arguments.
     */
    public static MembersInjector<ApprovalDealListFragment> create(
        MembersInjector<BaseFragment> membersInjector,
        Provider<ApprovalDealListPresenter> presenterProvider,
        Provider<AppPreferences> dataManagerProvider) {
        return new ApprovalDealListFragment_MembersInjector(membersInjector, presenterProvider, dataManagerProvider);
    }
}
