/*
 * Sets the injected fields of AddressDepartmentDetailFragment. It runs the BaseFragment injector,
 * then fills presenter, userInfo and eventBus from their providers. create builds the injector
 * from the four dependencies it needs.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.addressbook.AddressDepartmentDetailFragment;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The three providers are called on every injectMembers, so injecting the fragment again replaces
 * all three fields.
 */
public final class AddressDepartmentDetailFragment_MembersInjector implements MembersInjector<AddressDepartmentDetailFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<AddressDepartmentPresenter> presenterProvider;
  private final Provider<AppPreferences> preferencesProvider;
  private final Provider<AddressModel> addressModelProvider;

  public AddressDepartmentDetailFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<AddressDepartmentPresenter> presenterProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<AddressModel> addressModelProvider) {
    // These asserts run only when assertions are enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert addressModelProvider != null;
    this.addressModelProvider = addressModelProvider;
  }

  @Override
  public void injectMembers(AddressDepartmentDetailFragment instance) {
    // A null instance fails with this message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment fields are set first, before the three fields below.
    baseInjector.injectMembers(instance);
    // The AddressDepartmentPresenter comes from its provider.
    instance.presenter = presenterProvider.get();
    // The AppPreferences goes into the fragment's userInfo field.
    instance.userInfo = preferencesProvider.get();
    // The fragment's eventBus field receives the AddressModel bus, the same type the detail
    // activity gets.
    instance.eventBus = addressModelProvider.get();
  }

  /**
   * The arguments must come in constructor order: base injector, presenter, preferences, address
   * model.
   */
  public static MembersInjector<AddressDepartmentDetailFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<AddressDepartmentPresenter> presenterProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<AddressModel> addressModelProvider) {
    return new AddressDepartmentDetailFragment_MembersInjector(
        baseInjector, presenterProvider, preferencesProvider, addressModelProvider);
  }
}
