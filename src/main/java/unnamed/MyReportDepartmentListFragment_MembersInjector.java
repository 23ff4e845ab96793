/*
 * Dagger members injector for MyReportDepartmentListFragment. create wraps the base injector and
 * three providers, and injectMembers fills the BaseFragment members first, then eventBus,
 * userManager and companyPresenter from those providers. Each injection calls get() on every
 * provider, so whether fragments share an instance depends on how those providers are scoped.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.report.MyReportDepartmentListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyReportDepartmentListFragment_MembersInjector
    implements MembersInjector<MyReportDepartmentListFragment> {
  private final MembersInjector<BaseFragment> baseInjector;

  private final Provider<AddressModel> eventBusProvider;

  private final Provider<AppPreferences> userManagerProvider;

  private final Provider<MyReportDepartmentListPresenter> presenterProvider;

  public MyReportDepartmentListFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<AddressModel> eventBusProvider,
      Provider<AppPreferences> userManagerProvider,
      Provider<MyReportDepartmentListPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails with a NullPointerException on the first injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyReportDepartmentListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector runs first, so inherited BaseFragment fields are set before the subclass
    // fields below.
    baseInjector.injectMembers(instance);
    instance.eventBus = eventBusProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.companyPresenter = presenterProvider.get();
  }

  public static MembersInjector<MyReportDepartmentListFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<AddressModel> eventBusProvider,
      Provider<AppPreferences> userManagerProvider,
      Provider<MyReportDepartmentListPresenter> presenterProvider) {
    return new MyReportDepartmentListFragment_MembersInjector(
        baseInjector, eventBusProvider, userManagerProvider, presenterProvider);
  }
}
