/*
 * Completes injection of a MyServiceControlCostInfoFragment, a RefreshRecyclerFragment over a list
 * of MyServiceControlCostType. injectMembers rejects null, sends the inherited members through
 * baseInjector, and then assigns a CostInfoPresenter to the fragment's presenter field. Both
 * collaborators are held from construction and reused for every fragment injected.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.MyServiceControlCostType;
import com.jalnovia.propertycommunity.ui.callcenter.MyServiceControlCostInfoFragment;
import com.jalnovia.propertycommunity.ui.devices.RefreshRecyclerFragment;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * Injects the fragment's RefreshRecyclerFragment fields, then its CostInfoPresenter.
 */
public final class MyServiceControlCostInfoFragment_MembersInjector implements MembersInjector<MyServiceControlCostInfoFragment> {
  /**
   * Its type parameter matches the fragment's superclass, so it fills the members declared on
   * RefreshRecyclerFragment for cost-type lists.
   */
  private final MembersInjector<RefreshRecyclerFragment<List<MyServiceControlCostType>>> baseInjector;

  private final Provider<CostInfoPresenter> presenterProvider;

  public MyServiceControlCostInfoFragment_MembersInjector(
      MembersInjector<RefreshRecyclerFragment<List<MyServiceControlCostType>>> baseInjector,
      Provider<CostInfoPresenter> presenterProvider) {
    // These asserts are checked only when assertions are enabled, so null arguments can otherwise
    // be stored and fail later at injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyServiceControlCostInfoFragment instance) {
    // A null fragment fails here with a clear message instead of deep inside baseInjector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before presenter. Keep this order if more fields are added.
    baseInjector.injectMembers(instance);
    // The presenter comes from presenterProvider, so its lifetime follows that provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MyServiceControlCostInfoFragment> create(
      MembersInjector<RefreshRecyclerFragment<List<MyServiceControlCostType>>> baseInjector,
      Provider<CostInfoPresenter> presenterProvider) {
    // This is the same as calling the constructor, returned as the generic MembersInjector type.
    return new MyServiceControlCostInfoFragment_MembersInjector(baseInjector, presenterProvider);
  }
}
