/*
 * Injects a MeterReadItemListFragment. The BaseFragment injector runs first, then the fragment's
 * presenter field gets a MeterReadItemListPresenter from its provider. The injector holds only
 * these two collaborators, and create is a static wrapper around the constructor.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.meter.MeterReadItemListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeterReadItemListFragment_MembersInjector implements MembersInjector<MeterReadItemListFragment> {
  private final MembersInjector<BaseFragment> baseInjector;

  private final Provider<MeterReadItemListPresenter> presenterProvider;

  public MeterReadItemListFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<MeterReadItemListPresenter> presenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MeterReadItemListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // The provider is asked on every injection, so a recreated fragment gets whatever presenter
    // its binding yields, new or shared.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MeterReadItemListFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<MeterReadItemListPresenter> presenterProvider) {
    return new MeterReadItemListFragment_MembersInjector(baseInjector, presenterProvider);
  }
}
