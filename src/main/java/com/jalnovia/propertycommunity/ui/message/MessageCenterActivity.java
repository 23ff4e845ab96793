/*
 * Builds the message center's rows once at setup and refills them each time the screen resumes.
 * initUI inflates the rows in a fixed order and binds the presenter. onResume fires one load per
 * row, and the presenter answers through the show methods, each of which changes one row's latest
 * text or count through setRow. Work-message lists are kept in mrMessages so a tap can hand its
 * row's list to the next screen. keptNotices holds the device's notices of each type until the
 * server's list arrives and takes over their read states.
 */
package com.jalnovia.propertycommunity.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.JMessageData;
import com.jalnovia.propertycommunity.data.model.response.MRMessageList;
import com.jalnovia.propertycommunity.data.model.response.PropertyNoticeListData;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.MessageCenterPresenter;
import unnamed.MessageCenterView;
import unnamed.RequestBuilder;

/**
 * One row per kind of message: push messages, notices, regulations and the four kinds of work
 * messages, each with its latest text and count. A row opens its list.
 */
public class MessageCenterActivity extends BaseActivity implements MessageCenterView {

    /**
     * A title's index is also the work-message type sent in requests and passed to the list
     * screen, so this order must follow that type numbering.
     */
    private static final String[] MR_TITLES = {"计划管理", "移动审批", "移动报表", "管理简讯"};

    @Inject
    public MessageCenterPresenter presenter;
    @Inject
    public AppPreferences userInfo;

