/*
 * Completes injection of a SignPointListFragment. BaseFragment's injector runs first, and then
 * providers supply presenter, account and eventBus. The collaborators are fixed at construction,
 * and each injectMembers call asks every provider once. The same injector object can therefore
 * serve any number of new fragments.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.signpoint.SignPointListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SignPointListFragment's presenter, account and eventBus fields after BaseFragment's own
 * fields.
 */
public final class SignPointListFragment_MembersInjector implements MembersInjector<SignPointListFragment> {
  private final MembersInjector<BaseFragment> membersInjector;
  /**
   * This supplies the SignPointListPresenter for the presenter field.
   */
  private final Provider<SignPointListPresenter> presenterProvider;
  /**
   * This supplies the AppPreferences for the account field.
   */
  private final Provider<AppPreferences> accountProvider;
  /**
   * This supplies the AddressModel stored in the field named eventBus.
   */
  private final Provider<AddressModel> eventBusProvider;

  public SignPointListFragment_MembersInjector(
      MembersInjector<BaseFragment> membersInjector,
      Provider<SignPointListPresenter> presenterProvider,
      Provider<AppPreferences> accountProvider,
      Provider<AddressModel> eventBusProvider) {  
    // These checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert accountProvider != null;
    this.accountProvider = accountProvider;  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;  
  }

  @Override
  public void injectMembers(SignPointListFragment instance) {  
    // Null instances are rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This runs before the subclass assignments, so the base fields are set before the fragment's
    // own.
    membersInjector.injectMembers(instance);
    // Each provider is asked once per injection, so each fragment gets what its provider returns
    // at that time.
    instance.presenter = presenterProvider.get();  
    instance.account = accountProvider.get();  
    instance.eventBus = eventBusProvider.get();  
  }

  /**
   * This is the static entry used by the component and forwards to the constructor unchanged.
   */
  public static MembersInjector<SignPointListFragment> create(
      MembersInjector<BaseFragment> membersInjector,
      Provider<SignPointListPresenter> presenterProvider,
      Provider<AppPreferences> accountProvider,
      Provider<AddressModel> eventBusProvider) {  
    return new SignPointListFragment_MembersInjector(membersInjector, presenterProvider, accountProvider, eventBusProvider);
  }
}
