/*
 * Sets the injected fields of MyAuditListFragment. create() builds the injector from a
 * BaseFragment injector and two providers. injectMembers() first hands the fragment to the base
 * injector, then assigns mPresenter and userSession directly from their providers. Each call asks
 * the providers again and overwrites both fields.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.meetingroom.MyAuditListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of MyAuditListFragment. Base-class fields are injected first, then the
 * presenter, then the user session.
 */
public final class MyAuditListFragment_MembersInjector implements MembersInjector<MyAuditListFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<MyScheduledPresenter> presenterProvider;
  private final Provider<AppPreferences> userSessionProvider;

  public MyAuditListFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<MyScheduledPresenter> presenterProvider,
      Provider<AppPreferences> userSessionProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument is stored and
    // fails later, at the first injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<MyAuditListFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<MyScheduledPresenter> presenterProvider,
      Provider<AppPreferences> userSessionProvider) {
    return new MyAuditListFragment_MembersInjector(baseInjector, presenterProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(MyAuditListFragment instance) {
    // A null fragment is refused before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      baseInjector.injectMembers(instance);
      instance.mPresenter = presenterProvider.get();
      instance.userSession = userSessionProvider.get();
    }
  }
}
