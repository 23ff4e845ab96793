package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class is an implementation of the {@link dagger.internal.Factory} interface.
 *
 */
public final class QualityCheckTaskListPresenterFactory
    implements Factory<QualityCheckTaskListPresenter> {
  private final MembersInjector<QualityCheckTaskListPresenter> membersInjector;
  private final Provider<AppRepository> apiProvider;

  public QualityCheckTaskListPresenterFactory(
      MembersInjector<QualityCheckTaskListPresenter> membersInjector, Provider<AppRepository> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public QualityCheckTaskListPresenter get() {
    return newPresenter();
  }

  public static Factory<QualityCheckTaskListPresenter> create(
      MembersInjector<QualityCheckTaskListPresenter> membersInjector, Provider<AppRepository> apiProvider) {
    return new QualityCheckTaskListPresenterFactory(membersInjector, apiProvider);
  }

  public QualityCheckTaskListPresenter newPresenter() {
    QualityCheckTaskListPresenter instance =
        new QualityCheckTaskListPresenter(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }
}
