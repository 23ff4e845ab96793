/*
 * Dagger factory for TicketDetailRatingPresenter. Every get() makes a new presenter from a freshly
 * provided repository and then runs the members injector on it. create builds the factory from its
 * two dependencies.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Nothing is cached; two get() calls return two distinct presenters.
 */
public final class TicketDetailRatingPresenter_Factory implements Factory<TicketDetailRatingPresenter> {
  private final MembersInjector<TicketDetailRatingPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  public TicketDetailRatingPresenter_Factory(
      MembersInjector<TicketDetailRatingPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    // These checks run only with Java assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TicketDetailRatingPresenter get() {
    // Constructor injection comes first, so the repository is set before any injected members are
    // filled.
    TicketDetailRatingPresenter presenter = new TicketDetailRatingPresenter(repositoryProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<TicketDetailRatingPresenter> create(
      MembersInjector<TicketDetailRatingPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    // Static entry point that pairs the injector and the repository provider.
    return new TicketDetailRatingPresenter_Factory(membersInjector, repositoryProvider);
  }
}
