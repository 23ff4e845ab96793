/*
 * Completes injection of a MyServiceControlHistoricalCallFragment, a RefreshRecyclerFragment over
 * a list of ServiceControlHistoricalListData. injectMembers checks for null, lets baseInjector
 * fill the inherited members, and then assigns a HistoricalCallPresenter to historyPresenter. Both
 * collaborators are stored at construction and shared by every injection this instance performs.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.ServiceControlHistoricalListData;
import com.jalnovia.propertycommunity.ui.callcenter.MyServiceControlHistoricalCallFragment;
import com.jalnovia.propertycommunity.ui.devices.RefreshRecyclerFragment;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * Injects MyServiceControlHistoricalCallFragment, setting its RefreshRecyclerFragment fields first
 * and then the HistoricalCallPresenter.
 */
public final class MyServiceControlHistoricalCallFragment_MembersInjector implements MembersInjector<MyServiceControlHistoricalCallFragment> {
  /**
   * Its generic type matches the fragment's superclass, so it covers the members
   * RefreshRecyclerFragment declares for historical-call lists.
   */
  private final MembersInjector<RefreshRecyclerFragment<List<ServiceControlHistoricalListData>>> baseInjector;

  private final Provider<HistoricalCallPresenter> presenterProvider;

  public MyServiceControlHistoricalCallFragment_MembersInjector(
      MembersInjector<RefreshRecyclerFragment<List<ServiceControlHistoricalListData>>> baseInjector,
      Provider<HistoricalCallPresenter> presenterProvider) {
    // These asserts are checked only when assertions are enabled. Otherwise null arguments pass
    // through and fail later, when injectMembers calls them.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyServiceControlHistoricalCallFragment instance) {
    // A null fragment is rejected with a clear message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before historyPresenter. Keep this order when adding fields.
    baseInjector.injectMembers(instance);
    // Each injection asks the provider again, and its scope decides whether instances are shared.
    instance.historyPresenter = presenterProvider.get();
  }

  public static MembersInjector<MyServiceControlHistoricalCallFragment> create(
      MembersInjector<RefreshRecyclerFragment<List<ServiceControlHistoricalListData>>> baseInjector,
      Provider<HistoricalCallPresenter> presenterProvider) {
    // This only forwards to the constructor and returns the generic MembersInjector type.
    return new MyServiceControlHistoricalCallFragment_MembersInjector(baseInjector, presenterProvider);
  }
}
