/*
 * Dagger member injection for CompnayDialogFragment. injectMembers first hands the instance to the
 * DialogFragment injector, then sets userInfo and presenter from their providers, so inherited
 * fields are filled before the fragment's own. The static create method is a shorthand for the
 * three-argument constructor.
 */
package unnamed;

import android.support.v4.app.DialogFragment;
import com.jalnovia.propertycommunity.ui.main.CompnayDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the company dialog's session and home presenter.
 */
public final class CompnayDialogFragment_MembersInjector implements MembersInjector<CompnayDialogFragment> {
  private final MembersInjector<DialogFragment> supertypeInjector;
  private final Provider<AppPreferences> userInfoProvider;
  private final Provider<HomePresenter> presenterProvider;

  public CompnayDialogFragment_MembersInjector(
      MembersInjector<DialogFragment> supertypeInjector,
      Provider<AppPreferences> userInfoProvider,
      Provider<HomePresenter> presenterProvider) {
    // These asserts check only when assertions are enabled; otherwise a null collaborator is
    // stored here and fails on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CompnayDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This runs first, so if the supertype injection throws, userInfo and presenter stay unset.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() on both providers again; the provider's binding decides whether
    // the object is shared or new.
    instance.userInfo = userInfoProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<CompnayDialogFragment> create(
      MembersInjector<DialogFragment> supertypeInjector,
      Provider<AppPreferences> userInfoProvider,
      Provider<HomePresenter> presenterProvider) {
    return new CompnayDialogFragment_MembersInjector(supertypeInjector, userInfoProvider, presenterProvider);
  }
}
