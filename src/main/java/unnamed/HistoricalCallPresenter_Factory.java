/*
 * Builds HistoricalCallPresenter instances for Dagger. get() pulls an AppRepository from the
 * provider, passes it to the constructor, then runs the members injector on the new object. Both
 * collaborators are fixed at construction and never change.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a HistoricalCallPresenter from the repository provider. Nothing is cached
 * here, so each get() returns a new presenter.
 */
public final class HistoricalCallPresenter_Factory implements Factory<HistoricalCallPresenter> {
  /**
   * Runs field injection on each presenter that get() builds.
   */
  private final MembersInjector<HistoricalCallPresenter> membersInjector;
  private final Provider<AppRepository> mAppRepositoryProvider;

  public HistoricalCallPresenter_Factory(
      MembersInjector<HistoricalCallPresenter> membersInjector,
      Provider<AppRepository> mAppRepositoryProvider) {
    // The asserts catch null collaborators only when assertions are enabled; otherwise a null
    // shows up as a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mAppRepositoryProvider != null;
    this.mAppRepositoryProvider = mAppRepositoryProvider;
  }

  @Override
  public HistoricalCallPresenter get() {
    // The repository goes in through the constructor, and member injection runs on the finished
    // object afterwards.
    HistoricalCallPresenter presenter = new HistoricalCallPresenter(mAppRepositoryProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<HistoricalCallPresenter> create(
      MembersInjector<HistoricalCallPresenter> membersInjector,
      Provider<AppRepository> mAppRepositoryProvider) {
    return new HistoricalCallPresenter_Factory(membersInjector, mAppRepositoryProvider);
  }
}
