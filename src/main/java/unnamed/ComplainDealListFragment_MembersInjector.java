/*
 * Dagger members injector for ComplainDealListFragment: the BaseFragment injector runs first, then
 * presenter and userSession are set from their providers. It takes the same ComplainListPresenter
 * type that the check-list fragment's injector uses. Each call asks the provider again, so whether
 * the presenter is shared depends on the provider's scope.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.complain.ComplainDealListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComplainDealListFragment_MembersInjector implements MembersInjector<ComplainDealListFragment> {
  private final MembersInjector<BaseFragment> baseInjector;

  private final Provider<ComplainListPresenter> presenterProvider;

  private final Provider<AppPreferences> userSessionProvider;

  public ComplainDealListFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<ComplainListPresenter> presenterProvider,
      Provider<AppPreferences> userSessionProvider) {
    // These asserts only run with assertions enabled; otherwise a null provider fails on first
    // injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(ComplainDealListFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.userSession = userSessionProvider.get();
  }

  /**
   * Static entry the component uses; same as calling the constructor.
   */
  public static MembersInjector<ComplainDealListFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<ComplainListPresenter> presenterProvider,
      Provider<AppPreferences> userSessionProvider) {
    return new ComplainDealListFragment_MembersInjector(baseInjector, presenterProvider, userSessionProvider);
  }
}
