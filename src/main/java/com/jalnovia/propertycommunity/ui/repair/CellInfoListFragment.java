/*
 * Shows a list of cell entries for picking one and hands the pick back to a target fragment. The
 * data comes either from a list passed in the arguments or, when that is absent or empty, from the
 * injected presenter, which calls back showCellInfoList or showError. A side letter bar scrolls
 * the list to a section. The search area asks the host activity, through CellInfoListListener, to
 * open a search for the same target. The presenter is attached in initUI and detached in onDetach.
 */
package com.jalnovia.propertycommunity.ui.repair;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.CellInfoByCompanyData;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.views.SideBar;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import unnamed.CellInfoPresenter;
import unnamed.RepairCellInfoView;
import unnamed.StickyHeaderDecoration;

public class CellInfoListFragment extends BaseFragment implements RepairCellInfoView,
    PullLoadMoreRecyclerView.OnPullLoadMoreListener,
    RepairCellInfoListAdapter.OnCellInfoClickListener {

  @Inject public CellInfoPresenter presenter;

  /**
   * The list is cast to Serializable, so a List that is not serializable fails here; request code
   * 0 is what onItemClick later reports back to the target.
   */
  public static Fragment newInstance(List<CellInfoByCompanyData> cellInfos, Fragment target) {
    Fragment fragment = new CellInfoListFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("datas", (Serializable) cellInfos);
    fragment.setArguments(bundle);
    fragment.setTargetFragment(target, 0);
    return fragment;
  }

  @Bind(R.id.toolbar)Toolbar toolbar;
  @Bind(R.id.title) TextView tv_title;
  @Bind(R.id.fragment_repair_cell_info_recyclerView)PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
  @Bind(R.id.fragment_repair_cell_info_sidebar)SideBar mSideBar;
  @Bind(R.id.fragment_repair_cell_info_dialog)TextView mUserDialog;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Attaching to a host that does not implement CellInfoListListener throws, so search() can
    // rely on listener being set while attached.
    if (context instanceof CellInfoListListener) {
      listener = (CellInfoListListener) context;
    } else {
      throw new RuntimeException(context.toString()
          + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    // Arguments are read without a null check, so the fragment must be created through
    // newInstance.
    if (bundle.containsKey("datas")) {
      cellInfos = (List<CellInfoByCompanyData>) bundle.getSerializable("datas");
    }
    getActivityComponent().inject(this);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_repair_cell_info_list;
  }

  @Override
  protected void initUI(View view) {
    setHasOptionsMenu(true);
    toolbar.setTitle("");
    tv_title.setText("选择小区");
    ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    presenter.attachView(this);
    adapter = new RepairCellInfoListAdapter(getContext(), this);
    pullLoadMoreRecyclerView.setAdapter(adapter);
    pullLoadMoreRecyclerView.setPullLoadMoreListener(this);
    pullLoadMoreRecyclerView.setLoadMoreEnabled(true);

    final StickyHeaderDecoration stickyHeaderDecoration =
        new StickyHeaderDecoration(adapter);
    pullLoadMoreRecyclerView.getRecyclerView().addItemDecoration(stickyHeaderDecoration);
    adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override
      public void onChanged() {
        stickyHeaderDecoration.invalidateHeaders();
      }
    });
    mSideBar.setTextView(mUserDialog);
    mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
      @Override
      public void onTouchingLetterChanged(String s) {
        // Only the first character of the touched letter is used; -1 means the adapter has no
        // section for it, and the list stays where it is.
        int position = adapter.findPositionBySection(s.charAt(0));
        if (position != -1) {
          if (pullLoadMoreRecyclerView.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager =
                (LinearLayoutManager) pullLoadMoreRecyclerView.getRecyclerView()
                    .getLayoutManager();
            // Offset 0 puts the section's first row at the top of the list.
            layoutManager.scrollToPositionWithOffset(position, 0);
            layoutManager.setStackFromEnd(true);
          }
        }
      }
    });

    // A non-empty preloaded list is shown directly; otherwise the refresh spinner is shown and an
    // unfiltered load with an empty keyword is started.
    if (cellInfos != null && !cellInfos.isEmpty()) {
      adapter.setItems(cellInfos);
    } else {
      pullLoadMoreRecyclerView.setRefresh(true);
      onRefresh();
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    presenter.detachView();
    listener = null;
  }

  private List<CellInfoByCompanyData> cellInfos;
  private RepairCellInfoListAdapter adapter;

  @Override
  public void onRefresh() {
    presenter.loadCellInfoByCompany("");
  }

  @Override
  public void onLoadMore() {

  }

  @Override
  public void showHouseList(List<HashMap<String, String>> houses) {

  }

  @Override
  public void showCellInfoList(List<CellInfoByCompanyData> cellInfos) {
    // The spinner is stopped first so it ends for both the empty outcome and the filled one.
    pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    if (cellInfos == null || cellInfos.isEmpty()) {
      pullLoadMoreRecyclerView.showEmptyView();
      pullLoadMoreRecyclerView.setEmptyText("未找到小区信息");
    } else {
      pullLoadMoreRecyclerView.showContentView();
      if (adapter.getItems() != null) {
        adapter.getItems().clear();
      }
      adapter.setItems(cellInfos);
    }
  }

  @OnClick(R.id.repair_cell_info_searchlayout)
  void search() {
    // The target fragment is passed on so that a selection made from the search screens reaches
    // the same receiver.
    this.listener.openSearch(getTargetFragment());
  }

  @Override
  public void onItemClick(CellInfoByCompanyData cellInfo) {
    // Without a target nothing is sent and the screen stays open. With a target, the result goes
    // straight to the target's onActivityResult under the key selectItem, with the request code
    // set in newInstance, before navigating back.
    if (getTargetFragment() != null) {
      Intent data = new Intent();
      data.putExtra("selectItem",cellInfo);
      getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
      getActivity().onBackPressed();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // Up navigation behaves like the back button; the item is still passed to super, whose
      // return value is used.
      case android.R.id.home:
        getActivity().onBackPressed();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void showError(String message) {
    // The Snackbar is anchored on the fragment's root view, so that view must exist when an error
    // arrives.
    Snackbar snackbar = Snackbar.make(getView(), message, Snackbar.LENGTH_LONG);
    snackbar.getView()
        .setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    snackbar.show();
  }

  private CellInfoListListener listener;

  public interface CellInfoListListener{
    void openSearch(Fragment targetFragment);
  }
}
