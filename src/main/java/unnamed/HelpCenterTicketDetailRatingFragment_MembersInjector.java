/*
 * Completes an existing HelpCenterTicketDetailRatingFragment for the dependency graph.
 * injectMembers throws on a null target and runs the BaseFragment injector for the inherited
 * fields. It then sets eventBus from an AddressModel provider and ratingPresenter from a
 * TicketDetailRatingPresenter provider. Unlike the ticket detail injector, it sets eventBus before
 * the presenter.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.helpcenter.HelpCenterTicketDetailRatingFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects HelpCenterTicketDetailRatingFragment: the base fragment members, then the event bus,
 * then the rating presenter.
 */
public final class HelpCenterTicketDetailRatingFragment_MembersInjector
    implements MembersInjector<HelpCenterTicketDetailRatingFragment> {
  private final MembersInjector<BaseFragment> baseFragmentMembersInjector;

  /**
   * Supplies AddressModel values, which are stored in the fragment's eventBus field.
   */
  private final Provider<AddressModel> eventBusProvider;

  private final Provider<TicketDetailRatingPresenter> ratingPresenterProvider;

  public HelpCenterTicketDetailRatingFragment_MembersInjector(
      MembersInjector<BaseFragment> baseFragmentMembersInjector,
      Provider<AddressModel> eventBusProvider,
      Provider<TicketDetailRatingPresenter> ratingPresenterProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider is stored and fails when
    // injectMembers reaches it.
    assert baseFragmentMembersInjector != null;
    this.baseFragmentMembersInjector = baseFragmentMembersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert ratingPresenterProvider != null;
    this.ratingPresenterProvider = ratingPresenterProvider;
  }

  @Override
  public void injectMembers(HelpCenterTicketDetailRatingFragment instance) {
    // Rejects a null target with an explicit message before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are filled first. Each own field is then taken from its provider on every
    // injection.
    baseFragmentMembersInjector.injectMembers(instance);
    instance.eventBus = eventBusProvider.get();
    instance.ratingPresenter = ratingPresenterProvider.get();
  }

  /**
   * Static factory. As in the constructor, the eventBus provider comes before the rating presenter
   * provider.
   */
  public static MembersInjector<HelpCenterTicketDetailRatingFragment> create(
      MembersInjector<BaseFragment> baseFragmentMembersInjector,
      Provider<AddressModel> eventBusProvider,
      Provider<TicketDetailRatingPresenter> ratingPresenterProvider) {
    return new HelpCenterTicketDetailRatingFragment_MembersInjector(
        baseFragmentMembersInjector, eventBusProvider, ratingPresenterProvider);
  }
}
