/*
 * Dagger members injector for ComplainConditionSelectFragment: it runs the BaseFragment injector,
 * then sets presenter from a ComplainConditionPresenter provider and userSession from an
 * AppPreferences provider. The base step goes first so inherited fields are set before the
 * subclass's. Each call asks the providers again.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.complain.ComplainConditionSelectFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComplainConditionSelectFragment_MembersInjector implements MembersInjector<ComplainConditionSelectFragment> {
  private final MembersInjector<BaseFragment> baseInjector;

  private final Provider<ComplainConditionPresenter> presenterProvider;

  private final Provider<AppPreferences> userSessionProvider;

  public ComplainConditionSelectFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<ComplainConditionPresenter> presenterProvider,
      Provider<AppPreferences> userSessionProvider) {
    // These asserts only run with assertions enabled; otherwise a null provider fails on first
    // use.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(ComplainConditionSelectFragment instance) {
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
  public static MembersInjector<ComplainConditionSelectFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<ComplainConditionPresenter> presenterProvider,
      Provider<AppPreferences> userSessionProvider) {
    return new ComplainConditionSelectFragment_MembersInjector(baseInjector, presenterProvider, userSessionProvider);
  }
}
