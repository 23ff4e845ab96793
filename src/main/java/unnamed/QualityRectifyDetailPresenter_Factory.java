/*
 * Pairs the constructor argument of QualityRectifyDetailPresenter with its field injection. get()
 * asks repositoryProvider for the AppRepository, constructs the presenter, and only then runs
 * membersInjector, so userInfo, uploadService and rectifyDataStore are still unset inside the
 * constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new QualityRectifyDetailPresenter on every get() from its constructor arguments, then injects its members.
 */
public final class QualityRectifyDetailPresenter_Factory implements Factory<QualityRectifyDetailPresenter> {
  private final MembersInjector<QualityRectifyDetailPresenter> membersInjector;
  private final Provider<AppRepository> repositoryProvider;

  public QualityRectifyDetailPresenter_Factory(
      MembersInjector<QualityRectifyDetailPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QualityRectifyDetailPresenter get() {
    QualityRectifyDetailPresenter instance = new QualityRectifyDetailPresenter(repositoryProvider.get());
    // Without this step the presenter would keep its injected fields unset, including those of its
    // BasePresenter part.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<QualityRectifyDetailPresenter> create(
      MembersInjector<QualityRectifyDetailPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    return new QualityRectifyDetailPresenter_Factory(membersInjector, repositoryProvider);
  }
}
