/*
 * Search screen for cells. It lists earlier search terms from the presenter, saves a new term on
 * the keyboard's search action, and passes any chosen term, with the target fragment, to the host
 * activity through CellInfoSearchListener. The presenter is attached in initUI, which then calls
 * loadCellInfos; the names come back in showCellInfoNames and fill the history adapter. The cancel
 * label and the clear-history area share this fragment as their click listener.
 */
package com.jalnovia.propertycommunity.ui.repair;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.addressbook.AddressHistoryAdapter;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.CellInfoSearchPresenter;
import unnamed.CellInfoSearchView;
import unnamed.ScreenUtils;
import unnamed.AppLogger;

public class CellInfoSearchFragment extends BaseFragment
    implements AddressHistoryAdapter.OnAddressHistoryClickListener, View.OnClickListener,
    CellInfoSearchView {

  @Inject public CellInfoSearchPresenter presenter;

  /**
   * No arguments are set; the target, with request code 0, is only carried forward to the listener
   * so the result screen can reach it.
   */
  public static Fragment newInstance(Fragment target) {
    Fragment fragment = new CellInfoSearchFragment();
    fragment.setTargetFragment(target, 0);
    return fragment;
  }

  @Bind(R.id.toolbar) Toolbar toolbar;
  @Bind(R.id.et_cell_info_search_edit_text) EditText editText;
  @Bind(R.id.tv_cell_info_search_cancel) TextView cancel;
  @Bind(R.id.rc_cell_info_search_history_recycler_view) PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
  @Bind(R.id.rl_cell_info_search_clear_history) RelativeLayout clear_btn;

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_repair_cell_info_search;
  }

  @Override
  protected void initUI(View view) {
    toolbar.setTitle("");
    cancel.setOnClickListener(this);
    clear_btn.setOnClickListener(this);
    setupEditorAction();
    presenter.attachView(this);
    adapter = new AddressHistoryAdapter(getContext(), this);
    pullLoadMoreRecyclerView.setAdapter(adapter);
    pullLoadMoreRecyclerView.setRefreshEnabled(true);
    pullLoadMoreRecyclerView.setLoadMoreEnabled(true);
    // Loading comes after attachView and after the adapter exists, because the callback writes
    // straight into the adapter.
    presenter.loadCellInfos();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Attaching to a host without CellInfoSearchListener throws.
    if (context instanceof CellInfoSearchListener) {
      listener = (CellInfoSearchListener) context;
    } else {
      throw new RuntimeException(context.toString()
          + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getActivityComponent().inject(this);
  }

  private CellInfoSearchListener listener;

  private AddressHistoryAdapter adapter;

  private void setupEditorAction() {
    editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled and consumed; any other action returns false and keeps
        // its default behaviour.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          ((InputMethodManager) editText.getContext()
              .getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
              getActivity().getCurrentFocus().getWindowToken(),
              InputMethodManager.HIDE_NOT_ALWAYS
          );
          AppLogger.log("searchtext-------->" + editText.getText().toString());
          List<String> address = new ArrayList<>();
          String addressname = editText.getText().toString();
          // The saved history is the current list with the new term appended; for example, [A, B]
          // plus C gives [A, B, C]. Repeats are not removed, and the whole list is handed to
          // saveSearchHistory.
          if (adapter.getItemCount() == 0) {
            address.add(addressname);
          } else {
            address.addAll(adapter.getItems());
            address.add(addressname);
          }
          presenter.saveSearchHistory(address);
          listener.onSearchResult(getTargetFragment(), addressname);
          return true;
        }
        return false;
      }
    });
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_cell_info_search_cancel:
        // The keyboard is hidden before leaving so it does not stay open on the previous screen.
        ScreenUtils.hideKeyboard(getActivity());
        getActivity().onBackPressed();
        break;
      case R.id.rl_cell_info_search_clear_history:
        // The shown list is emptied only when the presenter reports that clearing succeeded.
        if (presenter.clearSearchHistory()) {
          adapter.getItems().clear();
          adapter.notifyDataSetChanged();
        }
        break;
    }
  }

  @Override
  public void onHistoryClick(String keyword) {
    // A tapped history term goes straight to the listener without being saved again.
    listener.onSearchResult(getTargetFragment(), keyword);
  }

  @Override
  public void showCellInfoNames(List<String> names) {
    adapter.setItems(names);
  }

  public interface CellInfoSearchListener {
    void onSearchResult(Fragment target, String keyword);
  }
}
