package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new ApprovalPresenter on every get().
 */
public final class ApprovalPresenterFactory implements Factory<ApprovalPresenter> {
  private final MembersInjector<ApprovalPresenter> membersInjector;

  private final Provider<AppRepository> apiServiceProvider;

  private final Provider<AppDependency> secondProvider;

  public ApprovalPresenterFactory(
      MembersInjector<ApprovalPresenter> membersInjector,
      Provider<AppRepository> apiServiceProvider,
      Provider<AppDependency> secondProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider fails later,
    // inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
  }

  @Override
  public ApprovalPresenter get() {
    ApprovalPresenter instance =
        new ApprovalPresenter(apiServiceProvider.get(), secondProvider.get());
    // Member injection runs after construction, so injected fields are still unset inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ApprovalPresenter> create(
      MembersInjector<ApprovalPresenter> membersInjector,
      Provider<AppRepository> apiServiceProvider,
      Provider<AppDependency> secondProvider) {
    return new ApprovalPresenterFactory(membersInjector, apiServiceProvider, secondProvider);
  }
}
