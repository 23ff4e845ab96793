/*
 * Injects a QualityCheckPlanFragment in place. create builds the injector from the base injector
 * and three providers. injectMembers hands the instance to the base injector first, then assigns
 * one value from each provider.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.qualitycheck.QualityCheckPlanFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of QualityCheckPlanFragment. Base-class fields are injected first, then presenter, userInfo, addressModel.
 */
public final class QualityCheckPlanFragment_MembersInjector implements MembersInjector<QualityCheckPlanFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<QualityCheckPlanPresenter> presenterProvider;
  private final Provider<AppPreferences> userInfoProvider;
  private final Provider<AddressModel> addressModelProvider;

  public QualityCheckPlanFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<QualityCheckPlanPresenter> presenterProvider,
      Provider<AppPreferences> userInfoProvider,
      Provider<AddressModel> addressModelProvider) {
    // These asserts are checked only with assertions enabled. Otherwise a null provider is kept
    // and throws NullPointerException on the first injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
    assert addressModelProvider != null;
    this.addressModelProvider = addressModelProvider;
  }

  public static MembersInjector<QualityCheckPlanFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<QualityCheckPlanPresenter> presenterProvider,
      Provider<AppPreferences> userInfoProvider,
      Provider<AddressModel> addressModelProvider) {
    return new QualityCheckPlanFragment_MembersInjector(baseInjector, presenterProvider, userInfoProvider, addressModelProvider);
  }

  @Override
  public void injectMembers(QualityCheckPlanFragment instance) {
    // A null fragment always throws here, with or without assertions enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      baseInjector.injectMembers(instance);
      // Each provider's get runs once per injection. Whether the fragment shares its presenter,
      // preferences or address model with others depends on the provider passed in.
      instance.presenter = presenterProvider.get();
      instance.userInfo = userInfoProvider.get();
      instance.addressModel = addressModelProvider.get();
    }
  }
}
