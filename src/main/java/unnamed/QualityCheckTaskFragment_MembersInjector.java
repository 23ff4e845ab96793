/*
 * Fills an existing QualityCheckTaskFragment with its presenter, session and addressModel after
 * running the BaseFragment injector on it. These fields stay null until injectMembers returns, so
 * fragment code that reads them must run after injection. create only wraps the constructor.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.qualitycheck.QualityCheckTaskFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This class is an implementation of the {@link dagger.MembersInjector} interface.
 *
 */
public final class QualityCheckTaskFragment_MembersInjector
    implements MembersInjector<QualityCheckTaskFragment> {
  /**
   * The fragment's presenter, session and addressModel come from these providers, and the
   * BaseFragment fields come from parentInjector.
   */
  private final MembersInjector<BaseFragment> parentInjector;
  /**
   * Asked once per injection, so the fragment's presenter is whatever this provider returns at
   * that call.
   */
  private final Provider<QualityCheckTaskPresenter> presenterProvider;
  private final Provider<AppPreferences> sessionProvider;
  private final Provider<AddressModel> helperProvider;

  public QualityCheckTaskFragment_MembersInjector(
      MembersInjector<BaseFragment> parentInjector,
      Provider<QualityCheckTaskPresenter> presenterProvider,
      Provider<AppPreferences> sessionProvider,
      Provider<AddressModel> helperProvider) {
    // assert only checks when assertions are enabled. Otherwise a null provider fails at
    // injectMembers.
    assert parentInjector != null;
    // The order of these assignments has no effect. The order that matters is the one in
    // injectMembers.
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public void injectMembers(QualityCheckTaskFragment instance) {
    // A null fragment is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment fields are injected first and the fragment's own fields after them.
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.session = sessionProvider.get();
    // helperProvider supplies the addressModel field. The name pairs are fixed here and not
    // matched by field name.
    instance.addressModel = helperProvider.get();
  }

  /**
   * create passes the four arguments to the constructor in the same order.
   */
  public static MembersInjector<QualityCheckTaskFragment> create(
      MembersInjector<BaseFragment> parentInjector,
      Provider<QualityCheckTaskPresenter> presenterProvider,
      Provider<AppPreferences> sessionProvider,
      Provider<AddressModel> helperProvider) {
    return new QualityCheckTaskFragment_MembersInjector(
        parentInjector, presenterProvider, sessionProvider, helperProvider);
  }
}
