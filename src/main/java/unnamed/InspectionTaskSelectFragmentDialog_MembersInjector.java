/*
 * Injects InspectionTaskSelectFragmentDialog. A null dialog is rejected, the support-library
 * DialogFragment injector handles inherited members, and then presenter is assigned from
 * presenterProvider. The constructor stores both collaborators once, and create() forwards to it.
 */
package unnamed;

import android.support.v4.app.DialogFragment;
import com.jalnovia.propertycommunity.ui.devices.InspectionTaskSelectFragmentDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills InspectionTaskSelectFragmentDialog's presenter after the DialogFragment members.
 */
public final class InspectionTaskSelectFragmentDialog_MembersInjector implements MembersInjector<InspectionTaskSelectFragmentDialog> {
  /**
   * Typed on the support-library DialogFragment, the superclass whose members are injected first.
   */
  private final MembersInjector<DialogFragment> supertypeInjector;

  private final Provider<InspectionTaskSelectPresenter> presenterProvider;

  public InspectionTaskSelectFragmentDialog_MembersInjector(
      MembersInjector<DialogFragment> supertypeInjector,
      Provider<InspectionTaskSelectPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(InspectionTaskSelectFragmentDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members come first; presenter is assigned only if this call returns normally.
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again, so a re-injected dialog may receive a different
    // presenter.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<InspectionTaskSelectFragmentDialog> create(
      MembersInjector<DialogFragment> supertypeInjector,
      Provider<InspectionTaskSelectPresenter> presenterProvider) {
    return new InspectionTaskSelectFragmentDialog_MembersInjector(supertypeInjector, presenterProvider);
  }
}
