package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds RepairCellInfoPresenter through its constructor, then runs member injection on it.
 */
public final class RepairCellInfoPresenterFactory implements Factory<RepairCellInfoPresenter> {
    private final MembersInjector<RepairCellInfoPresenter> membersInjector;
    private final Provider<AppRepository> repairServiceProvider;

    public RepairCellInfoPresenterFactory(MembersInjector<RepairCellInfoPresenter> membersInjector,
                                          Provider<AppRepository> repairServiceProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repairServiceProvider != null;
        this.repairServiceProvider = repairServiceProvider;
    }

    @Override
    public RepairCellInfoPresenter get() {
        RepairCellInfoPresenter instance = new RepairCellInfoPresenter(repairServiceProvider.get());
        // Field injection needs the finished instance, so it follows construction.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<RepairCellInfoPresenter> create(MembersInjector<RepairCellInfoPresenter> membersInjector,
                                                          Provider<AppRepository> repairServiceProvider) {
        return new RepairCellInfoPresenterFactory(membersInjector, repairServiceProvider);
    }
    /**
     * Same steps as get(); each call yields a new presenter.
     */
    public RepairCellInfoPresenter createPresenter (){
        RepairCellInfoPresenter instance = new RepairCellInfoPresenter(repairServiceProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

}
