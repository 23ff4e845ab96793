package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class is an implementation of the {@link dagger.internal.Factory} interface.
 *
 */
public final class QualityCheckScorePresenterFactory implements Factory<QualityCheckScorePresenter> {
  /**
   * The factory first builds the presenter through its constructor and then fills in the injected
   * fields.
   */
  private final MembersInjector<QualityCheckScorePresenter> membersInjector;
  private final Provider<AppRepository> apiProvider;

  public QualityCheckScorePresenterFactory(
      MembersInjector<QualityCheckScorePresenter> membersInjector, Provider<AppRepository> apiProvider) {
    // assert only checks when assertions are enabled. Without them, a null provider fails later,
    // at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public QualityCheckScorePresenter get() {
    // Every call builds a new presenter. This factory adds no caching.
    return newPresenter();
  }

  public static Factory<QualityCheckScorePresenter> create(
      MembersInjector<QualityCheckScorePresenter> membersInjector,
      Provider<AppRepository> apiProvider) {
        return new QualityCheckScorePresenterFactory(membersInjector, apiProvider);    
  }

  public QualityCheckScorePresenter newPresenter() {
    QualityCheckScorePresenter instance = new QualityCheckScorePresenter(apiProvider.get());
    // The fields are injected after the constructor returns, so session, pictureRepository and
    // configStore are still null inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
