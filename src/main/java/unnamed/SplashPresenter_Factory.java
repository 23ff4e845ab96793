/*
 * Dagger factory for SplashPresenter. Each get() asks the provider for a repository, constructs a
 * new presenter with it and then runs the members injector, so callers never share an instance.
 * create pairs the two dependencies.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SplashPresenter from the repository, then fills its injected fields.
 */
public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> membersInjector;
  private final Provider<AppRepository> appRepositoryProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<AppRepository> appRepositoryProvider) {
    // These checks run only with Java assertions enabled; otherwise a null argument is stored and
    // fails later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert appRepositoryProvider != null;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public SplashPresenter get() {
    SplashPresenter instance = new SplashPresenter(appRepositoryProvider.get());
    // After this call the presenter's userPreferences field is set; before it, that field is null.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<AppRepository> appRepositoryProvider) {
    return new SplashPresenter_Factory(membersInjector, appRepositoryProvider);
  }
}
