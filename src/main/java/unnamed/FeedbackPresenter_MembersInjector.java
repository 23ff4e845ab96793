/*
 * Dagger member injection for FeedbackPresenter. The BasePresenter<FeedbackView> injector runs
 * first, then userSession is read from its provider and stored. The static create method is a
 * shorthand for the two-argument constructor.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects userSession into FeedbackPresenter, with the BasePresenter members injected first.
 */
public final class FeedbackPresenter_MembersInjector
    implements MembersInjector<FeedbackPresenter> {
  /**
   * This handles the fields declared on BasePresenter, typed for a FeedbackView.
   */
  private final MembersInjector<BasePresenter<FeedbackView>> baseInjector;

  private final Provider<AppPreferences> userSessionProvider;

  public FeedbackPresenter_MembersInjector(
      MembersInjector<BasePresenter<FeedbackView>> baseInjector,
      Provider<AppPreferences> userSessionProvider) {
    // These asserts check only when assertions are enabled; otherwise a null collaborator is kept
    // and fails at the first injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(FeedbackPresenter instance) {
    // Injecting into null fails at once instead of failing on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This runs before the userSession write, so an exception from the base injector leaves
    // userSession unset.
    baseInjector.injectMembers(instance);
    // The provider decides the scope of the injected session.
    instance.userSession = userSessionProvider.get();
  }

  public static MembersInjector<FeedbackPresenter> create(
      MembersInjector<BasePresenter<FeedbackView>> baseInjector,
      Provider<AppPreferences> userSessionProvider) {
    return new FeedbackPresenter_MembersInjector(baseInjector, userSessionProvider);
  }
}
