/*
 * Dagger factory that constructs a new AddressListPresenter with the AppRepository from its
 * provider and then injects its fields, returning a fresh presenter on each get().
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressListPresenter_Factory implements Factory<AddressListPresenter> {
  private final MembersInjector<AddressListPresenter> membersInjector;
  private final Provider<AppRepository> modelProvider;

  public AddressListPresenter_Factory(
      MembersInjector<AddressListPresenter> membersInjector,
      Provider<AppRepository> modelProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddressListPresenter get() {
    AddressListPresenter presenter = new AddressListPresenter(modelProvider.get());
    // Field injection runs after the constructor, so dataManager is set only once the presenter
    // exists.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<AddressListPresenter> create(
      MembersInjector<AddressListPresenter> membersInjector,
      Provider<AppRepository> modelProvider) {
    return new AddressListPresenter_Factory(membersInjector, modelProvider);
  }
}
