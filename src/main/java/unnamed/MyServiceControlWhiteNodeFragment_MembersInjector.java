/*
 * Wires a MyServiceControlWhiteNodeFragment after the framework has created it. The constructor or
 * create stores a parent-class injector and a WhiteNodePresenter provider, and each injectMembers
 * call applies both to the instance it is given. Nothing is kept between calls except those two
 * collaborators.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.ServiceControlWhiteNodeData;
import com.jalnovia.propertycommunity.ui.callcenter.MyServiceControlWhiteNodeFragment;
import com.jalnovia.propertycommunity.ui.devices.RefreshRecyclerFragment;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * Dagger members injector for the white-node fragment. It fills the inherited
 * RefreshRecyclerFragment fields, then the fragment's presenter.
 */
public final class MyServiceControlWhiteNodeFragment_MembersInjector
    implements MembersInjector<MyServiceControlWhiteNodeFragment> {
  private final MembersInjector<RefreshRecyclerFragment<List<ServiceControlWhiteNodeData>>>
      superInjector;

  private final Provider<WhiteNodePresenter> presenterProvider;

  public MyServiceControlWhiteNodeFragment_MembersInjector(
      MembersInjector<RefreshRecyclerFragment<List<ServiceControlWhiteNodeData>>> superInjector,
      Provider<WhiteNodePresenter> presenterProvider) {
    // assert runs only when the JVM has assertions enabled, so in a normal run a null argument is
    // stored and fails only later, inside injectMembers.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyServiceControlWhiteNodeFragment instance) {
    // Rejecting null first means a bad call never reaches the parent injector or the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members must be injected before the subclass field, matching the hierarchy order.
    superInjector.injectMembers(instance);
    // get() is called on every injection. Whether the presenter is shared or new each time depends
    // on the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static factory that does exactly what the constructor does.
   */
  public static MembersInjector<MyServiceControlWhiteNodeFragment> create(
      MembersInjector<RefreshRecyclerFragment<List<ServiceControlWhiteNodeData>>> superInjector,
      Provider<WhiteNodePresenter> presenterProvider) {
    return new MyServiceControlWhiteNodeFragment_MembersInjector(superInjector, presenterProvider);
  }
}
