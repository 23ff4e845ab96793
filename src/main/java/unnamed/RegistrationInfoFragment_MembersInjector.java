/*
 * Fills the injectable fields of a RegistrationInfoFragment in two steps. It first runs the
 * injector for its RefreshRecyclerFragment base type, then stores a presenter taken from the
 * provider. The constructor and the static create method do the same thing, and both expect
 * non-null delegates.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.RegistrationInfoItemData;
import com.jalnovia.propertycommunity.ui.devices.RefreshRecyclerFragment;
import com.jalnovia.propertycommunity.ui.visitor.RegistrationInfoFragment;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class RegistrationInfoFragment_MembersInjector
    implements MembersInjector<RegistrationInfoFragment> {
  private final MembersInjector<RefreshRecyclerFragment<List<RegistrationInfoItemData>>>
      membersInjector;
  private final Provider<RegistrationInfoPresenter> presenterProvider;

  public RegistrationInfoFragment_MembersInjector(
      MembersInjector<RefreshRecyclerFragment<List<RegistrationInfoItemData>>> membersInjector,
      Provider<RegistrationInfoPresenter> presenterProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null delegate shows up later
    // as a NullPointerException in injectMembers.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RegistrationInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base type's fields are filled before the subclass's own field.
    membersInjector.injectMembers(instance);
    // The provider is asked again on every injection. Whether fragments share one presenter
    // depends on how that provider behaves.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<RegistrationInfoFragment> create(
      MembersInjector<RefreshRecyclerFragment<List<RegistrationInfoItemData>>> membersInjector,
      Provider<RegistrationInfoPresenter> presenterProvider) {
    return new RegistrationInfoFragment_MembersInjector(membersInjector, presenterProvider);
  }
}
