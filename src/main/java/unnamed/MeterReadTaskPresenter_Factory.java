/*
 * Creates a new MeterReadTaskPresenter on each get(): the repository from the provider goes into
 * the constructor, and member injection then runs on the built presenter. Nothing is cached, and
 * create() is the same as calling the constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeterReadTaskPresenter_Factory implements Factory<MeterReadTaskPresenter> {
  private final MembersInjector<MeterReadTaskPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  public MeterReadTaskPresenter_Factory(
      MembersInjector<MeterReadTaskPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MeterReadTaskPresenter get() {
    // A single provider call per presenter; the presenter never keeps the provider.
    MeterReadTaskPresenter instance = new MeterReadTaskPresenter(repositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MeterReadTaskPresenter> create(
      MembersInjector<MeterReadTaskPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    return new MeterReadTaskPresenter_Factory(membersInjector, repositoryProvider);
  }
}
