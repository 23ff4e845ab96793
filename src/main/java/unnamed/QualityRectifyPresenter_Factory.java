/*
 * Supplies QualityRectifyPresenter instances, a new one for every get(), since get() only
 * delegates to createPresenter and nothing is cached. create and the constructor just store the
 * members injector and the repository provider. The repository is requested from its provider once
 * per presenter.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the presenter in two steps: constructor injection of the repository, then field injection
 * of the rest.
 */
public final class QualityRectifyPresenter_Factory implements Factory<QualityRectifyPresenter> {
  private final MembersInjector<QualityRectifyPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  public QualityRectifyPresenter_Factory(
      MembersInjector<QualityRectifyPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {  
    // These asserts run only with assertions enabled. Otherwise a null is kept and fails at the
    // first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QualityRectifyPresenter get() {  
    // Calling createPresenter directly gives the same result as get().
    return createPresenter();
  }

  public QualityRectifyPresenter createPresenter() {   //not null
    // repositoryProvider is asked on every call, so whether presenters share an AppRepository
    // depends on that provider.
    QualityRectifyPresenter instance =   new QualityRectifyPresenter(
        repositoryProvider.get()      );
    // Fields are injected after construction, so the constructor must not use userInfo or
    // rectifyDataStore.
    membersInjector.injectMembers(instance);  
    return instance;
  }

  public static Factory<QualityRectifyPresenter> create(MembersInjector<QualityRectifyPresenter> membersInjector, Provider<AppRepository> repositoryProvider) {
    return new QualityRectifyPresenter_Factory(membersInjector , repositoryProvider);
  }
}
