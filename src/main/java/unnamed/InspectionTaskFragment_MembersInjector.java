/*
 * Injects InspectionTaskFragment. injectMembers rejects a null fragment, lets the BaseFragment
 * injector fill inherited fields, then assigns presenter, userSession and deviceRepository from
 * their providers in that order. The four collaborators are held in final fields set by the
 * constructor, and create() only forwards to it. Every injection asks each provider again, so
 * whether the fragment gets a fresh or a shared object depends on that provider.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.devices.InspectionTaskFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills InspectionTaskFragment's presenter, preferences and repository after the BaseFragment
 * members.
 */
public final class InspectionTaskFragment_MembersInjector implements MembersInjector<InspectionTaskFragment> {
  /**
   * Runs first, so inherited fields are set before the fragment's own ones.
   */
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<InspectionTaskPresenter> presenterProvider;

  private final Provider<AppPreferences> userSessionProvider;

  private final Provider<AppRepository> deviceRepositoryProvider;

  public InspectionTaskFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<InspectionTaskPresenter> presenterProvider,
      Provider<AppPreferences> userSessionProvider,
      Provider<AppRepository> deviceRepositoryProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert deviceRepositoryProvider != null;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public void injectMembers(InspectionTaskFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields come first; if this injector throws, none of the three fields below is
    // assigned.
    supertypeInjector.injectMembers(instance);
    // The fields are written directly from another package, so they must stay accessible to this
    // class.
    instance.presenter = presenterProvider.get();
    instance.userSession = userSessionProvider.get();
    instance.deviceRepository = deviceRepositoryProvider.get();
  }

  /**
   * Each call returns a separate injector wired with the given four collaborators.
   */
  public static MembersInjector<InspectionTaskFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<InspectionTaskPresenter> presenterProvider,
      Provider<AppPreferences> userSessionProvider,
      Provider<AppRepository> deviceRepositoryProvider) {
    return new InspectionTaskFragment_MembersInjector(supertypeInjector, presenterProvider, userSessionProvider, deviceRepositoryProvider);
  }
}
