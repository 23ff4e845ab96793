/*
 * Fills the injected fields of a CheckTaskListDisFragment. injectMembers first runs the injector
 * for the RefreshRecyclerFragment supertype, then sets orderTimeListPresenter from its provider,
 * so the subclass field is set after the inherited ones.
 */
package com.jalnovia.propertycommunity.ui.checkorder;

import com.jalnovia.propertycommunity.data.model.response.CheckTaskTimeListData;
import com.jalnovia.propertycommunity.ui.devices.RefreshRecyclerFragment;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class CheckTaskListDisFragment_MembersInjector implements MembersInjector<CheckTaskListDisFragment> {
  private final MembersInjector<RefreshRecyclerFragment<List<CheckTaskTimeListData>>> supertypeInjector;
  private final Provider<CheckOrderTimeListPresenterImpl> orderTimeListPresenterProvider;

  public CheckTaskListDisFragment_MembersInjector(
      MembersInjector<RefreshRecyclerFragment<List<CheckTaskTimeListData>>> supertypeInjector,
      Provider<CheckOrderTimeListPresenterImpl> orderTimeListPresenterProvider) {
    // Both dependencies are checked only by assertions, which take effect only when Java
    // assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert orderTimeListPresenterProvider != null;
    this.orderTimeListPresenterProvider = orderTimeListPresenterProvider;
  }

  @Override
  public void injectMembers(CheckTaskListDisFragment instance) {
    // A null instance is rejected with a NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Takes a presenter from the provider on each call; whether it is shared depends on the
    // provider's scope.
    instance.orderTimeListPresenter = orderTimeListPresenterProvider.get();
  }

  public static MembersInjector<CheckTaskListDisFragment> create(
      MembersInjector<RefreshRecyclerFragment<List<CheckTaskTimeListData>>> supertypeInjector,
      Provider<CheckOrderTimeListPresenterImpl> orderTimeListPresenterProvider) {
    return new CheckTaskListDisFragment_MembersInjector(supertypeInjector, orderTimeListPresenterProvider);
  }
}
