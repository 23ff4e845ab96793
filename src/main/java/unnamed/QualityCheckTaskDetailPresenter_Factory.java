/*
 * Supplies QualityCheckTaskDetailPresenter objects on request. The repository for the constructor
 * comes from apiProvider, and field injection is left to membersInjector. get and newPresenter
 * give the same result, and create only wraps the constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class is an implementation of the {@link dagger.internal.Factory} interface.
 *
 */
public final class QualityCheckTaskDetailPresenter_Factory implements Factory<QualityCheckTaskDetailPresenter> {
  /**
   * The factory first builds the presenter through its constructor and then fills in the injected
   * fields.
   */
  private final MembersInjector<QualityCheckTaskDetailPresenter> membersInjector;
  /**
   * Asked once for each presenter built, so each presenter gets whatever AppRepository this
   * provider returns at that moment.
   */
  private final Provider<AppRepository> apiProvider;

  public QualityCheckTaskDetailPresenter_Factory(
      MembersInjector<QualityCheckTaskDetailPresenter> membersInjector, Provider<AppRepository> apiProvider) {
    // assert only checks when assertions are enabled. Without them, a null provider fails later,
    // at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public QualityCheckTaskDetailPresenter get() {
    // Every call builds a new presenter. This factory adds no caching.
    return newPresenter();
  }

  public static Factory<QualityCheckTaskDetailPresenter> create(
      MembersInjector<QualityCheckTaskDetailPresenter> membersInjector,
      Provider<AppRepository> apiProvider) {
        // create does the same as calling the constructor and adds no checks of its own.
        return new QualityCheckTaskDetailPresenter_Factory(membersInjector, apiProvider);    
  }

  /**
   * This is public so it can be called directly as well as through get. Both paths go through the
   * same two steps.
   */
  public QualityCheckTaskDetailPresenter newPresenter() {
    QualityCheckTaskDetailPresenter instance = new QualityCheckTaskDetailPresenter(apiProvider.get());
    // The fields are injected after the constructor returns, so session, apiService and
    // localStore are still null inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
