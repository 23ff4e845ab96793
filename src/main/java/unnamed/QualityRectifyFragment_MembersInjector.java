/*
 * Sets the injected fields of a QualityRectifyFragment that has already been constructed
 * elsewhere. Its three providers are each asked once per injectMembers call, after the
 * BaseFragment injector has filled the base-class fields. Whether the presenter is fresh or shared
 * therefore depends only on what presenterProvider returns. create and the constructor take
 * identical arguments.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.qualityrectify.QualityRectifyFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of QualityRectifyFragment. Base-class fields are injected first, then presenter, userInfo, addressModel.
 */
public final class QualityRectifyFragment_MembersInjector implements MembersInjector<QualityRectifyFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<QualityRectifyPresenter> presenterProvider;
  private final Provider<AppPreferences> userInfoProvider;
  private final Provider<AddressModel> addressModelProvider;

  public QualityRectifyFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<QualityRectifyPresenter> presenterProvider,
      Provider<AppPreferences> userInfoProvider,
      Provider<AddressModel> addressModelProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is kept and
    // fails at the first injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
    assert addressModelProvider != null;
    this.addressModelProvider = addressModelProvider;
  }

  public static MembersInjector<QualityRectifyFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<QualityRectifyPresenter> presenterProvider,
      Provider<AppPreferences> userInfoProvider,
      Provider<AddressModel> addressModelProvider) {
    return new QualityRectifyFragment_MembersInjector(baseInjector, presenterProvider, userInfoProvider, addressModelProvider);
  }

  @Override
  public void injectMembers(QualityRectifyFragment instance) {
    // A null fragment throws before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      baseInjector.injectMembers(instance);
      // When presenterProvider is a QualityRectifyPresenter_Factory, each call builds a new
      // presenter.
      instance.presenter = presenterProvider.get();
      instance.userInfo = userInfoProvider.get();
      instance.addressModel = addressModelProvider.get();
    }
  }
}
