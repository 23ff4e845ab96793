/*
 * Shows a full-screen filter dialog for the visitor list and turns the user's choices back into
 * request codes. The caller's current codes arrive as arguments and are read in onCreate by
 * initData. initViews then turns them into checked radio buttons and filled text fields. Radio
 * listeners keep selectedTime and selectedGoType holding the text of the checked button. The
 * toolbar confirm item calls submitFilter, which maps that text back to a code through
 * filterCodeMap, hands the result to the listener set by setListener, and dismisses the dialog.
 */
package com.jalnovia.propertycommunity.ui.visitor;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

import unnamed.Logger;

public class VisitorFilterFragmentDialog extends DialogFragment {

    /**
     * Receives the criteria on confirm; while it is null, confirming only closes the dialog.
     */
    private OnFilterConfirmListener listener;

    /**
     * Maps the visible labels of both radio sections to request codes; keys are matched against
     * the checked button's text, so a label not listed here yields an empty code at submit.
     */
    private ArrayMap<String, String> filterCodeMap = new ArrayMap<>();
    private ArrayMap<String, String> extraParams = new ArrayMap<>();

    /**
     * Copied from the arguments in initData; any of them is null when the caller's map lacked that
     * key.
     */
    private String timeFlag, checkFlag, personName, personPhone;

    private EditText personNameEdit, personNumEdit;
    private RadioGroup timeGroup, goTypeGroup, goTypeGroupOne;
    /**
     * These hold label texts, not codes; the radio listeners keep them in step and submitFilter
     * turns them into codes.
     */
    private String selectedTime = "本月";
    private String selectedGoType = "本人扫描";

    /**
     * Copies the four keys the dialog understands out of extraParams, which must be non-null; a
     * missing key is stored as null and later falls into the '全部' branches of initViews.
     */
    public static VisitorFilterFragmentDialog newInstance(ArrayMap<String, String> extraParams) {

        VisitorFilterFragmentDialog dialog = new VisitorFilterFragmentDialog();
        Bundle args = new Bundle();
        args.putString("timeflag", extraParams.get("timeflag"));
        args.putString("checkflag", extraParams.get("checkflag"));
        args.putString("name", extraParams.get("name"));
        args.putString("phone", extraParams.get("phone"));
        dialog.setArguments(args);

        return dialog;
    }


    private void initData() {

        // '全部' maps to an empty code, so choosing it sends an empty timeflag.
        filterCodeMap.put("本月", "0");
        filterCodeMap.put("本周", "1");
        filterCodeMap.put("今天", "2");
        filterCodeMap.put("全部", "");

        // Go-type labels share the map with the time labels, so a go-type button labelled '全部'
        // finds the time entry '全部' and also yields an empty checkflag.
        filterCodeMap.put("本人扫描", "0");
        filterCodeMap.put("门岗扫描", "1");
        filterCodeMap.put("访客钥匙", "2");
        filterCodeMap.put("门岗登记", "3");

        // Without arguments the four fields stay null, and initViews falls back to '全部' for both
        // sections and empty text fields.
        if (getArguments() != null) {
            timeFlag = getArguments().getString("timeflag");
            checkFlag = getArguments().getString("checkflag");
            personName = getArguments().getString("name");
            personPhone = getArguments().getString("phone");
        }
        Logger.log("Dialog...timeFlag:%s,checkFlag:%s,name:%s,phone:%s", timeFlag, checkFlag, personName, personPhone);
    }

