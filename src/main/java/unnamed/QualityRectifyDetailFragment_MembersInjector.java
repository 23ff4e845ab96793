/*
 * Sets the injected fields of a QualityRectifyDetailFragment that was constructed elsewhere and is
 * only handed in here. Each of the four providers is asked once per injectMembers call, so whether
 * the fragment shares an instance with other users depends only on each provider. The static
 * create method and the constructor take the same five arguments in the same order.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.qualityrectify.QualityRectifyDetailFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of QualityRectifyDetailFragment. Base-class fields are injected first, then presenter, userInfo, repository, addressModel.
 */
public final class QualityRectifyDetailFragment_MembersInjector implements MembersInjector<QualityRectifyDetailFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<QualityRectifyDetailPresenter> presenterProvider;
  private final Provider<AppPreferences> userInfoProvider;
  private final Provider<AppRepository> repositoryProvider;
  private final Provider<AddressModel> addressModelProvider;

  public QualityRectifyDetailFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<QualityRectifyDetailPresenter> presenterProvider,
      Provider<AppPreferences> userInfoProvider,
      Provider<AppRepository> repositoryProvider,
      Provider<AddressModel> addressModelProvider) {
    // These asserts check only when assertions are enabled (java -ea). Otherwise a null provider
    // is stored and fails at the first injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert addressModelProvider != null;
    this.addressModelProvider = addressModelProvider;
  }

  public static MembersInjector<QualityRectifyDetailFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<QualityRectifyDetailPresenter> presenterProvider,
      Provider<AppPreferences> userInfoProvider,
      Provider<AppRepository> repositoryProvider,
      Provider<AddressModel> addressModelProvider) {
    return new QualityRectifyDetailFragment_MembersInjector(baseInjector, presenterProvider, userInfoProvider, repositoryProvider, addressModelProvider);
  }

  @Override
  public void injectMembers(QualityRectifyDetailFragment instance) {
    // A null fragment fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      baseInjector.injectMembers(instance);
      // When presenterProvider is a QualityRectifyDetailPresenter_Factory, every call gets a newly
      // built presenter, because that factory constructs one per get().
      instance.presenter = presenterProvider.get();
      instance.userInfo = userInfoProvider.get();
      instance.repository = repositoryProvider.get();
      instance.addressModel = addressModelProvider.get();
    }
  }
}
