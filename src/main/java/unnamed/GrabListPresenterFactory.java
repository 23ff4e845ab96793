package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a GrabListPresenter with its repository. It then runs member injection on the new
 * instance.
 */
public final class GrabListPresenterFactory implements Factory<GrabListPresenter> {
  private final MembersInjector<GrabListPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  public GrabListPresenterFactory(
      MembersInjector<GrabListPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GrabListPresenter get() {
    // The constructor gets the repository, and membersInjector fills any injected members
    // afterwards.
    GrabListPresenter presenter = new GrabListPresenter(repositoryProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<GrabListPresenter> create(
      MembersInjector<GrabListPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    return new GrabListPresenterFactory(membersInjector, repositoryProvider);
  }
}
