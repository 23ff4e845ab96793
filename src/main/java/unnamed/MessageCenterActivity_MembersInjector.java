/*
 * Injects a MessageCenterActivity. The BaseActivity injector runs, then the presenter and
 * AppPreferences providers fill the presenter and userInfo fields. Providers are held instead of
 * values, so each injection gets what their bindings yield at that moment. create wraps the
 * constructor as a static factory.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.message.MessageCenterActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of MessageCenterActivity. The BaseActivity fields are filled first.
 */
public final class MessageCenterActivity_MembersInjector implements MembersInjector<MessageCenterActivity> {
  private final MembersInjector<BaseActivity> baseMembersInjector;

  private final Provider<MessageCenterPresenter> presenterProvider;
  private final Provider<AppPreferences> toolkitProvider;

  public MessageCenterActivity_MembersInjector(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<MessageCenterPresenter> presenterProvider,
      Provider<AppPreferences> toolkitProvider) {
    // The asserts reject null arguments only when assertions are on; with them off, a null fails
    // on first use in injectMembers.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert toolkitProvider != null;
    this.toolkitProvider = toolkitProvider;
  }

  @Override
  public void injectMembers(MessageCenterActivity instance) {
    // This explicit check makes a null activity fail even when asserts are disabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set before the activity's own fields, so these assignments come last.
    baseMembersInjector.injectMembers(instance);
    // The presenter is fetched per call, so two injected activities share one only if the provider
    // is scoped.
    instance.presenter = presenterProvider.get();
    // The field named userInfo is filled from the AppPreferences provider.
    instance.userInfo = toolkitProvider.get();
  }

  public static MembersInjector<MessageCenterActivity> create(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<MessageCenterPresenter> presenterProvider,
      Provider<AppPreferences> toolkitProvider) {
    return new MessageCenterActivity_MembersInjector(
        baseMembersInjector, presenterProvider, toolkitProvider);
  }
}
