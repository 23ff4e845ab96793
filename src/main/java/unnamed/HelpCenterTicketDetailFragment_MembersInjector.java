/*
 * Fills the injectable fields of an existing HelpCenterTicketDetailFragment. injectMembers throws
 * on a null target and runs the BaseFragment injector for the inherited fields. It then sets
 * presenter from a TicketDetailPresenter provider and eventBus from an AddressModel provider, in
 * that order. Both fields are ready only after the call returns.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.helpcenter.HelpCenterTicketDetailFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects HelpCenterTicketDetailFragment: the base fragment members, then the presenter, then the
 * event bus.
 */
public final class HelpCenterTicketDetailFragment_MembersInjector
    implements MembersInjector<HelpCenterTicketDetailFragment> {
  private final MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private final Provider<TicketDetailPresenter> presenterProvider;

  /**
   * Supplies AddressModel values, which are stored in the fragment's eventBus field.
   */
  private final Provider<AddressModel> eventBusProvider;

  public HelpCenterTicketDetailFragment_MembersInjector(
      MembersInjector<BaseFragment> baseFragmentMembersInjector,
      Provider<TicketDetailPresenter> presenterProvider,
      Provider<AddressModel> eventBusProvider) {
    // These asserts are active only with assertions enabled. Otherwise a null provider is stored
    // and fails at injection.
    assert baseFragmentMembersInjector != null;
    this.baseFragmentMembersInjector = baseFragmentMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(HelpCenterTicketDetailFragment instance) {
    // Rejects a null target with an explicit message before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are filled first. The presenter and eventBus are then each taken from their
    // own provider on every injection.
    baseFragmentMembersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Static factory whose argument order matches the constructor: base injector, presenter
   * provider, then eventBus provider.
   */
  public static MembersInjector<HelpCenterTicketDetailFragment> create(
      MembersInjector<BaseFragment> baseFragmentMembersInjector,
      Provider<TicketDetailPresenter> presenterProvider,
      Provider<AddressModel> eventBusProvider) {
    return new HelpCenterTicketDetailFragment_MembersInjector(
        baseFragmentMembersInjector, presenterProvider, eventBusProvider);
  }
}
