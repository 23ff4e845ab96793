/*
 * Field injector for RegisterFragment. create builds it from the BaseFragment injector and an
 * AppPreferences provider. injectMembers fills the inherited fields, then takes userInfo from the
 * provider.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.signin.RegisterFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets RegisterFragment's session after the BaseFragment members.
 */
public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<AppPreferences> userInfoProvider;

  public RegisterFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<AppPreferences> userInfoProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider surfaces at
    // the first injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    // A null fragment is rejected before the supertype injector or the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.userInfo = userInfoProvider.get();
  }

  public static MembersInjector<RegisterFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<AppPreferences> userInfoProvider) {
    return new RegisterFragment_MembersInjector(supertypeInjector, userInfoProvider);
  }
}
