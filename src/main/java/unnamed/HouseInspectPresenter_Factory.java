/*
 * Dagger factory for HouseInspectPresenter. Each get() builds a fresh presenter around the
 * repository returned by repositoryProvider, then runs member injection on it before handing it
 * out, so no instance is shared between calls.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseInspectPresenter_Factory implements Factory<HouseInspectPresenter> {
  private final MembersInjector<HouseInspectPresenter> membersInjector;

  private final Provider<AppRepository> repositoryProvider;

  public HouseInspectPresenter_Factory(
      MembersInjector<HouseInspectPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    // These checks apply only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HouseInspectPresenter get() {
    HouseInspectPresenter instance = new HouseInspectPresenter(repositoryProvider.get());
    // Member injection needs the finished object, so it runs after the constructor returns.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HouseInspectPresenter> create(
      MembersInjector<HouseInspectPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    return new HouseInspectPresenter_Factory(membersInjector, repositoryProvider);
  }
}
