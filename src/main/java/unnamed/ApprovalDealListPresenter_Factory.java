/*
 * Dagger factory for the presenter: get() takes an AppRepository and an AppDependency from their
 * providers, passes them to the constructor, runs member injection on the result and returns it.
 * create only wraps the constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new ApprovalDealListPresenter on every get().
 */
public final class ApprovalDealListPresenter_Factory implements Factory<ApprovalDealListPresenter> {
  private final MembersInjector<ApprovalDealListPresenter> membersInjector;

  private final Provider<AppRepository> apiServiceProvider;

  /**
   * Supplies the AppDependency passed as the presenter constructor's second argument.
   */
  private final Provider<AppDependency> secondProvider;

  public ApprovalDealListPresenter_Factory(
      MembersInjector<ApprovalDealListPresenter> membersInjector,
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
  public ApprovalDealListPresenter get() {
    // Both providers are called on every get(), so their scoping decides whether the dependencies
    // are shared.
    ApprovalDealListPresenter instance =
        new ApprovalDealListPresenter(apiServiceProvider.get(), secondProvider.get());
    // Member injection runs after construction, so injected fields are still unset inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that does nothing beyond calling the constructor with the same three
   * arguments.
   */
  public static Factory<ApprovalDealListPresenter> create(
      MembersInjector<ApprovalDealListPresenter> membersInjector,
      Provider<AppRepository> apiServiceProvider,
      Provider<AppDependency> secondProvider) {
    return new ApprovalDealListPresenter_Factory(membersInjector, apiServiceProvider, secondProvider);
  }
}
