/*
 * Sets the injectable fields of a PropertyNoticeActivity. The base injector fills the BaseActivity
 * part, then one provider each supplies the values for userSession and noticePresenter. create and
 * the constructor both build the injector from these three collaborators, and injectMembers needs
 * a non-null activity.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.message.PropertyNoticeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of PropertyNoticeActivity. The BaseActivity fields are filled first.
 */
public final class PropertyNoticeActivity_MembersInjector
    implements MembersInjector<PropertyNoticeActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;

  private final Provider<AppPreferences> userSessionProvider;
  private final Provider<PropertyNoticePresenter> presenterProvider;

  public PropertyNoticeActivity_MembersInjector(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<AppPreferences> userSessionProvider,
      Provider<PropertyNoticePresenter> presenterProvider) {
    // These asserts run only when assertions are enabled. With them off, a null collaborator is
    // stored anyway and fails later, at its first use in injectMembers.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PropertyNoticeActivity instance) {
    // This explicit check makes a null activity fail even when asserts are disabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector runs first, so the BaseActivity fields are already set when the two
    // subclass fields are assigned.
    baseMembersInjector.injectMembers(instance);
    // The field named userSession receives AppPreferences. The PropertyNoticePresenter goes to
    // noticePresenter.
    instance.userSession = userSessionProvider.get();
    // Each provider's get runs once per injection. Whether two activities share a presenter
    // depends on the provider passed to create.
    instance.noticePresenter = presenterProvider.get();
  }

  public static MembersInjector<PropertyNoticeActivity> create(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<AppPreferences> userSessionProvider,
      Provider<PropertyNoticePresenter> presenterProvider) {
    return new PropertyNoticeActivity_MembersInjector(
        baseMembersInjector, userSessionProvider, presenterProvider);
  }
}
