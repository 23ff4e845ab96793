/*
 * Assigns MrMessageActivity its AppPreferences and its MrMessagePresenter, after the base injector
 * has filled BaseActivity's fields. The three collaborators arrive through the constructor or
 * through create(), are checked only by asserts, and are read again on every injectMembers call.
 * Nothing here keeps state between calls besides the three final references.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.message.MrMessageActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of MrMessageActivity. The BaseActivity fields are filled first.
 */
public final class MrMessageActivity_MembersInjector implements MembersInjector<MrMessageActivity> {
  /**
   * Handles the superclass fields, so this class only assigns the two fields MrMessageActivity
   * declares itself.
   */
  private final MembersInjector<BaseActivity> baseMembersInjector;

  private final Provider<AppPreferences> userSessionProvider;
  private final Provider<MrMessagePresenter> presenterProvider;

  public MrMessageActivity_MembersInjector(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<AppPreferences> userSessionProvider,
      Provider<MrMessagePresenter> presenterProvider) {
    // These asserts guard only when assertions are enabled; otherwise a null argument fails at its
    // first use inside injectMembers.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MrMessageActivity instance) {
    // This explicit check makes a null activity fail even when asserts are disabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If this base call throws, neither userSession nor messagePresenter is assigned.
    baseMembersInjector.injectMembers(instance);
    // The field named userSession receives AppPreferences. The MrMessagePresenter goes to
    // messagePresenter.
    instance.userSession = userSessionProvider.get();
    instance.messagePresenter = presenterProvider.get();
  }

  public static MembersInjector<MrMessageActivity> create(
      MembersInjector<BaseActivity> baseMembersInjector,
      Provider<AppPreferences> userSessionProvider,
      Provider<MrMessagePresenter> presenterProvider) {
    // Same arguments, in the same order, as the constructor.
    return new MrMessageActivity_MembersInjector(
        baseMembersInjector, userSessionProvider, presenterProvider);
  }
}
