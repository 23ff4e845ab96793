/*
 * Completes injection of a MyServiceControlFragment, a RefreshRecyclerFragment over a list of
 * ServiceControlContactsListData. injectMembers rejects a null fragment, runs baseInjector over
 * the inherited members, and then stores a MyServiceControlPresenter in controlPresenter. One
 * instance of this class holds both collaborators and serves every fragment it injects.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.ServiceControlContactsListData;
import com.jalnovia.propertycommunity.ui.callcenter.MyServiceControlFragment;
import com.jalnovia.propertycommunity.ui.devices.RefreshRecyclerFragment;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * Injects MyServiceControlFragment, setting its RefreshRecyclerFragment fields first and then the
 * contacts presenter.
 */
public final class MyServiceControlFragment_MembersInjector implements MembersInjector<MyServiceControlFragment> {
  /**
   * Its generic type matches the fragment's superclass, so it fills what RefreshRecyclerFragment
   * declares for contact lists.
   */
  private final MembersInjector<RefreshRecyclerFragment<List<ServiceControlContactsListData>>> baseInjector;

  private final Provider<MyServiceControlPresenter> presenterProvider;

  public MyServiceControlFragment_MembersInjector(
      MembersInjector<RefreshRecyclerFragment<List<ServiceControlContactsListData>>> baseInjector,
      Provider<MyServiceControlPresenter> presenterProvider) {
    // These asserts run only with assertions enabled, so a null collaborator otherwise surfaces as
    // a NullPointerException inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyServiceControlFragment instance) {
    // A null fragment is rejected with a clear message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before controlPresenter. Keep this order when adding fields.
    baseInjector.injectMembers(instance);
    // Each injection asks the provider again, and its scope decides whether instances are shared.
    instance.controlPresenter = presenterProvider.get();
  }

  public static MembersInjector<MyServiceControlFragment> create(
      MembersInjector<RefreshRecyclerFragment<List<ServiceControlContactsListData>>> baseInjector,
      Provider<MyServiceControlPresenter> presenterProvider) {
    // This is a static shortcut to the constructor, typed as a MembersInjector of the fragment.
    return new MyServiceControlFragment_MembersInjector(baseInjector, presenterProvider);
  }
}
