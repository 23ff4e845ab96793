/*
 * Dagger members injector that completes an AddressSearchActivity after construction: the
 * BaseActivity injector runs first, then searchPresenter and userInfo are filled from their
 * providers. create() builds it from the base injector and the two providers, which injectMembers
 * reads on every call.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.addressbook.AddressSearchActivity;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressSearchActivity_MembersInjector implements MembersInjector<AddressSearchActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<AddressSearchPresenter> presenterProvider;
  private final Provider<AppPreferences> dataManagerProvider;

  public AddressSearchActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<AddressSearchPresenter> presenterProvider,
      Provider<AppPreferences> dataManagerProvider) {
    // The asserts check the constructor arguments only when assertions are enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(AddressSearchActivity instance) {
    // A null target fails at once with an explicit NullPointerException instead of partway through
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // Calls get() on every injection; whether the AddressSearchPresenter is shared depends on the
    // provider's scope.
    instance.searchPresenter = presenterProvider.get();
    // userInfo gets an AppPreferences from dataManagerProvider, after the presenter has been set.
    instance.userInfo = dataManagerProvider.get();
  }

  public static MembersInjector<AddressSearchActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<AddressSearchPresenter> presenterProvider,
      Provider<AppPreferences> dataManagerProvider) {
    return new AddressSearchActivity_MembersInjector(
        baseInjector, presenterProvider, dataManagerProvider);
  }
}
