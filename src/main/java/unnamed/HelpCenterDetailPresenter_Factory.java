/*
 * Provides HelpCenterDetailPresenter instances to the dependency graph. get() pulls an
 * AppRepository from repositoryProvider, passes it to the constructor, and then lets
 * membersInjector complete the instance. No instance is kept, so each get() yields a new
 * presenter.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a HelpCenterDetailPresenter from the repository provider. It then runs member injection
 * on the new instance.
 */
public final class HelpCenterDetailPresenter_Factory implements Factory<HelpCenterDetailPresenter> {
  private final MembersInjector<HelpCenterDetailPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  public HelpCenterDetailPresenter_Factory(
      MembersInjector<HelpCenterDetailPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    // These asserts are checked only when assertions are enabled. Otherwise a null is stored and
    // fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HelpCenterDetailPresenter get() {
    // Constructor injection comes first, so the repository is set before any injected members are
    // filled.
    HelpCenterDetailPresenter presenter = new HelpCenterDetailPresenter(repositoryProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static factory with the same result as calling the constructor.
   */
  public static Factory<HelpCenterDetailPresenter> create(
      MembersInjector<HelpCenterDetailPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    return new HelpCenterDetailPresenter_Factory(membersInjector, repositoryProvider);
  }
}
