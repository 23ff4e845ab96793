/*
 * Runs an address book search. The user types a keyword, the keyboard's search action builds a
 * request with the staff id and company code cached from the session, and the presenter loads the
 * matches. Results come back through showAddressList, which fills the adapter and shows the
 * placeholder only when nothing matched; errors end loading and show a snackbar. Tapping an entry
 * opens its detail screen, and pull-to-refresh is disabled.
 */
package com.jalnovia.propertycommunity.ui.addressbook;

import android.annotation.TargetApi;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.AddressBook;
import com.jalnovia.propertycommunity.data.model.response.NumData;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.AddressBookPresenter;
import unnamed.AddressListView;
import unnamed.RequestBuilder;
import unnamed.AppPreferences;
import unnamed.VersionUtils;

public class AddressListActivity extends BaseActivity implements AddressListView, AddressBookAdapter.OnAddressClickListener, PullLoadMoreRecyclerView.OnPullLoadMoreListener {

    private String staffId;
    private String companyCode;
    @Inject public AppPreferences userSession;
    @Inject public AddressBookPresenter presenter;
    @Bind(R.id.llayout) LinearLayout llayout;
    @Bind(R.id.fl_emptylayout) FrameLayout fl_emptylayout;
    @Bind(R.id.recyclerview) PullLoadMoreRecyclerView mRecyclerView;
    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.title) TextView title;
    @Bind(R.id.address_search_content)
    EditText mSearchContent;
    private Button emptyButton;
    private ImageView emptyImage;
    private TextView emptyText;
    private AddressBookAdapter adapter;

    /**
     * Inflates the placeholder into fl_emptylayout and leaves it visible with only its icon, so it
     * shows before any search. The button is hidden and disabled, and the text stays hidden until
     * showAddressList runs.
     */
    private void initEmptyView(){
        View view = View.inflate(this, R.layout.empty_layout, null);
        emptyButton = (Button) view.findViewById(R.id.btn_cartempty);
        emptyButton.setEnabled(false);
        emptyButton.setVisibility(View.GONE);
        emptyImage = (ImageView) view.findViewById(R.id.iv_cartempty);
        emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.airpms_add_icon));
        emptyText = (TextView) view.findViewById(R.id.tv_textcontent);
        emptyText.setText("未找到相关信息");
        emptyText.setVisibility(View.GONE);

        fl_emptylayout.addView(view);
        fl_emptylayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onAddressClick(AddressBook addressBook) {
        AddressBookDetailActivity.start(this, addressBook);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_address_book;
    }

    @Override
    public void initUI() {

        // Injection must come before bindView and the session reads below, since both use the
        // injected fields.
        getActivityComponent().inject(this);
        presenter.bindView(this);

        staffId = userSession.getStaffId();
        // Read once here, so every later search uses these captured values.
        companyCode = userSession.getCompanyCode();

        // The toolbar's own title is blanked, and the separate title view shows the screen name
        // instead.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        title.setText("通讯录");
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(21)
            @Override
            public void onClick(View view) {
                // On API 21 and up, the activity exits through finishAfterTransition so its
                // entering transition is reversed. @TargetApi only quiets the lint check for that
                // guarded call.
                if (VersionUtils.isAtLeast(21)) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });

        adapter = new AddressBookAdapter(this, this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setPullLoadMoreListener(this);
        mRecyclerView.setRefreshEnabled(false);
        mRecyclerView.setRefresh(true);

        initEmptyView();

        mSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Fires for the keyboard's search action or a hardware search key. event is null
                // for plain editor actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {

                    // The current field text, possibly empty, is the search keyword; the other
                    // arguments are fixed.
                    ObjectBaseData objectBaseData = RequestBuilder.buildAddressSearchRequest(staffId, companyCode, mSearchContent.getText().toString(), "","","0","1","");
                    presenter.loadAddressBook(objectBaseData);
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void showError(String error) {
        // Ends the loading state and shows the error. The list keeps whatever an earlier search
        // returned.
        mRecyclerView.setPullLoadMoreCompleted();
        Snackbar.make(llayout, error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showAddressList(String count, List<AddressBook> list, NumData numData) {
        mRecyclerView.setPullLoadMoreCompleted();
        adapter.setItems(list);
        // The placeholder shows its text only once a search has found nothing.
        emptyText.setVisibility(View.VISIBLE);
        // Example: an empty list shows the icon and the not-found text, while three results hide
        // the placeholder.
        fl_emptylayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showResult(boolean result) {
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

}
