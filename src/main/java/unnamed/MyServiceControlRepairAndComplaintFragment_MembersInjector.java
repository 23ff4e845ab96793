/*
 * Completes injection of a MyServiceControlRepairAndComplaintFragment, a RefreshRecyclerFragment
 * over a list of ListData. injectMembers rejects null, runs superInjector, and then assigns a
 * RepairAndComplaintPresenter from presenterProvider to the fragment's presenter field. Both
 * collaborators are held for the injector's lifetime and shared by every fragment it injects.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.ListData;
import com.jalnovia.propertycommunity.ui.callcenter.MyServiceControlRepairAndComplaintFragment;
import com.jalnovia.propertycommunity.ui.devices.RefreshRecyclerFragment;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * Dagger members injector for the repair/complaint fragment. It fills the inherited
 * RefreshRecyclerFragment fields first, then the fragment's own presenter.
 */
public final class MyServiceControlRepairAndComplaintFragment_MembersInjector implements MembersInjector<MyServiceControlRepairAndComplaintFragment> {
  /**
   * Its generic type matches the fragment's superclass, so it fills the members
   * RefreshRecyclerFragment declares for ListData lists.
   */
  private final MembersInjector<RefreshRecyclerFragment<List<ListData>>> superInjector;
  private final Provider<RepairAndComplaintPresenter> presenterProvider;

  public MyServiceControlRepairAndComplaintFragment_MembersInjector(
      MembersInjector<RefreshRecyclerFragment<List<ListData>>> superInjector,
      Provider<RepairAndComplaintPresenter> presenterProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider surfaces
    // later, as a NullPointerException inside injectMembers.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyServiceControlRepairAndComplaintFragment instance) {
    // The null check comes before superInjector, so a null fragment fails with this message rather
    // than somewhere inside the superclass injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the subclass field, following the class hierarchy.
    superInjector.injectMembers(instance);
    // Each call asks the provider again, so whether fragments share a presenter depends on how
    // that provider is bound.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MyServiceControlRepairAndComplaintFragment> create(
      MembersInjector<RefreshRecyclerFragment<List<ListData>>> superInjector,
      Provider<RepairAndComplaintPresenter> presenterProvider) {
    // This is a static shortcut to the constructor, typed as a MembersInjector of the fragment.
    return new MyServiceControlRepairAndComplaintFragment_MembersInjector(superInjector, presenterProvider);
  }
}
