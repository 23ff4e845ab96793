/*
 * Sets an InspectionDetailFragment's injected fields: the BaseFragment injector runs first, then
 * presenter and eventBus are each filled from their provider. The three collaborators are fixed
 * when the injector is built, and each injectMembers call fetches fresh values from the providers.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.devices.InspectionDetailFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills InspectionDetailFragment's presenter and event-bus holder after the BaseFragment members.
 */
public final class InspectionDetailFragment_MembersInjector implements MembersInjector<InspectionDetailFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<InspectionDetailPresenter> presenterProvider;

  /**
   * Supplies the AddressModel that is assigned to the fragment's eventBus field.
   */
  private final Provider<AddressModel> eventBusProvider;

  public InspectionDetailFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<InspectionDetailPresenter> presenterProvider,
      Provider<AddressModel> eventBusProvider) {
    // Assertions only; with them disabled a null collaborator is kept and fails at injection time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(InspectionDetailFragment instance) {
    // A null fragment is rejected before the base injector or any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<InspectionDetailFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<InspectionDetailPresenter> presenterProvider,
      Provider<AddressModel> eventBusProvider) {
    return new InspectionDetailFragment_MembersInjector(supertypeInjector, presenterProvider, eventBusProvider);
  }
}
