/*
 * Builds MyServiceControlPresenter instances for Dagger. get() constructs one with the
 * AppRepository from mAppRepositoryProvider and then hands it to membersInjector. The two
 * collaborators are stored once and reused by every call, and create is a static shortcut to the
 * constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for MyServiceControlPresenter. Nothing is cached, so every get() yields a
 * new presenter with its own repository lookup.
 */
public final class MyServiceControlPresenter_Factory
    implements Factory<MyServiceControlPresenter> {
  /**
   * This runs on each new presenter after its constructor returns.
   */
  private final MembersInjector<MyServiceControlPresenter> membersInjector;
  /**
   * This is asked for an AppRepository on every get(), once per presenter built.
   */
  private final Provider<AppRepository> mAppRepositoryProvider;

  public MyServiceControlPresenter_Factory(
      MembersInjector<MyServiceControlPresenter> membersInjector,
      Provider<AppRepository> mAppRepositoryProvider) {
    // These asserts are checked only when assertions are enabled, and null arguments pass through
    // otherwise.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mAppRepositoryProvider != null;
    this.mAppRepositoryProvider = mAppRepositoryProvider;
  }

  @Override
  public MyServiceControlPresenter get() {
    // Constructor injection comes first, and member injection follows on the built object.
    MyServiceControlPresenter presenter =
        new MyServiceControlPresenter(mAppRepositoryProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MyServiceControlPresenter> create(
      MembersInjector<MyServiceControlPresenter> membersInjector,
      Provider<AppRepository> mAppRepositoryProvider) {
    // This only forwards to the constructor and returns the generic Factory type.
    return new MyServiceControlPresenter_Factory(membersInjector, mAppRepositoryProvider);
  }
}