    /**
     * Relies on initData having run in onCreate, so the flags and texts are loaded before the
     * views are filled.
     */
    private void initViews(View root) {
        timeGroup = (RadioGroup) root.findViewById(R.id.rg_visitor_filter_time_group);
        goTypeGroup = (RadioGroup) root.findViewById(R.id.rg_visitor_filter_go_type_group);
        goTypeGroupOne = (RadioGroup) root.findViewById(R.id.rg_visitor_filter_go_type_group_one);

        personNameEdit = (EditText) root.findViewById(R.id.et_visitor_filter_person_name);
        personNumEdit = (EditText) root.findViewById(R.id.et_visitor_filter_person_num);
        // A null name or phone leaves the field empty.
        personNameEdit.setText(personName);
        personNumEdit.setText(personPhone);

        // These checks run before any listener is attached below, so they do not reach
        // onCheckedChanged; that is why each branch sets selectedTime by hand. Example: timeFlag
        // '1' checks button 02 and sets '本周'; null or '' checks button 04 and sets '全部'.
        if ("0".equals(timeFlag)) {
            selectedTime = "本月";
            ((RadioButton) timeGroup.findViewById(R.id.rb_visitor_filter_time_button_01)).setChecked(true);

        } else if ("1".equals(timeFlag)) {
            selectedTime = "本周";
            ((RadioButton) timeGroup.findViewById(R.id.rb_visitor_filter_time_button_02)).setChecked(true);

        } else if ("2".equals(timeFlag)) {
            selectedTime = "今天";
            ((RadioButton) timeGroup.findViewById(R.id.rb_visitor_filter_time_button_03)).setChecked(true);

        } else {
            selectedTime = "全部";
            ((RadioButton) timeGroup.findViewById(R.id.rb_visitor_filter_time_button_04)).setChecked(true);
        }

        // Codes '0' to '3' check a button in goTypeGroup; any other value clears that group and
        // checks the single button of goTypeGroupOne, giving '全部'.
        if ("0".equals(checkFlag)) {
            selectedGoType = "本人扫描";
            ((RadioButton) goTypeGroup.findViewById(R.id.rb_visitor_filter_go_button_01)).setChecked(true);

        } else if ("1".equals(checkFlag)) {
            selectedGoType = "门岗扫描";
            ((RadioButton) goTypeGroup.findViewById(R.id.rb_visitor_filter_go_button_02)).setChecked(true);

        } else if ("2".equals(checkFlag)) {
            selectedGoType = "访客钥匙";
            ((RadioButton) goTypeGroup.findViewById(R.id.rb_visitor_filter_go_button_03)).setChecked(true);

        } else if ("3".equals(checkFlag)) {
            selectedGoType = "门岗登记";
            ((RadioButton) goTypeGroup.findViewById(R.id.rb_visitor_filter_go_button_04)).setChecked(true);

        } else {
            selectedGoType = "全部";
            goTypeGroup.clearCheck();
            ((RadioButton) goTypeGroupOne.findViewById(R.id.rb_visitor_filter_go_button_01_01)).setChecked(true);
        }

        // Stores the checked button's text, which submitFilter later looks up in filterCodeMap.
        timeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkRadioButton = (RadioButton) group.findViewById(checkedId);
                Logger.log("mRadioGroupTime----------------------mTime:%s ,radioText:%s", selectedTime, checkRadioButton.getText());
                selectedTime = checkRadioButton.getText().toString();
            }
        });

        // The two go-type groups act as one: checking in one clears the other
        goTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Logger.log("onCheckedChanged checkedId:%d", checkedId);
                // When the other group's listener calls clearCheck on this group, the callback
                // arrives here with -1. Skipping it stops the two listeners from clearing each
                // other back and forth and avoids looking up a button for id -1.
                if (checkedId != -1) {
                    goTypeGroupOne.clearCheck();
                    goTypeGroup.check(checkedId);
                    RadioButton checkRadioButton = (RadioButton) group.findViewById(checkedId);
                    Logger.log("mRadioGroupGo----------------------mGoType:%s ,radioText:%s", selectedGoType, checkRadioButton.getText());
                    selectedGoType = checkRadioButton.getText().toString();
                }
            }
        });

        goTypeGroupOne.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Logger.log("onCheckedChanged checkedIdTwo:%d", checkedId);
                // Mirrors the goTypeGroup listener: a real check here clears goTypeGroup, whose
                // own callback then sees -1 and does nothing.
                if (checkedId != -1) {
                    goTypeGroup.clearCheck();
                    goTypeGroupOne.check(checkedId);
                    RadioButton checkRadioButton = (RadioButton) group.findViewById(checkedId);
                    selectedGoType = checkRadioButton.getText().toString();
                    Logger.log("mRadioGroupGoOne----------------------mGoType:%s ", selectedGoType);
                }
            }
        });
    }

    /**
     * Example: '本周' and '门岗扫描' with empty fields give timeflag '1', checkflag '1', name '' and
     * phone ''. The isEmpty test turns both a missing key (null) and the '全部' entry into ''. The
     * dialog is dismissed whether or not a listener is set.
     */
    private void submitFilter() {
        if (listener != null) {
            ArrayMap<String, String> criteria = new ArrayMap<>();
            criteria.put("timeflag", TextUtils.isEmpty(filterCodeMap.get(selectedTime)) ? "" : filterCodeMap.get(selectedTime));
            criteria.put("checkflag", TextUtils.isEmpty(filterCodeMap.get(selectedGoType)) ? "" : filterCodeMap.get(selectedGoType));
            criteria.put("name", personNameEdit.getText().toString());
            criteria.put("phone", personNumEdit.getText().toString());
            listener.onFilterConfirmed(criteria);
        }
        dismiss();
    }

    public void setListener(OnFilterConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs here, before the view exists, so the fields are ready when onViewCreated
        // calls initViews.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_WhiteActionBar);
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        // attachToRoot is false because the dialog fragment adds the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_visitor_filter_dialog, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        toolbar.setTitle("");
        title.setText("访客筛选");
        toolbar.inflateMenu(R.menu.menu_visitor_filter_dialog);
        // Only the confirm item is handled; other ids do nothing, and false is returned in every
        // case.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {

                    case R.id.menu_visitor_filer_ok:
                        submitFilter();
                        break;
                }
                return false;
            }
        });

        toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        // The navigation arrow closes the dialog without calling the listener, so changes made in
        // the dialog are discarded.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        initViews(view);
    }


    /**
     * The criteria map carries timeflag, checkflag, name and phone, the same keys newInstance
     * reads, so a caller can pass the result straight back into a new dialog.
     */
    public interface OnFilterConfirmListener {

        void onFilterConfirmed(ArrayMap<String, String> extraParams);
    }
}
