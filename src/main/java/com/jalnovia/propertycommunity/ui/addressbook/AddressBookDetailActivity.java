/*
 * Shows one address book entry passed in the intent under the "AddressBook" key by start. initUI
 * injects dependencies, sets up the toolbar, then fills the name, job, department and phone views
 * and loads the photo. The call button opens the call dialog only when the entry has a phone
 * number.
 */
package com.jalnovia.propertycommunity.ui.addressbook;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.AddressBook;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.bumptech.glide.Glide;

import javax.inject.Inject;

import unnamed.AddressListPresenter;
import unnamed.AppPreferences;
import unnamed.CallPhoneDialog;

/**
 * 名片: one address book entry with its photo, job, department and phone, which can be called.
 */
public class AddressBookDetailActivity extends BaseActivity {

    @Inject
    public AddressListPresenter presenter;
    @Inject
    public AppPreferences userInfo;

    /**
     * The entry is sent as an extra and read back with getSerializableExtra under the same key, so
     * AddressBook must stay Serializable.
     */
    public static void start(Activity activity, AddressBook addressBook) {
        Intent intent = new Intent(activity, AddressBookDetailActivity.class);
        intent.putExtra("AddressBook", addressBook);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_address_book_detail;
    }

    @Override
    public void initUI() {
        // Injection comes first so the @Inject fields are set before anything else in the activity
        // runs.
        getActivityComponent().inject(this);
        final AddressBook addressBook = (AddressBook) getIntent().getSerializableExtra("AddressBook");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((TextView) findViewById(R.id.tv_title)).setText("名片");
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The toolbar is set up before this check, so a missing entry still leaves a screen with a
        // working back button but empty fields.
        if (addressBook == null) {
            return;
        }
        ((TextView) findViewById(R.id.contacts_name)).setText(addressBook.getStaffName());
        ((TextView) findViewById(R.id.tv_card_job)).setText(addressBook.getJob());
        ((TextView) findViewById(R.id.tv_card_dept)).setText(addressBook.getDeptName());
        ((TextView) findViewById(R.id.contacts_tel)).setText(addressBook.getStaffTel());
        ImageView headView = (ImageView) findViewById(R.id.contacts_head);
        // Glide.with(this) ties the load to this activity's lifecycle, so it stops when the
        // activity is destroyed.
        Glide.with(this)
                .load(addressBook.getPic())
                .placeholder(R.drawable.address_head_backgroud)
                .centerCrop()
                .crossFade()
                .into(headView);
        findViewById(R.id.contacts_callbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty covers both null and empty, the same test the list adapter
                // writes out by hand.
                if (!TextUtils.isEmpty(addressBook.getStaffTel())) {
                    CallPhoneDialog dialog = new CallPhoneDialog(v.getContext(), 0);
                    dialog.show();
                    dialog.setPhone(addressBook.getStaffTel());
                }
            }
        });
    }
}
