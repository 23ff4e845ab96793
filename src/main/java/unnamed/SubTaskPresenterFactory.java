package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter. The repository goes through the constructor, then member
 * injection runs.
 */
public final class SubTaskPresenterFactory implements Factory<SubTaskPresenter> {
  private final MembersInjector<SubTaskPresenter> membersInjector;

  private final Provider<AppRepository> provider;

  public SubTaskPresenterFactory(
      MembersInjector<SubTaskPresenter> membersInjector, Provider<AppRepository> provider) {
    // These null checks only run when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SubTaskPresenter get() {
    return newInstance();
  }

  public static Factory<SubTaskPresenter> create(
      MembersInjector<SubTaskPresenter> membersInjector,
      Provider<AppRepository> provider) {
    return new SubTaskPresenterFactory(membersInjector, provider);
  }

  public SubTaskPresenter newInstance() {
    SubTaskPresenter instance = new SubTaskPresenter(provider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }
}
