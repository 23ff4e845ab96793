/*
 * Sets the injected fields of AddressDepartmentDetailActivity. It runs the BaseActivity injector
 * first, then fills eventBus from the AddressModel provider and userInfo from the AppPreferences
 * provider. create is the static way to build it.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.addressbook.AddressDepartmentDetailActivity;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressDepartmentDetailActivity_MembersInjector
    implements MembersInjector<AddressDepartmentDetailActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<AddressModel> eventBusProvider;
  private final Provider<AppPreferences> preferencesProvider;

  public AddressDepartmentDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<AddressModel> eventBusProvider,
      Provider<AppPreferences> preferencesProvider) {
    // These asserts are checked only when assertions are enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(AddressDepartmentDetailActivity instance) {
    // A null instance fails here, before the base injector or any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields go in before the two fields below.
    baseInjector.injectMembers(instance);
    // The activity's eventBus field receives the AddressModel bus.
    instance.eventBus = eventBusProvider.get();
    instance.userInfo = preferencesProvider.get();
  }

  public static MembersInjector<AddressDepartmentDetailActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<AddressModel> eventBusProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new AddressDepartmentDetailActivity_MembersInjector(baseInjector, eventBusProvider, preferencesProvider);
  }
}
