/*
 * Dagger members injector for ComplainCheckListFragment: it runs the BaseFragment injector first,
 * then sets the presenter and userSession fields from their providers. Each injectMembers call
 * asks the providers again, so whether the fragment gets a shared or a new presenter depends on
 * the provider's scope. create is the static entry used to build it.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.complain.ComplainCheckListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComplainCheckListFragment_MembersInjector implements MembersInjector<ComplainCheckListFragment> {
  private final MembersInjector<BaseFragment> baseInjector;

  private final Provider<ComplainListPresenter> presenterProvider;

  private final Provider<AppPreferences> userSessionProvider;

  public ComplainCheckListFragment_MembersInjector(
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
  public void injectMembers(ComplainCheckListFragment instance) {
    // Rejects null before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.userSession = userSessionProvider.get();
  }

  public static MembersInjector<ComplainCheckListFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<ComplainListPresenter> presenterProvider,
      Provider<AppPreferences> userSessionProvider) {
    return new ComplainCheckListFragment_MembersInjector(baseInjector, presenterProvider, userSessionProvider);
  }
}
