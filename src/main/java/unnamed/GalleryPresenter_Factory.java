/*
 * Dagger factory for GalleryPresenter. Each get builds a new presenter with a repository from the
 * provider and then runs the members injector on it; createPresenter does exactly the same as get.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryPresenter_Factory implements Factory<GalleryPresenter> {
  private final MembersInjector<GalleryPresenter> baseInjector;
  private final Provider<AppRepository> repositoryProvider;

  public GalleryPresenter_Factory(
      MembersInjector<GalleryPresenter> baseInjector,
      Provider<AppRepository> repositoryProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GalleryPresenter get() {
    // No instance is cached, so each call yields a separate presenter with its own subscription.
    GalleryPresenter instance = new GalleryPresenter(repositoryProvider.get());
    baseInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GalleryPresenter> create(MembersInjector<GalleryPresenter> baseInjector,
      Provider<AppRepository> repositoryProvider) {
    return new GalleryPresenter_Factory(baseInjector, repositoryProvider);
  }

  public GalleryPresenter createPresenter() {
    return get();
  }
}
