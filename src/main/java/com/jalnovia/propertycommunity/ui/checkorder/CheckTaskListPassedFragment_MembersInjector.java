/*
 * Fills the injected fields of a CheckTaskListPassedFragment. The supertype injector runs first,
 * then mPresenter is taken from its provider.
 */
package com.jalnovia.propertycommunity.ui.checkorder;

import com.jalnovia.propertycommunity.data.model.response.CheckTaskTimeListData;
import com.jalnovia.propertycommunity.ui.devices.RefreshRecyclerFragment;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class CheckTaskListPassedFragment_MembersInjector implements MembersInjector<CheckTaskListPassedFragment> {
  private final MembersInjector<RefreshRecyclerFragment<List<CheckTaskTimeListData>>> supertypeInjector;
  private final Provider<CheckOrderTimeListPresenterImpl> mPresenterProvider;

  public CheckTaskListPassedFragment_MembersInjector(
      MembersInjector<RefreshRecyclerFragment<List<CheckTaskTimeListData>>> supertypeInjector,
      Provider<CheckOrderTimeListPresenterImpl> mPresenterProvider) {
    // Null dependencies are caught only when Java assertions are enabled; otherwise a null
    // surfaces later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CheckTaskListPassedFragment instance) {
    // Injecting into null fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection takes whatever the provider returns, shared or new according to its scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * This static factory only forwards both dependencies to the constructor.
   */
  public static MembersInjector<CheckTaskListPassedFragment> create(
      MembersInjector<RefreshRecyclerFragment<List<CheckTaskTimeListData>>> supertypeInjector,
      Provider<CheckOrderTimeListPresenterImpl> mPresenterProvider) {
    return new CheckTaskListPassedFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
