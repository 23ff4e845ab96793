/*
 * Sets the session, apiService and localStore fields of an existing
 * QualityCheckTaskDetailPresenter, after handing the same object to the BasePresenter injector.
 * The three providers are read in a fixed order, once each per call. create only wraps the
 * constructor.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This class is an implementation of the {@link dagger.MembersInjector} interface.
 *
 */
public final class QualityCheckTaskDetailPresenter_MembersInjector
    implements MembersInjector<QualityCheckTaskDetailPresenter> {
  /**
   * The base-class injector runs first so BasePresenter's fields are set before this class's own
   * fields.
   */
  private final MembersInjector<BasePresenter<QualityCheckScoreView>> parentInjector;
  /**
   * Each provider feeds exactly one field: sessionProvider fills session, apiServiceProvider fills
   * apiService and localStoreProvider fills localStore.
   */
  private final Provider<AppPreferences> sessionProvider;
  private final Provider<PmsApiService> apiServiceProvider;
  private final Provider<AppDependency> localStoreProvider;

  public QualityCheckTaskDetailPresenter_MembersInjector(
      MembersInjector<BasePresenter<QualityCheckScoreView>> parentInjector,
      Provider<AppPreferences> sessionProvider,
      Provider<PmsApiService> apiServiceProvider,
      Provider<AppDependency> localStoreProvider) {
    // assert only checks when assertions are enabled. Otherwise a null provider fails at
    // injectMembers.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert localStoreProvider != null;
    this.localStoreProvider = localStoreProvider;
  }

  /**
   * If the same instance is injected more than once, every call asks each provider again and
   * overwrites the fields.
   */
  @Override
  public void injectMembers(QualityCheckTaskDetailPresenter instance) {
    // A null instance fails here with a clear message instead of failing later on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent is injected before the subclass fields. Keep this order if more fields are added.
    parentInjector.injectMembers(instance);
    // Each provider is called once per injection. Whether it returns a shared object depends on
    // the provider.
    instance.session = sessionProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.localStore = localStoreProvider.get();
  }

  /**
   * create adds nothing beyond the constructor, including its null checks, which only run when
   * assertions are enabled.
   */
  public static MembersInjector<QualityCheckTaskDetailPresenter> create(
      MembersInjector<BasePresenter<QualityCheckScoreView>> parentInjector,
      Provider<AppPreferences> sessionProvider,
      Provider<PmsApiService> apiServiceProvider,
      Provider<AppDependency> localStoreProvider) {
    return new QualityCheckTaskDetailPresenter_MembersInjector(
        parentInjector, sessionProvider, apiServiceProvider, localStoreProvider);
  }
}
