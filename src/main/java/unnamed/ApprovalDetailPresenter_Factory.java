/*
 * Dagger factory for ApprovalDetailPresenter. Each get() pulls an AppRepository and an
 * AppDependency from its providers, constructs a new presenter with them, runs field injection on
 * it and returns it. The three collaborators are fixed at construction, and create is a static
 * shortcut to the constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ApprovalDetailPresenter from two providers, then runs field injection on it.
 */
public final class ApprovalDetailPresenter_Factory implements Factory<ApprovalDetailPresenter> {
    private final MembersInjector<ApprovalDetailPresenter> membersInjector;

    /**
     * Despite its name, this provider supplies the AppRepository passed as the first constructor
     * argument.
     */
    private final Provider<AppRepository> apiServiceProvider;

    /**
     * Despite its name, this provider supplies the AppDependency constructor argument.
     */
    private final Provider<AppDependency> repositoryProvider;

    public ApprovalDetailPresenter_Factory(
        MembersInjector<ApprovalDetailPresenter> membersInjector,
        Provider<AppRepository> apiServiceProvider,
        Provider<AppDependency> repositoryProvider) {
        // When assertions are disabled, nulls pass through here and fail only inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ApprovalDetailPresenter get() {
        // Argument order must match the constructor: repository first, then AppDependency.
        ApprovalDetailPresenter instance =
            new ApprovalDetailPresenter(apiServiceProvider.get(), repositoryProvider.get());
        // Injection runs after construction, so injected fields are unset while the constructor
        // runs.
        membersInjector.injectMembers(instance);
        // Nothing is cached here: every call returns a new instance.
        return instance;
    }

    public static Factory<ApprovalDetailPresenter> create(
        MembersInjector<ApprovalDetailPresenter> membersInjector,
        Provider<AppRepository> apiServiceProvider,
        Provider<AppDependency> repositoryProvider) {
        return new ApprovalDetailPresenter_Factory(membersInjector, apiServiceProvider, repositoryProvider);
    }
}
