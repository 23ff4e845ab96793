/*
 * Gives the house selection fragment Dagger field injection. It keeps a base-class injector and a
 * presenter provider as final fields. Both the constructor and create produce the same object.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.visitor.SelectHouseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects SelectHouseFragment: the fields of its BaseFragment base first, then its
 * SelectAddressPresenter.
 */
public final class SelectHouseFragment_MembersInjector implements MembersInjector<SelectHouseFragment> {
  private final MembersInjector<BaseFragment> fragmentMembersInjector;
  private final Provider<SelectAddressPresenter> presenterProvider;

  public SelectHouseFragment_MembersInjector(
      MembersInjector<BaseFragment> fragmentMembersInjector,
      Provider<SelectAddressPresenter> presenterProvider) {
    // These are checked only when the JVM runs with assertions enabled. Otherwise a null delegate
    // fails later inside injectMembers.
    assert fragmentMembersInjector != null;
    this.fragmentMembersInjector = fragmentMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SelectHouseFragment instance) {
    // This fails fast before the base injector runs, so a null fragment never gets a partial
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragmentMembersInjector.injectMembers(instance);
    // The provider is consulted on every call. Each injected fragment gets whatever presenter
    // instance it returns.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SelectHouseFragment> create(
      MembersInjector<BaseFragment> fragmentMembersInjector,
      Provider<SelectAddressPresenter> presenterProvider) {
    return new SelectHouseFragment_MembersInjector(fragmentMembersInjector, presenterProvider);
  }
}
