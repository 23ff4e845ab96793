/*
 * Lists the meters of one unit's houses and takes the current reading for each. initUI requests
 * the details using the arguments written by newInstance. showDetails refills the details list and
 * the adapter in the same order, then asks the host to refresh the task's progress. A tap opens a
 * numeric dialog, and confirming updates that detail in place, stamps the time, marks it checked
 * and hands it to the presenter to save. The argument keys written in newInstance must match the
 * ones read in initUI and in the dialog.
 */
package com.jalnovia.propertycommunity.ui.meter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.MeterReadDetailInfo;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.MeterReadItemListPresenter;
import unnamed.MeterReadItemListView;
import unnamed.RequestBuilder;
import unnamed.TimeUtils;

/**
 * The meters of the houses of one unit. A tap asks for the current reading, which is stored and
 * committed; a reading not yet sent is marked as such.
 */
public class MeterReadItemListFragment extends BaseFragment implements MeterReadItemListView {

    @Inject
    public MeterReadItemListPresenter presenter;

    /**
     * Kept in the same order as the adapter's rows, so a tapped position indexes both.
     */
    private final List<MeterReadDetailInfo> details = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView listView;

    public static MeterReadItemListFragment newInstance(String taskId, String buildCode, String meterType, String unitName, String unitCode) {
        MeterReadItemListFragment fragment = new MeterReadItemListFragment();
        Bundle args = new Bundle();
        args.putString("taskId", taskId);
        args.putString("buildCode", buildCode);
        args.putString("meterType", meterType);
        args.putString("unitName", unitName);
        args.putString("unitCode", unitCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_list;
    }

    @Override
    protected void initUI(View view) {
        view.findViewById(R.id.toolbar).setVisibility(View.GONE);
        listView = (ListView) view.findViewById(R.id.lv_list);
        listView.setEmptyView(view.findViewById(R.id.tv_empty));
        // The adapter holds one plain string per detail, built in showDetails.
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                enterReading(details.get(position));
            }
        });
        presenter.attachView(this);
        Bundle args = getArguments();
        Map<String, String> params = new ArrayMap<>();
        // The request carries the task, building, meter type and unit codes; the unit name goes
        // only to the presenter call.
        params.put("taskId", args.getString("taskId"));
        params.put("buildCode", args.getString("buildCode"));
        params.put("meterType", args.getString("meterType"));
        params.put("unitCode", args.getString("unitCode"));
        presenter.loadDetails(args.getString("taskId"), args.getString("buildCode"), args.getString("unitName"),
                args.getString("unitCode"), RequestBuilder.build(params));
    }

    private void enterReading(final MeterReadDetailInfo detail) {
        final EditText input = new EditText(getContext());
        // The input accepts digits and a decimal point but no sign, because the signed flag is not
        // set.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The input starts with the current reading, so confirming without edits saves that
        // reading again.
        input.setText(detail.getCurrenteRecordData());
        new AlertDialog.Builder(getContext()).setTitle(detail.getHouseName()).setView(input)
                .setNegativeButton(R.string.dialog_cancel, null)
                .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String reading = input.getText().toString().trim();
                        // A blank or whitespace-only entry closes the dialog without changing the
                        // detail.
                        if (TextUtils.isEmpty(reading)) return;
                        // This changes the object held in details. The row's text changes only
                        // when showDetails runs again.
                        detail.setCurrenteRecordData(reading);
                        detail.setCurrenteRecordDate(TimeUtils.getCurrentTime(TimeUtils.DATE_TIME_FORMAT));
                        detail.setCheckState("1");
                        Bundle args = getArguments();
                        presenter.saveReading(detail, args.getString("taskId"), args.getString("buildCode"),
                                args.getString("unitName"), args.getString("unitCode"));
                    }
                }).show();
    }

    @Override
    public void showDetails(List<MeterReadDetailInfo> list) {
        details.clear();
        details.addAll(list);
        adapter.clear();
        for (MeterReadDetailInfo detail : details) {
            // The ternary binds last, so the not-sent suffix is added only to a non-empty reading.
            // An empty reading shows the placeholder alone, while "12.5" with synchronization "1"
            // shows "12.5" followed by the suffix.
            String current = TextUtils.isEmpty(detail.getCurrenteRecordData()) ? "未抄" : detail.getCurrenteRecordData()
                    + ("1".equals(detail.getSynchronization()) ? "（未提交）" : "");
            // Each row shows the house name and meter serial, then on a second line the previous
            // and current readings.
            adapter.add(detail.getHouseName() + "  " + detail.getMeterSerial() + "\n上次：" + detail.getBeforeRecordData() + "  本次：" + current);
        }
        // The progress refresh runs only when the host is the item screen. showError also comes
        // through here, so an error refreshes progress as well.
        if (getActivity() instanceof MeterReadItemActivity) {
            ((MeterReadItemActivity) getActivity()).refreshProgress();
        }
    }

    @Override
    public void showError(String message) {
        // A copy is passed because showDetails clears details before adding the new list, and
        // passing details itself would leave it empty.
        showDetails(new ArrayList<>(details));
        Snackbar.make(listView, TextUtils.isEmpty(message) ? "未知错误" : message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before teardown so late answers do not reach this fragment.
        presenter.detachView();
        super.onDestroy();
    }
}
