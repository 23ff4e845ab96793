/*
 * Completes a constructed QualityCheckPlanPresenter. The base injector handles the BasePresenter
 * part, then session and store each take one value from their provider. The factory calls
 * injectMembers right after the constructor.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of QualityCheckPlanPresenter after its constructor has run.
 */
public final class QualityCheckPlanPresenter_MembersInjector implements MembersInjector<QualityCheckPlanPresenter> {
  /**
   * Typed on BasePresenter<QualityCheckPlanView>, the presenter's superclass, so injectable
   * superclass fields are set before the subclass ones.
   */
  private final MembersInjector<BasePresenter<QualityCheckPlanView>> baseInjector;
  private final Provider<AppPreferences> sessionProvider;
  private final Provider<AppDependency> storeProvider;

  public QualityCheckPlanPresenter_MembersInjector(
      MembersInjector<BasePresenter<QualityCheckPlanView>> baseInjector,
      Provider<AppPreferences> sessionProvider,
      Provider<AppDependency> storeProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<QualityCheckPlanPresenter> create(
      MembersInjector<BasePresenter<QualityCheckPlanView>> baseInjector,
      Provider<AppPreferences> sessionProvider,
      Provider<AppDependency> storeProvider) {
    return new QualityCheckPlanPresenter_MembersInjector(baseInjector, sessionProvider, storeProvider);
  }

  @Override
  public void injectMembers(QualityCheckPlanPresenter instance) {
    // A null presenter throws NullPointerException whether or not assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      baseInjector.injectMembers(instance);
      instance.session = sessionProvider.get();
      instance.store = storeProvider.get();
    }
  }
}
