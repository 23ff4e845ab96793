/*
 * Injects a MeterReadItemActivity. After the BaseActivity injector fills the superclass fields,
 * the presenter field is set from the MeterReadItemPresenter provider. create builds the injector
 * from the same two arguments.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.meter.MeterReadItemActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeterReadItemActivity_MembersInjector implements MembersInjector<MeterReadItemActivity> {
  private final MembersInjector<BaseActivity> baseInjector;

  private final Provider<MeterReadItemPresenter> presenterProvider;

  public MeterReadItemActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<MeterReadItemPresenter> presenterProvider) {
    // These asserts catch null arguments only when assertions are enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MeterReadItemActivity instance) {
    // A null activity fails at once with a NullPointerException, whatever the assertion setting.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MeterReadItemActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<MeterReadItemPresenter> presenterProvider) {
    return new MeterReadItemActivity_MembersInjector(baseInjector, presenterProvider);
  }
}
