/*
 * Dagger member injection for GdCommunitySelectFragment. The BaseFragment injector runs first,
 * then userSession is set from its provider. The static create method is a shorthand for the
 * two-argument constructor.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.gd.GdCommunitySelectFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills GdCommunitySelectFragment's preferences after the BaseFragment members.
 */
public final class GdCommunitySelectFragment_MembersInjector implements MembersInjector<GdCommunitySelectFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;

  private final Provider<AppPreferences> userSessionProvider;

  public GdCommunitySelectFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<AppPreferences> userSessionProvider) {
    // These asserts check only when assertions are enabled; otherwise a null collaborator is
    // stored and fails at the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(GdCommunitySelectFragment instance) {
    // Null is rejected before either collaborator is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are injected first, so an exception here leaves userSession unset.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() again; the provider's binding decides whether the session object
    // is shared.
    instance.userSession = userSessionProvider.get();
  }

  public static MembersInjector<GdCommunitySelectFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<AppPreferences> userSessionProvider) {
    return new GdCommunitySelectFragment_MembersInjector(supertypeInjector, userSessionProvider);
  }
}
