/*
 * Dagger members injector for GalleryActivity. It first runs the BaseActivity injector on the
 * instance and then assigns a presenter taken from the provider, so base-class fields are filled
 * before the presenter.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.utils.chooser.GalleryActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * MembersInjector for {@link GalleryActivity}: injects the members of the base class
 * and then the presenter.
 */
public final class GalleryActivity_MembersInjector implements MembersInjector<GalleryActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<GalleryPresenter> presenterProvider;

  public GalleryActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<GalleryPresenter> presenterProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument surfaces
    // later, when injectMembers calls it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GalleryActivity> create(MembersInjector<BaseActivity> baseInjector,
      Provider<GalleryPresenter> presenterProvider) {
    return new GalleryActivity_MembersInjector(baseInjector,
        presenterProvider);
  }

  @Override
  public void injectMembers(GalleryActivity instance) {
    // A null activity is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // The presenter field is assigned directly from another package, so it has to stay public.
    instance.presenter = presenterProvider.get();
  }
}
