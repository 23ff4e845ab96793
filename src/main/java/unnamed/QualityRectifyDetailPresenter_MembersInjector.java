/*
 * Sets the field-injected dependencies of QualityRectifyDetailPresenter. injectMembers first
 * delegates to the BasePresenter injector. It then takes one value each from the AppPreferences,
 * PmsApiService and AppDependency providers and assigns userInfo, uploadService and
 * rectifyDataStore in that order. QualityRectifyDetailPresenter_Factory calls it right after the
 * constructor, so these fields are unset during construction.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of QualityRectifyDetailPresenter after its constructor has run.
 */
public final class QualityRectifyDetailPresenter_MembersInjector implements MembersInjector<QualityRectifyDetailPresenter> {
  private final MembersInjector<BasePresenter<QualityRectifyDetailView>> baseInjector;
  private final Provider<AppPreferences> userInfoProvider;
  /**
   * The provider for uploadService yields a PmsApiService, and the one for rectifyDataStore yields
   * an AppDependency.
   */
  private final Provider<PmsApiService> uploadServiceProvider;
  private final Provider<AppDependency> rectifyDataStoreProvider;

  public QualityRectifyDetailPresenter_MembersInjector(
      MembersInjector<BasePresenter<QualityRectifyDetailView>> baseInjector,
      Provider<AppPreferences> userInfoProvider,
      Provider<PmsApiService> uploadServiceProvider,
      Provider<AppDependency> rectifyDataStoreProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
    assert uploadServiceProvider != null;
    this.uploadServiceProvider = uploadServiceProvider;
    assert rectifyDataStoreProvider != null;
    this.rectifyDataStoreProvider = rectifyDataStoreProvider;
  }

  public static MembersInjector<QualityRectifyDetailPresenter> create(
      MembersInjector<BasePresenter<QualityRectifyDetailView>> baseInjector,
      Provider<AppPreferences> userInfoProvider,
      Provider<PmsApiService> uploadServiceProvider,
      Provider<AppDependency> rectifyDataStoreProvider) {
    return new QualityRectifyDetailPresenter_MembersInjector(baseInjector, userInfoProvider, uploadServiceProvider, rectifyDataStoreProvider);
  }

  @Override
  public void injectMembers(QualityRectifyDetailPresenter instance) {
    // Because it throws before any provider is called, a null instance leaves every provider
    // untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // The base injector runs first, so fields declared on BasePresenter are set before this
      // subclass's own fields.
      baseInjector.injectMembers(instance);
      instance.userInfo = userInfoProvider.get();
      instance.uploadService = uploadServiceProvider.get();
      instance.rectifyDataStore = rectifyDataStoreProvider.get();
    }
  }
}
