package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the presenter in two steps: constructor injection of the repository, then field injection
 * of the rest.
 */
public final class QualityRectifyDetailPresenterFactory implements Factory<QualityRectifyDetailPresenter> {
  private final MembersInjector<QualityRectifyDetailPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  public QualityRectifyDetailPresenterFactory(
      MembersInjector<QualityRectifyDetailPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {  
    // These asserts run only with assertions enabled. Otherwise a null is kept and fails at the
    // first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QualityRectifyDetailPresenter get() {  
    return createPresenter();
  }

  public QualityRectifyDetailPresenter createPresenter() {   //not null
    QualityRectifyDetailPresenter instance =   new QualityRectifyDetailPresenter(
        repositoryProvider.get()      );
    // Fields are injected after construction, so the constructor must not use userInfo or
    // rectifyDataStore.
    membersInjector.injectMembers(instance);  
    return instance;
  }

  public static Factory<QualityRectifyDetailPresenter> create(MembersInjector<QualityRectifyDetailPresenter> membersInjector, Provider<AppRepository> repositoryProvider) {
    return new QualityRectifyDetailPresenterFactory(membersInjector , repositoryProvider);
  }
}
