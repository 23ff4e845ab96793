/*
 * Injects an AddVisitorRegistrationFragment for Dagger: the base class members first, then the
 * fragment's presenter field from the provider.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.visitor.AddVisitorRegistrationFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddVisitorRegistrationFragment_MembersInjector implements MembersInjector<AddVisitorRegistrationFragment> {
  private final MembersInjector<BaseFragment> baseMembersInjector;

  private final Provider<AddVisitorRegistrationPresenter> presenterProvider;

  public AddVisitorRegistrationFragment_MembersInjector(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<AddVisitorRegistrationPresenter> presenterProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null argument passes
    // here and fails later, at injection.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AddVisitorRegistrationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected before the presenter, in superclass-to-subclass order.
    baseMembersInjector.injectMembers(instance);
    // get() is called once per injected instance, so whether fragments share a presenter depends
    // on the provider.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AddVisitorRegistrationFragment> create(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<AddVisitorRegistrationPresenter> presenterProvider) {
    return new AddVisitorRegistrationFragment_MembersInjector(baseMembersInjector, presenterProvider);
  }
}
