/*
 * Sets the injected fields of AddressDepartmentListFragment. It runs the BaseFragment injector
 * first, then fills presenter, userSession and addressModel from their providers. It takes the
 * same dependencies as the detail fragment's injector but writes them into differently named
 * fields.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.addressbook.AddressDepartmentListFragment;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * injectMembers calls each provider again, so injecting twice replaces all three fields.
 */
public final class AddressDepartmentListFragment_MembersInjector implements MembersInjector<AddressDepartmentListFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<AddressDepartmentPresenter> presenterProvider;
  private final Provider<AppPreferences> preferencesProvider;
  private final Provider<AddressModel> addressModelProvider;

  public AddressDepartmentListFragment_MembersInjector(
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
  public void injectMembers(AddressDepartmentListFragment instance) {
    // A null instance fails before the base injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment fields are set first, before the three fields below.
    baseInjector.injectMembers(instance);
    // The presenter type is AddressDepartmentPresenter, the same one the detail fragment gets.
    instance.presenter = presenterProvider.get();
    // The AppPreferences goes into the fragment's userSession field.
    instance.userSession = preferencesProvider.get();
    // The bus goes into addressModel here, while the detail fragment stores it in eventBus.
    instance.addressModel = addressModelProvider.get();
  }

  /**
   * The arguments must come in constructor order: base injector, presenter, preferences, address
   * model.
   */
  public static MembersInjector<AddressDepartmentListFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<AddressDepartmentPresenter> presenterProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<AddressModel> addressModelProvider) {
    return new AddressDepartmentListFragment_MembersInjector(
        baseInjector, presenterProvider, preferencesProvider, addressModelProvider);
  }
}
