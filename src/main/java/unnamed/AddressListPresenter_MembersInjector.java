/*
 * Injects an AddressListPresenter's fields: BasePresenter members first through the base injector,
 * then dataManager from the AppPreferences provider. create() builds the injector from these two
 * dependencies.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressListPresenter_MembersInjector implements MembersInjector<AddressListPresenter> {
  private final MembersInjector<BasePresenter<AddressListView>> baseInjector;
  private final Provider<AppPreferences> dataManagerProvider;

  public AddressListPresenter_MembersInjector(
      MembersInjector<BasePresenter<AddressListView>> baseInjector,
      Provider<AppPreferences> dataManagerProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(AddressListPresenter instance) {
    // A null instance throws NullPointerException with an explicit message before any injection
    // happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // saveAndSortAddressBook writes through this AppPreferences, so it has to be set before that
    // method runs.
    instance.dataManager = dataManagerProvider.get();
  }

  public static MembersInjector<AddressListPresenter> create(
      MembersInjector<BasePresenter<AddressListView>> baseInjector,
      Provider<AppPreferences> dataManagerProvider) {
    return new AddressListPresenter_MembersInjector(baseInjector, dataManagerProvider);
  }
}
