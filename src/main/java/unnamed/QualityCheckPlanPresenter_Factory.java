/*
 * Joins constructor injection and field injection for QualityCheckPlanPresenter. The session and
 * store fields are set only because get() runs the members injector after the constructor. A
 * presenter built directly with new would lack them.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new QualityCheckPlanPresenter on every get() from its constructor arguments, then injects its members.
 */
public final class QualityCheckPlanPresenter_Factory implements Factory<QualityCheckPlanPresenter> {
  private final MembersInjector<QualityCheckPlanPresenter> membersInjector;
  private final Provider<AppRepository> repositoryProvider;

  public QualityCheckPlanPresenter_Factory(
      MembersInjector<QualityCheckPlanPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    // These asserts guard only when assertions are enabled. With them off, a null argument
    // surfaces at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QualityCheckPlanPresenter get() {
    QualityCheckPlanPresenter instance = new QualityCheckPlanPresenter(repositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<QualityCheckPlanPresenter> create(
      MembersInjector<QualityCheckPlanPresenter> membersInjector,
      Provider<AppRepository> repositoryProvider) {
    return new QualityCheckPlanPresenter_Factory(membersInjector, repositoryProvider);
  }
}
