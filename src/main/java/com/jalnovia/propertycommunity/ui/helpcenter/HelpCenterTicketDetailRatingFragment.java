/*
 * Shows a satisfaction rating form for one help-desk ticket: a five-button radio group sets a
 * score from 1 to 5 and an edit text holds the comment. onCreate reads the arguments written by
 * newInstance. initUI restores the stored score and comment, wires the toolbar's back and submit
 * actions, and attaches the presenter. Tapping submit sends the comment, ticket id and score to
 * the presenter and shows a progress view on the menu item. onRated or showError then removes that
 * progress view, and onRated also forwards the score and comment through eventBus's service before
 * leaving the screen.
 */
package com.jalnovia.propertycommunity.ui.helpcenter;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;

import java.util.Map;

import javax.inject.Inject;

import unnamed.AddressModel;
import unnamed.AppLogger;
import unnamed.ScreenUtils;
import unnamed.TicketDetailRatingPresenter;
import unnamed.TicketRatingView;

public class HelpCenterTicketDetailRatingFragment extends BaseFragment implements TicketRatingView {

    @Bind(R.id.rg_help_ticket_detail_rating)
    RadioGroup mRadioGroup;

    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.et_help_center_ticket_detail_rating_comment)
    EditText ratingComment;

    @Inject
    public TicketDetailRatingPresenter ratingPresenter;

    @Inject
    public AddressModel eventBus;

    private MenuItem submitMenuItem;

    /**
     * Read from the arguments in onCreate; with no arguments the ints stay 0 and the content stays
     * null.
     */
    private int ticketId;
    private int ratingStatus;
    private String ratingContent;


    /**
     * The keys "id", "ratingStatus" and "ratingContent" must match the ones read back in onCreate.
     */
    public static Fragment newInstance(int ticketId, int ratingStatus, String ratingContent) {
        HelpCenterTicketDetailRatingFragment fragment = new HelpCenterTicketDetailRatingFragment();
        Bundle args = new Bundle();
        args.putInt("id", ticketId);
        args.putInt("ratingStatus", ratingStatus);
        args.putString("ratingContent", ratingContent);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Maps the checked button to a score from 1 to 5 and logs its label; any other id, such as the
     * -1 a RadioGroup reports when cleared, leaves ratingStatus unchanged.
     */
    private void onRatingChecked(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rb_help_ticket_detail_rating_01:
                AppLogger.log("onRGCheckedChanged : %s", "不满意");
                ratingStatus = 1;
                break;
            case R.id.rb_help_ticket_detail_rating_02:
                AppLogger.log("onRGCheckedChanged : %s", "不太满意");
                ratingStatus = 2;
                break;
            case R.id.rb_help_ticket_detail_rating_03:
                AppLogger.log("onRGCheckedChanged : %s", "一般");
                ratingStatus = 3;
                break;
            case R.id.rb_help_ticket_detail_rating_04:
                AppLogger.log("onRGCheckedChanged : %s", "满意");
                ratingStatus = 4;
                break;
            case R.id.rb_help_ticket_detail_rating_05:
                AppLogger.log("onRGCheckedChanged : %s", "非常满意");
                ratingStatus = 5;
                break;
        }

    }

    /**
     * Restores the plain submit icon by dropping the progress action view; does nothing before
     * initUI has found the menu item or when no progress is showing.
     */
    private void hideSubmitProgress() {
        if (submitMenuItem != null) {
            if (submitMenuItem.getActionView() != null) {
                submitMenuItem.setActionView(null);
            }
        }
    }


    /**
     * Hides the keyboard first, then shows progress in place of the submit item until the
     * presenter answers through onRated or showError, both of which clear it. The score sent is
     * ratingStatus as last set by the radio listener, so the fourth button sends rating "4", and
     * ticketId is also sent as text.
     */
    private void submitRating() {
        ScreenUtils.hideKeyboardFromView(ratingComment);
        if (submitMenuItem != null) {
            submitMenuItem.setActionView(R.layout.fragment_service_control_white_node_progress_bar);
        }
        Map<String, String> params = new ArrayMap<String, String>();
        params.put("content", ratingComment.getText().toString());
        params.put("ticket_id", String.valueOf(ticketId));
        params.put("rating", String.valueOf(ratingStatus));
        ratingPresenter.submitRating(params);
    }

    /**
     * Inverse of onRatingChecked, so score 3 gives rb_help_ticket_detail_rating_03; 0, which is
     * the value when no arguments were given, and any other number outside 1 to 5 both give the
     * fifth button.
     */
    private int getCheckedRadioId() {
        // Falls back to the highest rating when no rating is stored
        int checkId = R.id.rb_help_ticket_detail_rating_05;
        switch (ratingStatus) {
            case 1:
                checkId = R.id.rb_help_ticket_detail_rating_01;
                break;
            case 2:
                checkId = R.id.rb_help_ticket_detail_rating_02;
                break;
            case 3:
                checkId = R.id.rb_help_ticket_detail_rating_03;
                break;
            case 4:
                checkId = R.id.rb_help_ticket_detail_rating_04;
                break;
            case 5:
                checkId = R.id.rb_help_ticket_detail_rating_05;
                break;
        }
        return checkId;
    }

    /**
     * Runs when the presenter reports success: shows the message through showError, which also
     * clears the progress view, publishes the score and comment as strings to eventBus's service,
     * then leaves through the activity's back handling.
     */
    @Override
    public void onRated() {
        showError("评价成功");
        Map map = new ArrayMap<>();
        map.put("ratingStatus",String.valueOf(ratingStatus));
        map.put("ratingContent",ratingComment.getText().toString());
        eventBus.getService().submitRating(map);
        getActivity().onBackPressed();

    }

    /**
     * Also used for the success message, so both outcomes end the submit progress before the
     * snackbar appears.
     */
    @Override
    public void showError(String error) {
        hideSubmitProgress();
        Snackbar snackbar = Snackbar.make(getView(), error, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_help_center_ticket_detail_rating;
    }

    @Override
    protected void initUI(View layoutView) {
        mTvTitle.setText("满意度评价");
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        mToolbar.inflateMenu(R.menu.menu_my_service_control_edittext_dialog);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu_control_edit_text_dialog_node)
                    submitRating();
                return false;
            }
        });

        // Kept so that submitRating and hideSubmitProgress can swap its action view; it is null if
        // the menu has no item with that id.
        submitMenuItem = mToolbar.getMenu().findItem(R.id.menu_control_edit_text_dialog_node);

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                onRatingChecked(radioGroup, checkedId);
            }
        });

        // Runs after the listener is set, so when this changes the checked button, onRatingChecked
        // writes the matching score back into ratingStatus.
        mRadioGroup.check(getCheckedRadioId());

        ratingPresenter.attachViewTyped(this);

        // A null comment from the arguments becomes an empty field.
        ratingComment.setText(TextUtils.isEmpty(ratingContent)?"":ratingContent);
    }

    /**
     * Injection happens here, so ratingPresenter and eventBus are set before later lifecycle
     * callbacks use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
        if (getArguments() != null) {
            ticketId = getArguments().getInt("id");
            ratingStatus = getArguments().getInt("ratingStatus");
            ratingContent = getArguments().getString("ratingContent");
        }
    }
}
