/*
 * Builds a PropertyNoticePresenter for each get(). The repository provider supplies the
 * constructor argument, then the members injector runs on the new instance before it is returned.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new PropertyNoticePresenter and nothing is cached.
 */
public final class PropertyNoticePresenter_Factory implements Factory<PropertyNoticePresenter> {
  private final MembersInjector<PropertyNoticePresenter> membersInjector;
  private final Provider<AppRepository> repositoryProvider;

  public PropertyNoticePresenter_Factory(
      MembersInjector<PropertyNoticePresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PropertyNoticePresenter get() {
    // The repository provider is asked once per get(). Whether presenters share a repository
    // therefore depends on that provider's scope.
    PropertyNoticePresenter instance = new PropertyNoticePresenter(repositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PropertyNoticePresenter> create(
      MembersInjector<PropertyNoticePresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    return new PropertyNoticePresenter_Factory(membersInjector, repositoryProvider);
  }
}
