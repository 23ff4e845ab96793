/*
 * Produces a new VisitorRegistrationRecordPresenter on each get. createPresenter builds it with
 * the repository taken from the provider and then runs the members injector over it. Dagger
 * reaches the factory through create, passing in both collaborators.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds the record presenter with its repository and then runs members
 * injection on it.
 */
public final class VisitorRegistrationRecordPresenter_Factory implements Factory<VisitorRegistrationRecordPresenter> {
  /**
   * Run on each new presenter after construction, to fill any field-injected members.
   */
  private final MembersInjector<VisitorRegistrationRecordPresenter> visitorRecordPresenterMembersInjector;

  private final Provider<AppRepository> repositoryProvider;

  public VisitorRegistrationRecordPresenter_Factory(
      MembersInjector<VisitorRegistrationRecordPresenter> visitorRecordPresenterMembersInjector,
      Provider<AppRepository> repositoryProvider) {
    // The asserts take effect only when assertions are enabled. Otherwise a null argument fails at
    // the first get call.
    assert visitorRecordPresenterMembersInjector != null;
    this.visitorRecordPresenterMembersInjector = visitorRecordPresenterMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VisitorRegistrationRecordPresenter get() {
    // There is no caching, so two get calls give two separate presenters.
    return createPresenter();
  }

  public static Factory<VisitorRegistrationRecordPresenter> create(
      MembersInjector<VisitorRegistrationRecordPresenter> visitorRecordPresenterMembersInjector,
      Provider<AppRepository> repositoryProvider) {
    return new VisitorRegistrationRecordPresenter_Factory(visitorRecordPresenterMembersInjector, repositoryProvider);
  }

  /**
   * Constructor injection comes first, then members injection, before the instance is returned.
   * Each call builds a new presenter.
   */
  public VisitorRegistrationRecordPresenter createPresenter() {
    VisitorRegistrationRecordPresenter result =
        new VisitorRegistrationRecordPresenter(repositoryProvider.get());
    visitorRecordPresenterMembersInjector.injectMembers(result);
    return result;
  }
}
