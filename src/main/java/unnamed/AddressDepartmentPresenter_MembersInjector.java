/*
 * Fills the field-injected members of an AddressDepartmentPresenter after construction: the
 * BasePresenter injector runs first, then dataManager is set from its provider. create() only
 * wraps these two dependencies.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressDepartmentPresenter_MembersInjector
    implements MembersInjector<AddressDepartmentPresenter> {
  private final MembersInjector<BasePresenter<AddressDepartmentView>> baseInjector;
  private final Provider<AppPreferences> dataManagerProvider;

  public AddressDepartmentPresenter_MembersInjector(
      MembersInjector<BasePresenter<AddressDepartmentView>> baseInjector,
      Provider<AppPreferences> dataManagerProvider) {
    // The asserts fire only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later with a NullPointerException inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(AddressDepartmentPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the subclass's own field.
    baseInjector.injectMembers(instance);
    // Calls get() on every injection; whether the AppPreferences is shared depends on the provider's
    // scope.
    instance.dataManager = dataManagerProvider.get();
  }

  public static MembersInjector<AddressDepartmentPresenter> create(
      MembersInjector<BasePresenter<AddressDepartmentView>> baseInjector,
      Provider<AppPreferences> dataManagerProvider) {
    return new AddressDepartmentPresenter_MembersInjector(baseInjector, dataManagerProvider);
  }
}
