/*
 * Fills the injectable fields of a registration detail fragment. injectMembers delegates to
 * injectFragment, which first lets the base injector fill the BaseFragment fields and then takes a
 * presenter from the provider. Dagger obtains the injector through create, passing both
 * collaborators it has already built.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.visitor.VisitorRegistrationDetailFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for the registration detail fragment. It runs the BaseFragment injection
 * and then sets the presenter.
 */
public final class VisitorRegistrationDetailFragment_MembersInjector implements MembersInjector<VisitorRegistrationDetailFragment> {
  private final MembersInjector<BaseFragment> baseMembersInjector;

  private final Provider<VisitorRegistrationDetailPresenter> presenterProvider;

  public VisitorRegistrationDetailFragment_MembersInjector(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<VisitorRegistrationDetailPresenter> presenterProvider) {
    // Both asserts run only when assertions are enabled. Otherwise a null collaborator fails
    // later, at the first injection.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(VisitorRegistrationDetailFragment instance) {
    // This goes through injectFragment, so the null check and the superclass-first order apply
    // here too.
    injectFragment(instance);
  }

  public static MembersInjector<VisitorRegistrationDetailFragment> create(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<VisitorRegistrationDetailPresenter> presenterProvider) {
    return new VisitorRegistrationDetailFragment_MembersInjector(baseMembersInjector, presenterProvider);
  }

  /**
   * A null instance is rejected before anything is injected. Superclass fields are filled before
   * the presenter. The presenter field must not be private for this assignment to compile.
   */
  public void injectFragment(VisitorRegistrationDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    // The provider is asked again for each fragment, so whether fragments share a presenter
    // depends on that provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
