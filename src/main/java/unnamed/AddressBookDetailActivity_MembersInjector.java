/*
 * Sets the injected fields of AddressBookDetailActivity. It runs the BaseActivity injector, then
 * fills presenter from the AddressListPresenter provider and userInfo from the AppPreferences
 * provider. create is the static way to build it.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.addressbook.AddressBookDetailActivity;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressBookDetailActivity_MembersInjector
    implements MembersInjector<AddressBookDetailActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<AddressListPresenter> presenterProvider;
  private final Provider<AppPreferences> preferencesProvider;

  public AddressBookDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<AddressListPresenter> presenterProvider,
      Provider<AppPreferences> preferencesProvider) {
    // These asserts are checked only when assertions are enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(AddressBookDetailActivity instance) {
    // A null instance fails here with a clear message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before the subclass fields below.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    // The AppPreferences is stored in the activity's userInfo field.
    instance.userInfo = preferencesProvider.get();
  }

  public static MembersInjector<AddressBookDetailActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<AddressListPresenter> presenterProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new AddressBookDetailActivity_MembersInjector(baseInjector, presenterProvider, preferencesProvider);
  }
}