    private View jMessageRow;
    private View noticeRow;
    private View rulesRow;
    /**
     * One row per title, at the same index as in MR_TITLES and mrMessages.
     */
    private View[] mrRows = new View[MR_TITLES.length];
    /**
     * initUI fills this with one empty list per type. showMrMessages can then replace a list by
     * index, and a tap before any load hands over an empty list.
     */
    private List<List<MRMessageList>> mrMessages = new ArrayList<>();
    /** The notices kept on the phone, by notice type; their read state goes into the server's. */
    private Map<String, List<PropertyNoticeListData>> keptNotices = new HashMap<>();
    /**
     * Null until showAnnouncementUrl runs; showNoticeList passes whatever it holds to saveNotices.
     */
    private String announcementUrl;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MessageCenterActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void initUI() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.title)).setText("消息中心");
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewGroup list = (ViewGroup) findViewById(R.id.message_center_list);
        jMessageRow = addRow(list, "推送消息", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JMessageActivity.start(MessageCenterActivity.this);
            }
        });
        noticeRow = addRow(list, "内部公告", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PropertyNoticeActivity.start(MessageCenterActivity.this, "0");
            }
        });
        rulesRow = addRow(list, "规章制度", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PropertyNoticeActivity.start(MessageCenterActivity.this, "1");
            }
        });
        for (int i = 0; i < MR_TITLES.length; i++) {
            // The type string is captured per iteration and equals i, so each row's tap reads its
            // own slot.
            final String type = String.valueOf(i);
            mrMessages.add(new ArrayList<MRMessageList>());
            mrRows[i] = addRow(list, MR_TITLES[i], new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is looked up at tap time, so the screen gets the list from the
                    // latest load, not the empty one added during setup.
                    MrMessageActivity.start(MessageCenterActivity.this, type, mrMessages.get(Integer.parseInt(type)));
                }
            });
        }
        // Injection comes after the rows are built because none of the code before it uses the
        // presenter or the preferences.
        getActivityComponent().inject(this);
        presenter.bindView(this);
    }

    /**
     * Rows are added to the container in call order, which sets their order on screen.
     */
    private View addRow(ViewGroup list, String title, View.OnClickListener listener) {
        View row = LayoutInflater.from(this).inflate(R.layout.message_center_item, list, false);
        ((TextView) row.findViewById(R.id.message_center_item_title)).setText(title);
        row.setOnClickListener(listener);
        list.addView(row);
        return row;
    }

    /**
     * A null content keeps the current text, and a negative count keeps the current count. For
     * example, 150 shows "99+", 5 shows "5", and 0 hides the count view.
     */
    private void setRow(View row, String content, int count) {
        if (content != null) {
            ((TextView) row.findViewById(R.id.message_center_item_content)).setText(content);
        }
        if (count >= 0) {
            TextView countView = (TextView) row.findViewById(R.id.message_center_item_count);
            countView.setText(count > 99 ? "99+" : String.valueOf(count));
            countView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Counts and latest texts are read again each time the screen comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The company code is read once and used for all four work-message requests.
        String companyCode = userInfo.getCompanyCode();
        presenter.loadJMessageCount(userInfo.getStaffId());
        presenter.loadJMessageLast(userInfo.getStaffId());
        // The notice loads take the notice type as their flag: "0" (announcements) comes back
        // through showReadNoticeCount and showNotice, "1" (regulations) through
        // showUnreadNoticeCount and showLatestNotice. Then the kept notices come back through
        // appendNoticeList, which loads the server's through showNoticeList.
        for (String noticeType : new String[]{"0", "1"}) {
            presenter.loadNoticeCount(userInfo.getStaffCode(), noticeType);
            presenter.loadNoticeDetail(userInfo.getStaffCode(), noticeType);
            presenter.loadNotices(userInfo.getStaffCode(), userInfo.getStaffId(), noticeType);
        }
        for (int i = 0; i < MR_TITLES.length; i++) {
            // The type goes both into the request and as the second argument, so showMrMessages
            // can tell which row the answer belongs to.
            presenter.loadMrMessages(RequestBuilder.buildMrMessageRequest(companyCode, userInfo.getStaffCode(), String.valueOf(i)), String.valueOf(i));
        }
    }

    @Override
    public void showJMessageCount(int count) {
        setRow(jMessageRow, null, count);
    }

    @Override
    public void showJMessageLast(JMessageData jMessageData) {
        if (jMessageData != null) {
            setRow(jMessageRow, jMessageData.getContent(), -1);
        }
    }

    @Override
    public void showNotice(PropertyNoticeListData item) {
        if (item != null) {
            setRow(noticeRow, item.getAnnouncementTitle(), -1);
        }
    }

    @Override
    public void showAnnouncementUrl(String announcementUrl) {
        this.announcementUrl = announcementUrl;
    }

    /**
     * The server's notices of one type, each read when its kept copy is, replace the kept ones;
     * the row shows the newest one's title and the unread count. An empty answer leaves them.
     */
    @Override
    public void showNoticeList(List<PropertyNoticeListData> dateList, String isReadFlag) {
        // A null or empty answer returns before anything is saved, leaving the kept notices and
        // the row as they were.
        if (dateList == null || dateList.isEmpty()) {
            return;
        }
        // This is the list appendNoticeList stored under the same notice type just before it asked
        // for this one.
        List<PropertyNoticeListData> kept = keptNotices.get(isReadFlag);
        int unread = 0;
        for (PropertyNoticeListData notice : dateList) {
            // The match uses the notice class's equals. A notice counts as read only if its kept
            // copy's state is "1"; new notices and all others become "0". For example, three
            // server notices with one kept read copy give unread 2.
            int index = kept.indexOf(notice);
            notice.setState(index >= 0 && "1".equals(kept.get(index).getState()) ? "1" : "0");
            if ("0".equals(notice.getState())) {
                unread++;
            }
        }
        // The merged list, with read states already set, is saved in place of the kept one.
        presenter.saveNotices(dateList, userInfo.getStaffCode(), userInfo.getStaffId(), announcementUrl, isReadFlag);
        // The first notice is taken as the newest. Type "1" updates the regulations row and any
        // other type updates the announcements row.
        setRow("1".equals(isReadFlag) ? rulesRow : noticeRow, dateList.get(0).getAnnouncementTitle(), unread);
    }

    @Override
    public void showUnreadNoticeCount(int count) {
        setRow(rulesRow, null, count);
    }

    @Override
    public void showLatestNotice(PropertyNoticeListData latestPropertyNoticeListData) {
        if (latestPropertyNoticeListData != null) {
            setRow(rulesRow, latestPropertyNoticeListData.getAnnouncementTitle(), -1);
        }
    }

    /**
     * The kept notices of one type come first, then the server's are asked for.
     */
    @Override
    public void appendNoticeList(List<PropertyNoticeListData> dateList, String isReadFlag) {
        // The list is stored before the server's list is requested, so showNoticeList finds it
        // when the answer comes back.
        keptNotices.put(isReadFlag, dateList);
        presenter.loadNoticeList(RequestBuilder.buildNoticeRequest(userInfo.getStaffCode(), userInfo.getStaffId(),
                userInfo.getCompanyCode(), "", isReadFlag), isReadFlag);
    }

    @Override
    public void showReadNoticeCount(int count) {
        setRow(noticeRow, null, count);
    }

    /**
     * The type asked for comes back as the second argument.
     */
    @Override
    public void showMrMessages(List<MRMessageList> mrListList, String type) {
        // The type is the index string sent in onResume, so it addresses both mrRows and
        // mrMessages.
        int index = Integer.parseInt(type);
        // A null answer becomes an empty list, which clears the row's text and hides its count.
        // Three messages would show the first one's content and "3".
        List<MRMessageList> list = mrListList == null ? new ArrayList<MRMessageList>() : mrListList;
        mrMessages.set(index, list);
        setRow(mrRows[index], list.isEmpty() ? "" : list.get(0).getContent(), list.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached so that late answers do not reach a destroyed screen's rows.
        presenter.detachView();
    }
}
