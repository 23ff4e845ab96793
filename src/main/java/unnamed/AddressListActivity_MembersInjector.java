/*
 * Dagger members injector for AddressListActivity, built by create() from a base injector and two
 * providers. Each injectMembers call rejects a null target and takes new values from the
 * providers, so whether instances are shared depends on each provider's scope.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.addressbook.AddressListActivity;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects AddressListActivity's userSession and presenter after BaseActivity's own fields.
 */
public final class AddressListActivity_MembersInjector
    implements MembersInjector<AddressListActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<AppPreferences> dataManagerProvider;
  /**
   * Supplies the AddressBookPresenter assigned to the activity's presenter field.
   */
  private final Provider<AddressBookPresenter> adapterProvider;

  public AddressListActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<AppPreferences> dataManagerProvider,
      Provider<AddressBookPresenter> adapterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(AddressListActivity instance) {
    // A null target is rejected explicitly, so the failure names its cause instead of appearing
    // inside a field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.userSession = dataManagerProvider.get();
    instance.presenter = adapterProvider.get();
  }

  public static MembersInjector<AddressListActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<AppPreferences> dataManagerProvider,
      Provider<AddressBookPresenter> adapterProvider) {
    return new AddressListActivity_MembersInjector(
        baseInjector, dataManagerProvider, adapterProvider);
  }
}
