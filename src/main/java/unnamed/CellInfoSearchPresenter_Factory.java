/*
 * Dagger factory for CellInfoSearchPresenter. get() forwards to createPresenter, which takes an
 * AppRepository from the provider, constructs a fresh presenter and field-injects it. The members
 * injector and the provider are fixed in the constructor, and create wraps that constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the presenter in two steps: constructor injection of the repository, then field
 * injection.
 */
public final class CellInfoSearchPresenter_Factory implements Factory<CellInfoSearchPresenter> {
  private final MembersInjector<CellInfoSearchPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  public CellInfoSearchPresenter_Factory(
      MembersInjector<CellInfoSearchPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {  
    // These asserts run only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CellInfoSearchPresenter get() {  
    // No scoping happens here: every call yields a new presenter, so any sharing must be arranged
    // outside this class.
    return createPresenter();
  }

  public CellInfoSearchPresenter createPresenter() {   //not null
    CellInfoSearchPresenter instance =   new CellInfoSearchPresenter(
        repositoryProvider.get()      );
    // Field injection happens after construction, so the constructor can rely only on the
    // repository.
    membersInjector.injectMembers(instance);  
    return instance;
  }

  public static Factory<CellInfoSearchPresenter> create(MembersInjector<CellInfoSearchPresenter> membersInjector, Provider<AppRepository> repositoryProvider) {
    // Static shortcut to the constructor; it adds nothing else.
    return new CellInfoSearchPresenter_Factory(membersInjector , repositoryProvider);
  }
}
