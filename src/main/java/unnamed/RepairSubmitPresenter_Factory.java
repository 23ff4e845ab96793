/*
 * Produces RepairSubmitPresenter objects. Each call builds the presenter from an AppRepository and
 * a PmsApiService, both fetched fresh from their providers, then runs the members injector so
 * field-injected members are set before the object is returned. get() serves Dagger,
 * createPresenter() repeats the same sequence for direct callers, and create() wraps the three
 * dependencies into a factory.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepairSubmitPresenter_Factory implements Factory<RepairSubmitPresenter> {
    private final MembersInjector<RepairSubmitPresenter> membersInjector;
    /**
     * Supplies the AppRepository passed as the constructor's first argument.
     */
    private final Provider<AppRepository> repairServiceProvider;
    /**
     * Supplies the PmsApiService passed as the constructor's second argument.
     */
    private final Provider<PmsApiService> apiServiceProvider;

    public RepairSubmitPresenter_Factory(MembersInjector<RepairSubmitPresenter> membersInjector,
            Provider<AppRepository> repairServiceProvider,
            Provider<PmsApiService> apiServiceProvider) {
        // Java assert runs only when assertions are enabled, so these checks may be skipped at
        // runtime.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repairServiceProvider != null;
        this.repairServiceProvider = repairServiceProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public RepairSubmitPresenter get() {
        // The repository goes first and the API service second, matching the constructor's
        // parameter order.
        RepairSubmitPresenter instance = new RepairSubmitPresenter(repairServiceProvider.get(), apiServiceProvider.get());
        // Must follow construction, because field injection needs an existing instance.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<RepairSubmitPresenter> create(MembersInjector<RepairSubmitPresenter> membersInjector,
            Provider<AppRepository> repairServiceProvider,
            Provider<PmsApiService> apiServiceProvider) {
        return new RepairSubmitPresenter_Factory(membersInjector, repairServiceProvider, apiServiceProvider);
    }
    /**
     * Same steps as get(); each call yields a new presenter.
     */
    public RepairSubmitPresenter createPresenter (){
        RepairSubmitPresenter instance = new RepairSubmitPresenter(repairServiceProvider.get(), apiServiceProvider.get());
        // Without this step, the fields the members injector sets stay unset on the returned
        // presenter.
        membersInjector.injectMembers(instance);
        return instance;
    }
}
