/*
 * Injects InspectionTaskListFragment in two steps. After a null check, the BaseFragment injector
 * fills inherited members, then presenter is set from presenterProvider. Both collaborators are
 * stored once by the constructor, and create() simply forwards to it.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.devices.InspectionTaskListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills InspectionTaskListFragment's presenter after the BaseFragment members.
 */
public final class InspectionTaskListFragment_MembersInjector implements MembersInjector<InspectionTaskListFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<InspectionTaskListPresenter> presenterProvider;

  public InspectionTaskListFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<InspectionTaskListPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(InspectionTaskListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order matters: inherited members are filled before presenter, and an exception here leaves
    // presenter unset.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injection; whether this yields a fresh presenter
    // depends on that provider.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<InspectionTaskListFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<InspectionTaskListPresenter> presenterProvider) {
    return new InspectionTaskListFragment_MembersInjector(supertypeInjector, presenterProvider);
  }
}
