/*
 * Fills the injected fields of CheckTaskListAuditFragment. injectMembers first runs the injector
 * for RefreshRecyclerFragment's own fields, then assigns mPresenter from the provider. Each call
 * gets whatever instance the provider returns.
 */
package com.jalnovia.propertycommunity.ui.checkorder;

import com.jalnovia.propertycommunity.data.model.response.CheckTaskTimeListData;
import com.jalnovia.propertycommunity.ui.devices.RefreshRecyclerFragment;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class CheckTaskListAuditFragment_MembersInjector implements MembersInjector<CheckTaskListAuditFragment> {
  private final MembersInjector<RefreshRecyclerFragment<List<CheckTaskTimeListData>>> supertypeInjector;
  private final Provider<CheckOrderTimeListPresenterImpl> mPresenterProvider;

  public CheckTaskListAuditFragment_MembersInjector(
      MembersInjector<RefreshRecyclerFragment<List<CheckTaskTimeListData>>> supertypeInjector,
      Provider<CheckOrderTimeListPresenterImpl> mPresenterProvider) {  
    // These null checks run only when Java assertions are enabled. Otherwise a null is kept and
    // fails later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CheckTaskListAuditFragment> create(
      MembersInjector<RefreshRecyclerFragment<List<CheckTaskTimeListData>>> supertypeInjector,
      Provider<CheckOrderTimeListPresenterImpl> mPresenterProvider) {  
      return new CheckTaskListAuditFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }

  @Override
  public void injectMembers(CheckTaskListAuditFragment instance) {
    // A null fragment throws at once instead of failing partway through the supertype injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // This direct field write depends on mPresenter not being private in the fragment.
    instance.mPresenter = mPresenterProvider.get();
  }
}
