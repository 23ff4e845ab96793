/*
 * Fills the fields of a registration record list fragment. injectMembers hands off to
 * injectFragment, which lets the base injector fill the fields of the generic
 * RefreshRecyclerFragment parent and then stores a presenter from the provider. The base
 * injector's type argument, a list of record data, must match the parent's type exactly. Otherwise
 * passing the fragment to it would not compile.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.VisitorRegistrationRecordData;
import com.jalnovia.propertycommunity.ui.devices.RefreshRecyclerFragment;
import com.jalnovia.propertycommunity.ui.visitor.VisitorRegistrationRecordFragment;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * Dagger members injector for the registration record list fragment. It runs the
 * RefreshRecyclerFragment injection and then sets the presenter.
 */
public final class VisitorRegistrationRecordFragment_MembersInjector implements MembersInjector<VisitorRegistrationRecordFragment> {
  /**
   * Injects the fields of the RefreshRecyclerFragment superclass typed for a list of registration
   * records.
   */
  private final MembersInjector<RefreshRecyclerFragment<List<VisitorRegistrationRecordData>>> baseMembersInjector;

  /**
   * The provider is asked for a presenter once per injected fragment.
   */
  private final Provider<VisitorRegistrationRecordPresenter> presenterProvider;

  public VisitorRegistrationRecordFragment_MembersInjector(
      MembersInjector<RefreshRecyclerFragment<List<VisitorRegistrationRecordData>>> baseMembersInjector,
      Provider<VisitorRegistrationRecordPresenter> presenterProvider) {
    // The asserts run only when assertions are enabled. Without them, a null collaborator fails at
    // the first injection instead.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(VisitorRegistrationRecordFragment instance) {
    // This goes through injectFragment, so the null check and the parent-first order apply here as
    // well.
    injectFragment(instance);
  }

  public static MembersInjector<VisitorRegistrationRecordFragment> create(
      MembersInjector<RefreshRecyclerFragment<List<VisitorRegistrationRecordData>>> baseMembersInjector,
      Provider<VisitorRegistrationRecordPresenter> presenterProvider) {
    return new VisitorRegistrationRecordFragment_MembersInjector(baseMembersInjector, presenterProvider);
  }

  /**
   * A null instance is rejected before anything is injected. Superclass fields are filled before
   * the presenter. The presenter field must not be private for the assignment.
   */
  public void injectFragment(VisitorRegistrationRecordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    // Set last, so the presenter is in place only after the parent's fields are filled.
    instance.presenter = presenterProvider.get();
  }
}
