/*
 * Dagger factory for CellInfoPresenter. Every get() asks the provider for an AppRepository,
 * constructs a new presenter and runs field injection on it before returning it. createPresenter
 * repeats those steps for callers that hold the concrete factory, and create is a static shortcut
 * to the constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CellInfoPresenter through its constructor, then runs member injection on it.
 */
public final class CellInfoPresenter_Factory implements Factory<CellInfoPresenter> {
    private final MembersInjector<CellInfoPresenter> membersInjector;
    private final Provider<AppRepository> repairServiceProvider;

    public CellInfoPresenter_Factory(MembersInjector<CellInfoPresenter> membersInjector,
                                          Provider<AppRepository> repairServiceProvider) {
        // Asserts run only when assertions are enabled; without them a null provider fails later,
        // inside get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repairServiceProvider != null;
        this.repairServiceProvider = repairServiceProvider;
    }

    @Override
    public CellInfoPresenter get() {
        CellInfoPresenter instance = new CellInfoPresenter(repairServiceProvider.get());
        // Field injection needs the finished instance, so it follows construction.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<CellInfoPresenter> create(MembersInjector<CellInfoPresenter> membersInjector,
                                                          Provider<AppRepository> repairServiceProvider) {
        return new CellInfoPresenter_Factory(membersInjector, repairServiceProvider);
    }
    /**
     * Same steps as get(); each call yields a new presenter.
     */
    public CellInfoPresenter createPresenter (){
        // Identical to get(); any change to one construction path must be copied to the other.
        CellInfoPresenter instance = new CellInfoPresenter(repairServiceProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

}
