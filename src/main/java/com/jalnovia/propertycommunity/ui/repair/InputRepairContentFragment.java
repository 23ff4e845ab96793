/*
 * A one-field input screen that edits either a house address or a phone number, depending on the
 * string passed in as "repairInputTel". If that string contains "houseContent", the field takes
 * free text; otherwise it takes phone input prefilled with the string. Submitting, by the
 * keyboard's Done action or the done menu item, validates the text. It then posts a string of the
 * form "inputHouse&…" or "inputContent&…" on the injected bus and goes back. onCreate reads the
 * argument and performs injection, so both repairTel and eventBus are ready before the view is set
 * up.
 */
package com.jalnovia.propertycommunity.ui.repair;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;

import javax.inject.Inject;

import unnamed.AddressModel;
import unnamed.ScreenUtils;

public class InputRepairContentFragment extends BaseFragment {
    @Inject
    public AddressModel eventBus;

    @Bind(R.id.et_repair_input_tel)
    EditText inputTel;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tv_title;

    /**
     * Either a phone number or a value starting with "houseContent:" followed by an address; null
     * or empty selects phone mode.
     */
    private String repairTel;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param tel tel
     * @return A new instance of fragment {@link InputRepairContentFragment}.
     */
    public static Fragment newInstance(String tel) {
        // The key "repairInputTel" must match the one read back in onCreate.
        InputRepairContentFragment fragment = new InputRepairContentFragment();
        Bundle args = new Bundle();
        args.putString("repairInputTel", tel);
        fragment.setArguments(args);
        return fragment;
    }

    private void submitInput() {

        // House mode only needs non-empty text, and the text after "inputHouse&" is what the
        // receiver shows as the address.
        if (!TextUtils.isEmpty(repairTel) && repairTel.contains("houseContent")) {
            if (TextUtils.isEmpty(inputTel.getText().toString())) {
                Snackbar snackbar = Snackbar.make(getView(), "请输入您的房产", Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                snackbar.show();
            } else {
                //输入房产详情
                eventBus.getBus().post("inputHouse&" + inputTel.getText().toString());
                // Going back right after posting returns to the screen that listens on the bus.
                getActivity().onBackPressed();
            }
        } else {
            // Only emptiness and a length of exactly 11 are checked, so "1380013800" (10
            // characters) is rejected and "13800138000" is posted as "inputContent&13800138000".
            if (!TextUtils.isEmpty(inputTel.getText().toString())&&inputTel.getText().toString().length()==11) {
                //输入电话
                eventBus.getBus().post("inputContent&" + inputTel.getText().toString());
                getActivity().onBackPressed();

            } else {
                Snackbar snackbar = Snackbar.make(getView(), "请输入正确的电话号码", Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                snackbar.show();
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_repair_input_tel;
    }

    @Override
    protected void initUI(View view) {
        setHasOptionsMenu(true);
        toolbar.setTitle("");
        tv_title.setText("报修主体");
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        if (!TextUtils.isEmpty(repairTel) && repairTel.contains("houseContent")) {
            tv_title.setText("输入房产");
            // "houseContent:" is 13 characters, so only a longer value carries an address;
            // "houseContent:Block 3" splits on ':' into ["houseContent", "Block 3"] and index 1
            // prefills the field.
            if (repairTel.length() > 13) {
                inputTel.setText(repairTel.split(":")[1]);
            }
            // Plain text input is needed here because an address is not limited to phone
            // characters.
            inputTel.setInputType(InputType.TYPE_CLASS_TEXT);
            inputTel.setHint("请输入房产详细地址");
        } else {
            if (!TextUtils.isEmpty(repairTel)) {
                // In phone mode the whole argument is used as the starting number.
                inputTel.setText(repairTel);
            }
            inputTel.setInputType(InputType.TYPE_CLASS_PHONE);
            inputTel.setHint("请输入手机号码");
        }

        inputTel.requestFocus();

        inputTel.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning false lets the default editor handling continue after the submit
                // attempt.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitInput();
                }
                return false;
            }
        });
        // Requesting the soft keyboard right after focus saves the user a tap on the field.
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(inputTel, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public boolean onBackClick() {
        // The keyboard is hidden first so it does not stay open over the previous screen.
        ScreenUtils.hideKeyboardFromView(inputTel);
        return super.onBackClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            repairTel = getArguments().getString("repairInputTel");
        }
        // Injection fills eventBus, which submitInput needs to post its result.
        getActivityComponent().inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts like back, and the done item runs the same validation as the keyboard's Done
        // action.
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            case R.id.menu_input_done:
                submitInput();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // This callback is only made because initUI calls setHasOptionsMenu(true); the inflated
        // menu supplies menu_input_done.
        inflater.inflate(R.menu.menu_repair_input_tel, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
}
