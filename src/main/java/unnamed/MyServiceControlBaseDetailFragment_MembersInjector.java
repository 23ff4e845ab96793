/*
 * Completes injection of a MyServiceControlBaseDetailFragment. The inherited BaseFragment members
 * go through baseInjector, and then presenterProvider supplies the
 * ServiceControlBaseDetailPresenter for the fragment's presenter field. Both collaborators are
 * fixed at construction and reused for every fragment this instance injects.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.callcenter.MyServiceControlBaseDetailFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the fragment's BaseFragment fields, then sets its presenter.
 */
public final class MyServiceControlBaseDetailFragment_MembersInjector implements MembersInjector<MyServiceControlBaseDetailFragment> {
  /**
   * This handles everything declared on BaseFragment, and this class sets only presenter itself.
   */
  private final MembersInjector<BaseFragment> baseInjector;

  private final Provider<ServiceControlBaseDetailPresenter> presenterProvider;

  public MyServiceControlBaseDetailFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector,
      Provider<ServiceControlBaseDetailPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null collaborator is stored
    // and fails as a NullPointerException inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyServiceControlBaseDetailFragment instance) {
    // A null fragment is rejected here with a clear message, rather than failing inside
    // baseInjector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before the subclass field. Keep this order if more fields are
    // added.
    baseInjector.injectMembers(instance);
    // Whether fragments share a presenter depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MyServiceControlBaseDetailFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<ServiceControlBaseDetailPresenter> presenterProvider) {
    // This only forwards to the constructor and returns the generic MembersInjector type.
    return new MyServiceControlBaseDetailFragment_MembersInjector(baseInjector, presenterProvider);
  }
}
