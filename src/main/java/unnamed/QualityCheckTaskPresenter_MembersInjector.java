/*
 * Fills the fields of a QualityCheckTaskPresenter that are set after construction. The parent
 * injector handles what BasePresenter declares, and then session is taken from sessionProvider.
 * The factory calls injectMembers once per new instance, and create is the static entry point that
 * pairs the two injectors.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This class is an implementation of the {@link dagger.MembersInjector} interface.
 *
 */
public final class QualityCheckTaskPresenter_MembersInjector
    implements MembersInjector<QualityCheckTaskPresenter> {
  private final MembersInjector<BasePresenter<QualityCheckTaskListView>> parentInjector;
  private final Provider<AppPreferences> sessionProvider;

  public QualityCheckTaskPresenter_MembersInjector(
      MembersInjector<BasePresenter<QualityCheckTaskListView>> parentInjector,
      Provider<AppPreferences> sessionProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(QualityCheckTaskPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields come first, so the presenter's BasePresenter part is already filled by the
    // time session is assigned.
    parentInjector.injectMembers(instance);
    instance.session = sessionProvider.get();
  }

  public static MembersInjector<QualityCheckTaskPresenter> create(
      MembersInjector<BasePresenter<QualityCheckTaskListView>> parentInjector,
      Provider<AppPreferences> sessionProvider) {
    return new QualityCheckTaskPresenter_MembersInjector(parentInjector, sessionProvider);
  }
}
