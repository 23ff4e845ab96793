/*
 * Builds WhiteNodePresenter instances for the dependency graph: get() takes an AppRepository from
 * its provider, passes it to the presenter's constructor, then hands the new object to the members
 * injector. create() is the static entry point that wires both dependencies into a factory.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for WhiteNodePresenter. Nothing is cached, so every get() yields a
 * new presenter with its own repository lookup.
 */
public final class WhiteNodePresenter_Factory
    implements Factory<WhiteNodePresenter> {
  private final MembersInjector<WhiteNodePresenter> membersInjector;
  /**
   * Queried once per get(), so each presenter receives whatever repository the provider returns at
   * that moment.
   */
  private final Provider<AppRepository> mAppRepositoryProvider;

  public WhiteNodePresenter_Factory(
      MembersInjector<WhiteNodePresenter> membersInjector,
      Provider<AppRepository> mAppRepositoryProvider) {
    // These asserts are checked only when assertions are enabled, and null arguments pass through
    // otherwise.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mAppRepositoryProvider != null;
    this.mAppRepositoryProvider = mAppRepositoryProvider;
  }

  @Override
  public WhiteNodePresenter get() {
    // Constructor injection comes first, and member injection follows on the built object.
    WhiteNodePresenter presenter =
        new WhiteNodePresenter(mAppRepositoryProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<WhiteNodePresenter> create(
      MembersInjector<WhiteNodePresenter> membersInjector,
      Provider<AppRepository> mAppRepositoryProvider) {
    // Plain delegation to the constructor, so the same assertion checks apply.
    return new WhiteNodePresenter_Factory(membersInjector, mAppRepositoryProvider);
  }
}
