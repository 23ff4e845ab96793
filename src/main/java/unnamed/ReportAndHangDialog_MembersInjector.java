/*
 * Dagger members injector for ReportAndHangDialog. The constructor, or create(), takes the
 * DialogFragment injector and a ReportAndHangPresenter provider. Each injectMembers call then runs
 * the supertype injector and assigns reportPresenter, so the dialog has no presenter until it has
 * been injected.
 */
package unnamed;

import android.support.v4.app.DialogFragment;

import com.jalnovia.propertycommunity.ui.devices.ReportAndHangDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the dialog's injected fields. Superclass members are handled by the supertype injector,
 * and reportPresenter is set here.
 */
public final class ReportAndHangDialog_MembersInjector implements MembersInjector<ReportAndHangDialog> {
  private final MembersInjector<DialogFragment> supertypeInjector;
  private final Provider<ReportAndHangPresenter> presenterProvider;

  public ReportAndHangDialog_MembersInjector(
      MembersInjector<DialogFragment> supertypeInjector,
      Provider<ReportAndHangPresenter> presenterProvider) {
    // Checked only when assertions are enabled; a null dependency otherwise fails at the first
    // injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ReportAndHangDialog target) {
    // Injecting into null is rejected at once, before either injector is touched.
    if (target == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // DialogFragment members are injected before this class's own field, keeping superclass-first
    // order.
    supertypeInjector.injectMembers(target);
    // The provider is asked on every injection, so sharing depends on how it is bound.
    target.reportPresenter = presenterProvider.get();
  }

  /**
   * Static form of the constructor, with the same two arguments.
   */
  public static MembersInjector<ReportAndHangDialog> create(
      MembersInjector<DialogFragment> supertypeInjector,
      Provider<ReportAndHangPresenter> presenterProvider) {
    return new ReportAndHangDialog_MembersInjector(supertypeInjector, presenterProvider);
  }
}
