/*
 * Runs a cell search for a keyword, shows the matches and returns the one picked to a target
 * fragment. The first load uses the keyword from the arguments; later loads come from the
 * keyboard's search action or a pull to refresh. The presenter answers through showCellInfoList or
 * showError, and each of these ends the refresh spinner. Picking a row sends it to the target and
 * then pops the back stack down past the entry named CellInfoListFragment.
 */
package com.jalnovia.propertycommunity.ui.repair;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.CellInfoByCompanyData;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import unnamed.AppLogger;
import unnamed.CellInfoClickListener;
import unnamed.CellInfoListAdapter;
import unnamed.CellInfoPresenter;
import unnamed.RepairCellInfoView;

public class CellInfoSearchResultFragment extends BaseFragment
    implements RepairCellInfoView, CellInfoClickListener,
    PullLoadMoreRecyclerView.OnPullLoadMoreListener {

  @Inject public CellInfoPresenter presenter;

  /**
   * The keyword travels under the argument key Result; the target keeps request code 0.
   */
  public static Fragment newInstance(Fragment target,String keyword) {
    Fragment fragment = new CellInfoSearchResultFragment();
    Bundle bundle = new Bundle();
    bundle.putString("Result", keyword);
    fragment.setArguments(bundle);
    fragment.setTargetFragment(target, 0);
    return fragment;
  }

  private CellInfoListAdapter resultAdapter;
  @Bind(R.id.rc_cell_info_search_result_recyclerView)PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
  @Bind(R.id.iv_cell_info_search_result_back_btn)ImageView backbtn;
  @Bind(R.id.et_cell_info_search_result_edit_text) EditText editText;

  private String keyword;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getActivityComponent().inject(this);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_repair_cell_info_search_result;
  }

  @Override
  protected void initUI(View view) {
    presenter.attachView(this);
    // Arguments are read in initUI without a null check, so newInstance must have set them; a
    // missing key leaves keyword null, which the first load treats as an empty string.
    if (getArguments().containsKey("Result")) {
      keyword = getArguments().getString("Result", "");
    }
    resultAdapter = new CellInfoListAdapter();
    resultAdapter.setOnItemClickListener(this);
    pullLoadMoreRecyclerView.setAdapter(resultAdapter);
    pullLoadMoreRecyclerView.setRefreshEnabled(true);
    pullLoadMoreRecyclerView.setLoadMoreEnabled(true);
    pullLoadMoreRecyclerView.setPullLoadMoreListener(this);
    // The spinner is shown before the first load so it stays visible until a presenter callback
    // stops it.
    pullLoadMoreRecyclerView.setRefresh(true);
    backbtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getActivity().onBackPressed();
      }
    });
    presenter.loadCellInfoByCompany(TextUtils.isEmpty(keyword) ? "" : keyword);
    setupEditorAction();
  }

  private void setupEditorAction() {
    editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          ((InputMethodManager) editText.getContext()
                  .getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                  getActivity().getCurrentFocus().getWindowToken(),
                  InputMethodManager.HIDE_NOT_ALWAYS
          );
          AppLogger.log("searchtext-------->" + editText.getText().toString());
          // The typed text is sent as it is, including an empty string.
          presenter.loadCellInfoByCompany(editText.getText().toString());
          pullLoadMoreRecyclerView.setRefresh(true);
          return true;
        }
        return false;
      }
    });
  }

  @Override
  public void onCellInfoSelected(CellInfoByCompanyData cellInfo) {
    // The pick is sent only if a target exists, but the back stack is popped either way.
    if (getTargetFragment() != null) {
      Intent data = new Intent();
      data.putExtra("selectItem", cellInfo);
      getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
    }
    // Pop the cell list and everything above it off the back stack
    getActivity().getSupportFragmentManager().popBackStack("CellInfoListFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
  }

  @Override public void showError(String message) {
    // With nothing on screen, the error replaces the list and shows the presenter's message; with
    // rows already shown, they stay visible and only a short fixed network-failure notice appears.
    if (resultAdapter.getItemCount() == 0) {
      pullLoadMoreRecyclerView.showErrorView();
      pullLoadMoreRecyclerView.setErrorText(message);
    } else {
      Snackbar.make(pullLoadMoreRecyclerView, "网络连接失败！", Snackbar.LENGTH_SHORT).show();
    }
    // Stopping the spinner here covers both error branches.
    pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
  }

  @Override
  public void showHouseList(List<HashMap<String, String>> houses) {

  }

  @Override
  public void showCellInfoList(List<CellInfoByCompanyData> cellInfos) {
    resultAdapter.setCellInfos(cellInfos);
    // Rows found take the place of an earlier "not found" text.
    if (resultAdapter.getItemCount() > 0) {
      pullLoadMoreRecyclerView.showContentView();
    }
    // When no rows remain, the empty view with a search-again hint is shown instead.
    if (resultAdapter.getItemCount() == 0) {
      pullLoadMoreRecyclerView.showEmptyView();
      pullLoadMoreRecyclerView.setEmptyText("没有找到该小区请重新搜索");
    }
    pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
  }

  @Override
  public void onLoadMore() {

  }

  @Override
  public void onRefresh() {
    // Typed text wins over the initial keyword. For example, typed text x searches x; an empty
    // field with keyword abc searches abc; and when both are empty, an empty string is sent.
    String s = editText.getText().toString();
    pullLoadMoreRecyclerView.setRefresh(true);
    presenter.loadCellInfoByCompany(
        TextUtils.isEmpty(s) ? (TextUtils.isEmpty(keyword) ? "" : keyword) : s);
  }
}
