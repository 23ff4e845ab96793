/*
 * Creates a new MeterReadItemPresenter on each get(): constructor injection with the AppRepository
 * from repositoryProvider, followed by member injection on the finished object. The static
 * create() does exactly what the constructor does.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeterReadItemPresenter_Factory implements Factory<MeterReadItemPresenter> {
  private final MembersInjector<MeterReadItemPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  public MeterReadItemPresenter_Factory(
      MembersInjector<MeterReadItemPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MeterReadItemPresenter get() {
    // The provider is asked once per get(), so the presenter holds the repository itself and not
    // the provider.
    MeterReadItemPresenter instance = new MeterReadItemPresenter(repositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MeterReadItemPresenter> create(
      MembersInjector<MeterReadItemPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    return new MeterReadItemPresenter_Factory(membersInjector, repositoryProvider);
  }
}
