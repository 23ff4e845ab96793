/*
 * Sets the fragment's injected fields when asked. The BaseFragment injector runs first, then user,
 * eventBus and presenter are each taken from their provider. Providers are read on every
 * injectMembers call, so whether instances are shared depends on how those providers are scoped.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.gd.GdHourFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills GdHourFragment's preferences, event bus and presenter after the BaseFragment members, in
 * the order the component passes them.
 */
public final class GdHourFragment_MembersInjector implements MembersInjector<GdHourFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<AppPreferences> userProvider;

  /**
   * Supplies the fragment's eventBus field with an AddressModel.
   */
  private final Provider<AddressModel> eventBusProvider;

  private final Provider<GdHourPresenter> presenterProvider;

  public GdHourFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<AppPreferences> userProvider,
      Provider<AddressModel> eventBusProvider,
      Provider<GdHourPresenter> presenterProvider) {
    // An assert only checks when assertions are enabled; otherwise a null provider is stored and
    // fails at the first injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(GdHourFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This runs first so BaseFragment's fields are ready before the subclass fields; an exception
    // here leaves user, eventBus and presenter unset.
    supertypeInjector.injectMembers(instance);
    instance.user = userProvider.get();
    instance.eventBus = eventBusProvider.get();
    // If this provider is GdHourPresenter_Factory, each injection builds and injects a new
    // presenter.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<GdHourFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<AppPreferences> userProvider,
      Provider<AddressModel> eventBusProvider,
      Provider<GdHourPresenter> presenterProvider) {
    return new GdHourFragment_MembersInjector(supertypeInjector, userProvider, eventBusProvider, presenterProvider);
  }
}
