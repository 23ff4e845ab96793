/*
 * Completes injection of a SignPointAddFragment. BaseFragment's injector runs first, and then
 * three providers supply the presenter, the AppPreferences and the AddressModel. All four
 * collaborators are set once, through the constructor or create(). injectMembers can be called for
 * any number of fragments, and each call draws fresh values from the providers.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.signpoint.SignPointAddFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SignPointAddFragment's addPresenter, userInfo and eventBus fields after BaseFragment's own
 * fields.
 */
public final class SignPointAddFragment_MembersInjector implements MembersInjector<SignPointAddFragment> {
  private final MembersInjector<BaseFragment> membersInjector;
  /**
   * This is the source of the SignPointAddPresenter assigned to addPresenter.
   */
  private final Provider<SignPointAddPresenter> presenterProvider;
  /**
   * This is the source of the AppPreferences assigned to userInfo.
   */
  private final Provider<AppPreferences> accountProvider;
  /**
   * This is the source of the AddressModel assigned to the field named eventBus.
   */
  private final Provider<AddressModel> resourceProvider;

  public SignPointAddFragment_MembersInjector(
      MembersInjector<BaseFragment> membersInjector,
      Provider<SignPointAddPresenter> presenterProvider,
      Provider<AppPreferences> accountProvider,
      Provider<AddressModel> resourceProvider) {  
    // These checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert accountProvider != null;
    this.accountProvider = accountProvider;  
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;  
  }

  @Override
  public void injectMembers(SignPointAddFragment instance) {  
    // Null instances are rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment's fields come first, so the assignments below are the last writes to the
    // fragment.
    membersInjector.injectMembers(instance);
    // Each provider is asked once per injection, so every fragment instance gets whatever its
    // provider returns at that moment.
    instance.addPresenter = presenterProvider.get();  
    instance.userInfo = accountProvider.get();  
    instance.eventBus = resourceProvider.get();  
  }

  /**
   * This is the static factory used by the component and only forwards to the constructor.
   */
  public static MembersInjector<SignPointAddFragment> create(
      MembersInjector<BaseFragment> membersInjector,
      Provider<SignPointAddPresenter> presenterProvider,
      Provider<AppPreferences> accountProvider,
      Provider<AddressModel> resourceProvider) {  
    return new SignPointAddFragment_MembersInjector(membersInjector, presenterProvider, accountProvider, resourceProvider);
  }
}
