/*
 * Dagger member injection for FeedbackActivity. injectMembers first hands the instance to the
 * BaseActivity injector, then assigns presenter from its provider. The static create method is a
 * shorthand for the constructor.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.setting.FeedbackActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on FeedbackActivity after the BaseActivity members have been injected.
 */
public final class FeedbackActivity_MembersInjector
    implements MembersInjector<FeedbackActivity> {
  private final MembersInjector<BaseActivity> baseInjector;

  private final Provider<FeedbackPresenter> presenterProvider;

  public FeedbackActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<FeedbackPresenter> presenterProvider) {
    // These asserts check only when assertions are enabled; otherwise a null is stored and fails
    // at the first injectMembers call.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // Injecting into null fails at once instead of failing on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This stays before the presenter write so inherited fields are injected first; if it throws,
    // presenter stays unset.
    baseInjector.injectMembers(instance);
    // The provider decides whether the activity gets a shared or a new presenter.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<FeedbackActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<FeedbackPresenter> presenterProvider) {
    return new FeedbackActivity_MembersInjector(baseInjector, presenterProvider);
  }
}
