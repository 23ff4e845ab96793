/*
 * Field-injects an ApprovalDetailActivity for Dagger. injectMembers rejects null, hands the
 * instance to the BaseActivity injector for the inherited fields, and then assigns presenter from
 * the provider. Both collaborators are held final and reused on every call, and create only wraps
 * the constructor.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.approval.ApprovalDetailActivity;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects ApprovalDetailActivity: BaseActivity members through the delegate, then presenter.
 */
public final class ApprovalDetailActivity_MembersInjector implements MembersInjector<ApprovalDetailActivity> {
    private final MembersInjector<BaseActivity> membersInjector;

    private final Provider<ApprovalDetailPresenter> presenterProvider;

    public ApprovalDetailActivity_MembersInjector(
        MembersInjector<BaseActivity> membersInjector,
        Provider<ApprovalDetailPresenter> presenterProvider) {
        // The asserts run only when assertions are enabled; otherwise a null argument is stored
        // here and fails on the first injectMembers call.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ApprovalDetailActivity instance) {
        // A null instance throws with an explicit message before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields are filled first, so presenter is the last field set.
        membersInjector.injectMembers(instance);
        // The provider is asked again on each injection. Whether that yields a fresh presenter
        // depends on the provider's scope.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<ApprovalDetailActivity> create(
        MembersInjector<BaseActivity> membersInjector,
        Provider<ApprovalDetailPresenter> presenterProvider) {
        return new ApprovalDetailActivity_MembersInjector(membersInjector, presenterProvider);
    }
}
