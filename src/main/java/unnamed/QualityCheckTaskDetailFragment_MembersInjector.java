/*
 * Fills the presenter, userInfo, addressModel and repository fields of a
 * QualityCheckTaskDetailFragment that already exists. Instances come from create, which only wraps
 * the constructor. Any fragment code that runs before injectMembers returns sees these fields as
 * null.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.qualitycheck.QualityCheckTaskDetailFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of QualityCheckTaskDetailFragment. Base-class fields are injected first, then presenter, userInfo, addressModel, repository.
 */
public final class QualityCheckTaskDetailFragment_MembersInjector implements MembersInjector<QualityCheckTaskDetailFragment> {
  /**
   * Sets the fields declared on BaseFragment. It receives the same fragment object, typed as its
   * base class.
   */
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<QualityCheckTaskDetailPresenter> presenterProvider;
  private final Provider<AppPreferences> userInfoProvider;
  private final Provider<AddressModel> addressModelProvider;
  private final Provider<AppRepository> repositoryProvider;

  public QualityCheckTaskDetailFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<QualityCheckTaskDetailPresenter> presenterProvider,
      Provider<AppPreferences> userInfoProvider,
      Provider<AddressModel> addressModelProvider,
      Provider<AppRepository> repositoryProvider) {
    // The asserts only check when assertions are enabled. Otherwise a null provider is stored and
    // fails when injectMembers calls it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
    assert addressModelProvider != null;
    this.addressModelProvider = addressModelProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<QualityCheckTaskDetailFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<QualityCheckTaskDetailPresenter> presenterProvider,
      Provider<AppPreferences> userInfoProvider,
      Provider<AddressModel> addressModelProvider,
      Provider<AppRepository> repositoryProvider) {
    return new QualityCheckTaskDetailFragment_MembersInjector(baseInjector, presenterProvider, userInfoProvider, addressModelProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(QualityCheckTaskDetailFragment instance) {
    // A null fragment throws before the base injector or any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      baseInjector.injectMembers(instance);
      // Each provider's get is called once per injection. If presenterProvider is a
      // QualityCheckTaskDetailPresenter_Factory, every injected fragment gets a new presenter.
      instance.presenter = presenterProvider.get();
      instance.userInfo = userInfoProvider.get();
      instance.addressModel = addressModelProvider.get();
      instance.repository = repositoryProvider.get();
    }
  }
}
