/*
 * Produces a fresh QualityCheckTaskPresenter on every get(). The constructor receives the
 * AppRepository taken from apiProvider, and then the members injector fills the remaining fields.
 * No instance is cached here.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class is an implementation of the {@link dagger.internal.Factory} interface.
 *
 */
public final class QualityCheckTaskPresenter_Factory
    implements Factory<QualityCheckTaskPresenter> {
  private final MembersInjector<QualityCheckTaskPresenter> membersInjector;
  private final Provider<AppRepository> apiProvider;

  public QualityCheckTaskPresenter_Factory(
      MembersInjector<QualityCheckTaskPresenter> membersInjector, Provider<AppRepository> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public QualityCheckTaskPresenter get() {
    return newPresenter();
  }

  public static Factory<QualityCheckTaskPresenter> create(
      MembersInjector<QualityCheckTaskPresenter> membersInjector, Provider<AppRepository> apiProvider) {
    return new QualityCheckTaskPresenter_Factory(membersInjector, apiProvider);
  }

  public QualityCheckTaskPresenter newPresenter() {
    QualityCheckTaskPresenter instance =
        new QualityCheckTaskPresenter(apiProvider.get());
    // Field injection runs only after construction, so the constructor cannot rely on injected
    // fields such as session.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
