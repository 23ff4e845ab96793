/*
 * Supplies SelectAddressPresenter instances to the Dagger graph. The repository comes from
 * repositoryProvider at construction time, and visitorHistoryPresenterMembersInjector then fills
 * any injected fields. get() and createPresenter() take the same path, so a caller of either
 * receives a fully injected presenter.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds the presenter with its repository and then runs members injection on
 * the new instance.
 */
public final class SelectAddressPresenter_Factory implements Factory<SelectAddressPresenter> {
  /**
   * This injector is applied to every presenter the factory builds, after that presenter's
   * constructor has run.
   */
  private final MembersInjector<SelectAddressPresenter> visitorHistoryPresenterMembersInjector;

  private final Provider<AppRepository> repositoryProvider;

  public SelectAddressPresenter_Factory(
      MembersInjector<SelectAddressPresenter> visitorHistoryPresenterMembersInjector,
      Provider<AppRepository> repositoryProvider) {
    // These asserts run only when the JVM enables assertions. Without them, a null argument is
    // stored and first fails with a NullPointerException in createPresenter().
    assert visitorHistoryPresenterMembersInjector != null;
    this.visitorHistoryPresenterMembersInjector = visitorHistoryPresenterMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SelectAddressPresenter get() {
    return createPresenter();
  }

  public static Factory<SelectAddressPresenter> create(
      MembersInjector<SelectAddressPresenter> visitorHistoryPresenterMembersInjector,
      Provider<AppRepository> repositoryProvider) {
    return new SelectAddressPresenter_Factory(visitorHistoryPresenterMembersInjector, repositoryProvider);
  }

  /**
   * Constructor injection comes first, then members injection, so injected fields are set before
   * the caller gets the presenter. Each call builds a new presenter.
   */
  public SelectAddressPresenter createPresenter() {
    SelectAddressPresenter result =
        new SelectAddressPresenter(repositoryProvider.get());
    visitorHistoryPresenterMembersInjector.injectMembers(result);
    return result;
  }
}
