/*
 * Builds a new MeterReadItemListPresenter on every get(): the AppRepository taken from the
 * provider goes into the constructor, and then the members injector fills the presenter's
 * injectable members. Field injection therefore always runs on a fully constructed object, and the
 * factory keeps no instance between calls.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeterReadItemListPresenter_Factory implements Factory<MeterReadItemListPresenter> {
  private final MembersInjector<MeterReadItemListPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  public MeterReadItemListPresenter_Factory(
      MembersInjector<MeterReadItemListPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    // These asserts only run with assertions enabled; without them a null argument is stored here
    // and fails later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MeterReadItemListPresenter get() {
    MeterReadItemListPresenter instance = new MeterReadItemListPresenter(repositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MeterReadItemListPresenter> create(
      MembersInjector<MeterReadItemListPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    return new MeterReadItemListPresenter_Factory(membersInjector, repositoryProvider);
  }
}
