/*
 * Shows the white-node list as a pull-to-refresh list loaded in pages of ten, with a toolbar
 * action that adds an entry through a dialog and row actions that delete one. User actions go to
 * the injected WhiteNodePresenter, which answers through the showWhiteNodes, showError,
 * onAddSucceeded and onDeleteSucceeded callbacks. The menu item's action view doubles as a status
 * indicator: it shows a progress bar while an add or delete runs, a done layout for one second on
 * success, and is cleared on error. initUI attaches this view to the presenter and requests the
 * first page, so it relies on the injection done in onCreate.
 */
package com.jalnovia.propertycommunity.ui.callcenter;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.ServiceControlWhiteNodeData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.jalnovia.propertycommunity.ui.devices.RefreshRecyclerFragment;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.AddWhiteNodeDialog;
import unnamed.LoadingFooterHelper;
import unnamed.WhiteNodePresenter;
import unnamed.ServiceControlWhiteNodeView;

public class MyServiceControlWhiteNodeFragment
    extends RefreshRecyclerFragment<List<ServiceControlWhiteNodeData>>
    implements MyServiceControlWhiteNodeRecyclerViewAdapter.OnWhiteNodeActionListener,
    PullLoadMoreRecyclerView.OnPullLoadMoreListener, ServiceControlWhiteNodeView {

  @Inject
  public WhiteNodePresenter presenter;

  @Bind(R.id.toolbar)
  Toolbar toolbar;
  @Bind(R.id.tv_title)
  TextView tv_title;

  /**
   * Set in onCreateOptionsMenu and null before the menu exists, which is why most uses check it
   * first.
   */
  private MenuItem doneMenuItem;

  public static Fragment newInstance() {
    return new MyServiceControlWhiteNodeFragment();
  }

  /**
   * Swaps in the done layout and posts a reset on that view, so the menu item goes back to having
   * no action view after 1000 ms.
   */
  private void showDoneAnimation() {
    if (doneMenuItem != null) {
      doneMenuItem.setActionView(R.layout.fragment_service_control_white_node_done);
      doneMenuItem.getActionView().postDelayed(new Runnable() {
        @Override public void run() {
          doneMenuItem.setActionView(null);
        }
      }, 1000);
    }
  }

  @Override public void showError(String error) {
    // Any progress bar from a pending add or delete is removed before the message is shown. With
    // no fragment view there is no parent for the Snackbar, so the method returns early.
    if (doneMenuItem != null && doneMenuItem.getActionView() != null) {
      doneMenuItem.setActionView(null);
    }
    if (getView() == null) {
      return;
    }
    Snackbar bar = Snackbar.make(getView(), error, Snackbar.LENGTH_LONG);
    bar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    bar.show();
  }

  /**
   * Chooses among three cases. If nothing is shown and nothing was returned, the empty view
   * appears. If a refresh is in progress, the list is replaced. Otherwise the page is appended. A
   * page shorter than 10 items marks the end of data in the footer.
   */
  @Override public void showWhiteNodes(List<ServiceControlWhiteNodeData> data, boolean refresh) {
    if (recyclerView != null) {
      if ((adapter.getItems() == null || adapter.getItems().isEmpty()) && data.isEmpty()) {
        //显示空界面
        recyclerView.showEmptyView();
        recyclerView.setEmptyText("暂无数据");
        //重置loading更多的按钮状态
        recyclerView.setRefresh(false);
        LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
      } else {
        //显示正常界面
        if (recyclerView.isRefreshing()) {
          //如果正在进行刷新操作
          if (refresh) {
            //如果是列表重置请求的刷新，则重新请求第一页数据
            presenter.loadWhiteNodes(1, true);
            return;
          } else {
            //如果不是列表重置的请求，则进行正常的刷新操作
            if (!data.isEmpty()) {
              recyclerView.setRefresh(false);
              recyclerView.finishRefresh();
              if (adapter.getItems() != null) {
                adapter.getItems().clear();
              }
              adapter.setItems(data);
              // Example: a refresh returning 7 items replaces the list and sets TheEnd, while one
              // returning 10 leaves the footer as it was.
              if (data.size() < 10) {
                //如果比一页的数据少说明已经到最后了
                LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(),
                    LoadingFooter.State.TheEnd);
              }
            } else {
              //已经为最新数据
              Snackbar bar = Snackbar.make(getView(), "已经为最新数据", Snackbar.LENGTH_LONG);
              bar.getView()
                  //设置信息背景
                  .setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
              bar.show();
            }
          }
        } else {
          //进行正常的增加数据操作
          if (!data.isEmpty()) {
            // Example with 25 entries: the first two pages of 10 set Start, the third page of 5
            // sets TheEnd, and any further empty page also sets TheEnd.
            if (data.size() < 10) {
              //比默认请求的数据少,说明没有更多
              adapter.addItems(data);
              LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(),
                  LoadingFooter.State.TheEnd);
            } else {
              adapter.addItems(data);
              LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(),
                  LoadingFooter.State.Start);
            }
          } else {
            //没有数据了
            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(),
                LoadingFooter.State.TheEnd);
          }
        }
        recyclerView.setPullLoadMoreCompleted();
      }
    }
  }

  @Override public void onAddSucceeded() {
    showDoneAnimation();
    // When the list holds fewer than 10 items, page 1 is reloaded as a refresh, so the whole list
    // is replaced in one request; with 10 or more items no reload is made.
    if (adapter.getItemCount() < 10) {
      //如果一次默认请求的数据小于10(单页的数量),则尝试进行列表数据重置拉取
      recyclerView.setRefresh(true);
      presenter.loadWhiteNodes(1, false);
    }
  }

  @Override public void onDeleteNode(String id) {
    if (doneMenuItem != null) {
      doneMenuItem.setActionView(R.layout.fragment_service_control_white_node_progress_bar);
    }
    presenter.deleteWhiteNode(id);
  }

  /**
   * Applies the same reload rule as onAddSucceeded, after a delete.
   */
  @Override public void onDeleteSucceeded() {
    showDoneAnimation();
    if (adapter.getItemCount() < 10) {
      //如果一次默认请求的数据小于10(单页的数量),则尝试进行列表数据重置拉取
      recyclerView.setRefresh(true);
      presenter.loadWhiteNodes(1, false);
    }
  }

  @Override protected ListAdapter<List<ServiceControlWhiteNodeData>> createAdapter() {
    return new MyServiceControlWhiteNodeRecyclerViewAdapter(getContext());
  }

  @Override public int getFragmentPos() {
    return 3;
  }

  @Override public int getLayoutRes() {
    return R.layout.fragment_my_service_control_white_node;
  }

  @Override protected void initUI(View view) {
    super.initUI(view);
    setHasOptionsMenu(true);
    toolbar.setTitle("");
    tv_title.setText("白名单");
    ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    ((MyServiceControlWhiteNodeRecyclerViewAdapter) adapter).setListener(this);
    presenter.attachView(this);
    recyclerView.setPullLoadMoreListener(this);
    recyclerView.setRefresh(true);
    presenter.loadWhiteNodes(1, false);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getActivityComponent().inject(this);
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_service_control_white_node, menu);
    super.onCreateOptionsMenu(menu, inflater);
    // Looked up after inflation; the status-indicator code uses this item.
    doneMenuItem = menu.findItem(R.id.menu_control_white_node);
  }

  /**
   * Example: 20 items give 20 / 10 = 2, so page 3 is requested; 15 items give 1, so page 2 is
   * requested again.
   */
  @Override public void onLoadMore() {
    //"/"除就算出当页面的index了
    int itemCount = adapter.getItemCount();
    int currentPage = itemCount / 10;
    int nextPage = currentPage + 1;
    presenter.loadWhiteNodes(nextPage, false);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        getActivity().onBackPressed();
        break;
      case R.id.menu_control_white_node:
        AddWhiteNodeDialog dialog = new AddWhiteNodeDialog(getContext());
        dialog.setOnConfirmListener(new AddWhiteNodeDialog.OnAddWhiteNodeListener() {
          @Override public void onConfirm(String name, String phone) {
            // The dialog reports name and then phone, while addWhiteNode takes phone first. The
            // progress bar stays until showError or a success callback replaces it.
            doneMenuItem.setActionView(R.layout.fragment_service_control_white_node_progress_bar);
            presenter.addWhiteNode(phone, name);
          }
        });
        dialog.show();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Pull-to-refresh calls searchWhiteNodes with "1" rather than loadWhiteNodes. setRefresh(true)
   * comes first, so a result that arrives in showWhiteNodes takes its refresh branch.
   */
  @Override public void onRefresh() {
    recyclerView.setRefresh(true);
    presenter.searchWhiteNodes("1");
  }
}
