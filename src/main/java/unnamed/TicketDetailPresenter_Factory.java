/*
 * Every get() goes through createInstance and builds a new TicketDetailPresenter, so no instance
 * is cached or shared. The repository provider is asked again on each call. create is the static
 * way to build the factory from its two dependencies.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. It constructs the presenter with a repository from the provider, then runs the
 * members injector on it.
 */
public final class TicketDetailPresenter_Factory implements Factory<TicketDetailPresenter> {
  /**
   * Applied to each new presenter after its constructor has run.
   */
  private final MembersInjector<TicketDetailPresenter> ticketDetailPresenterMembersInjector;

  /**
   * Asked once per get(), so each presenter receives whatever the provider returns at that moment.
   */
  private final Provider<AppRepository> repositoryProvider;

  public TicketDetailPresenter_Factory(
      MembersInjector<TicketDetailPresenter> ticketDetailPresenterMembersInjector,
      Provider<AppRepository> repositoryProvider) {
    // Null checks hold only when assertions are enabled.
    assert ticketDetailPresenterMembersInjector != null;
    this.ticketDetailPresenterMembersInjector = ticketDetailPresenterMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TicketDetailPresenter get() {
    // Delegates so the construction and injection order lives in one place.
    return createInstance();
  }

  /**
   * Field injection runs after the constructor, on the finished instance.
   */
  private TicketDetailPresenter createInstance() {
    TicketDetailPresenter ticketDetailPresenter =
        new TicketDetailPresenter(repositoryProvider.get());
    ticketDetailPresenterMembersInjector.injectMembers(ticketDetailPresenter);
    return ticketDetailPresenter;
  }

  public static Factory<TicketDetailPresenter> create(
      MembersInjector<TicketDetailPresenter> ticketDetailPresenterMembersInjector,
      Provider<AppRepository> repositoryProvider) {
    // Static entry point that pairs the injector and the repository provider.
    return new TicketDetailPresenter_Factory(ticketDetailPresenterMembersInjector, repositoryProvider);
  }
}
