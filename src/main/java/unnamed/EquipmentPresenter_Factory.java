/*
 * Dagger factory for EquipmentPresenter that combines constructor injection with member injection.
 * The static create method and the constructor are two ways to build the factory, and
 * createInstance forwards to get.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new presenter: the constructor receives AppRepository from the provider,
 * then member injection runs on the instance.
 */
public final class EquipmentPresenter_Factory implements Factory<EquipmentPresenter> {

  private final MembersInjector<EquipmentPresenter> membersInjector;

  /**
   * Supplies the AppRepository constructor argument; get() asks it again on every call.
   */
  private final Provider<AppRepository> provider;

  public EquipmentPresenter_Factory(
      MembersInjector<EquipmentPresenter> membersInjector,
      Provider<AppRepository> provider) {

    assert membersInjector != null;
    this.membersInjector = membersInjector;

    assert provider != null;
    this.provider = provider;

  }

  public static Factory<EquipmentPresenter> create(
      MembersInjector<EquipmentPresenter> membersInjector,
      Provider<AppRepository> provider) {
    return new EquipmentPresenter_Factory(membersInjector, provider);
  }

  @Override
  public EquipmentPresenter get() {
    EquipmentPresenter instance = new EquipmentPresenter(provider.get());
    // Member injection runs after the constructor, so the constructor body cannot see injected
    // members. They are all set before the instance is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * This is the same as get(), so it also returns a fresh instance.
   */
  public EquipmentPresenter createInstance() {
  	return get();
  }
}
