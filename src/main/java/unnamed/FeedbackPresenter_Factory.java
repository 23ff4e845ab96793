/*
 * Dagger factory for FeedbackPresenter. get forwards to createInstance, which builds the presenter
 * with an AppRepository from the provider and then runs the members injector on it. The static
 * create method is the other way to build this factory.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Constructs FeedbackPresenter with its repository, then runs member injection so userSession is
 * set before it is returned.
 */
public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> membersInjector;

  /**
   * It is asked for a repository on every createInstance call; the provider's binding decides
   * whether presenters share one.
   */
  private final Provider<AppRepository> feedbackServiceProvider;

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> membersInjector,
      Provider<AppRepository> feedbackServiceProvider) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert feedbackServiceProvider != null;
    this.feedbackServiceProvider = feedbackServiceProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // Delegating keeps get and createInstance identical, so both produce a fully injected new
    // presenter.
    return createInstance();
  }

  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> membersInjector,
      Provider<AppRepository> feedbackServiceProvider) {
    return new FeedbackPresenter_Factory(membersInjector, feedbackServiceProvider);
  }

  /**
   * Each call returns a new presenter.
   */
  public FeedbackPresenter createInstance() {
    FeedbackPresenter instance = new FeedbackPresenter(feedbackServiceProvider.get());
    // Injection follows construction, so the constructor must not rely on userSession. If the
    // injector throws, no presenter is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
