/*
 * Dagger members injector that fills an AddressListFragment after construction: the BaseFragment
 * injector runs first, then presenter, userInfo and eventBus are set from three providers. Each
 * injectMembers call takes new values from the providers, so sharing between fragments depends on
 * each provider's scope.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.addressbook.AddressListFragment;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressListFragment_MembersInjector implements MembersInjector<AddressListFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<AddressListPresenter> presenterProvider;
  private final Provider<AppPreferences> dataManagerProvider;
  /**
   * Supplies an AddressModel; injectMembers assigns its value to the fragment's eventBus field.
   */
  private final Provider<AddressModel> pinyinHelperProvider;

  public AddressListFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<AddressListPresenter> presenterProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<AddressModel> pinyinHelperProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    // These asserts are checked only with assertions enabled, so in a normal build a null provider
    // is stored and fails on the first injection.
    assert pinyinHelperProvider != null;
    this.pinyinHelperProvider = pinyinHelperProvider;
  }

  @Override
  public void injectMembers(AddressListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // All three fields are set only after the base class injection has finished.
    instance.presenter = presenterProvider.get();
    // The AppPreferences goes into the fragment's userInfo field.
    instance.userInfo = dataManagerProvider.get();
    instance.eventBus = pinyinHelperProvider.get();
  }

  public static MembersInjector<AddressListFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<AddressListPresenter> presenterProvider,
      Provider<AppPreferences> dataManagerProvider,
      Provider<AddressModel> pinyinHelperProvider) {
    return new AddressListFragment_MembersInjector(
        baseInjector, presenterProvider, dataManagerProvider, pinyinHelperProvider);
  }
}
