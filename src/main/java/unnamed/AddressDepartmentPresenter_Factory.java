/*
 * Dagger factory that builds an AddressDepartmentPresenter by passing an AppRepository from its
 * provider to the constructor, then running the members injector on the new instance. Each get()
 * call creates a fresh presenter.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressDepartmentPresenter_Factory implements Factory<AddressDepartmentPresenter> {
  private final MembersInjector<AddressDepartmentPresenter> membersInjector;
  private final Provider<AppRepository> modelProvider;

  public AddressDepartmentPresenter_Factory(
      MembersInjector<AddressDepartmentPresenter> membersInjector,
      Provider<AppRepository> modelProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddressDepartmentPresenter get() {
    // Injection has to follow construction, because the members injector sets fields such as
    // dataManager on an instance that already exists.
    AddressDepartmentPresenter presenter = new AddressDepartmentPresenter(modelProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<AddressDepartmentPresenter> create(
      MembersInjector<AddressDepartmentPresenter> membersInjector,
      Provider<AppRepository> modelProvider) {
    return new AddressDepartmentPresenter_Factory(membersInjector, modelProvider);
  }
}
