/*
 * Shows a dialog that asks for a reason before cancelling the order whose id is given to the
 * constructor. After super.onCreate, initViews looks up the views by id and wires the two buttons.
 * Confirm hands the typed reason and the stored id to the ReasonListener and closes the dialog,
 * but only when the text is non-empty. If the text is empty, the hint turns red and the dialog
 * stays open. Cancel only closes the dialog. setListener must be called before confirm can be
 * pressed, because the click handler calls the listener without a null check.
 */
package com.jalnovia.propertycommunity.ui.views.dialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.utils.views.EditTextWithDelete;

import unnamed.BaseDialog;

public class CancelScheduledDialog extends BaseDialog {

    @Bind(R.id.dialog_orderhandle_confrim)
    TextView confirm;
    @Bind(R.id.cancel_scheduled_reason)
    EditTextWithDelete reason;
    @Bind(R.id.dialog_orderhandle_cancel)
    TextView cancel;

    /**
     * Receives the non-empty reason text together with the order id given to the constructor.
     */
    public interface ReasonListener {
        void onReasonConfirmed(String reason ,String id );
    }

    private Context context;
    private ReasonListener listener;
    private String orderId;

    public void setListener(ReasonListener listener) {
        this.listener = listener;
    }

    /**
     * orderId is only handed back, unchanged, to the listener when confirm is pressed.
     */
    public CancelScheduledDialog(Context context,  String orderId) {
        super(context);
        this.context = context;
        this.orderId = orderId;
    }

    @Override
    public int getViewRes() {
        return R.layout.dialog_cancel_scheduled;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void initViews() {
        confirm=(TextView)findViewById(R.id.dialog_orderhandle_confrim);
        reason = (EditTextWithDelete) findViewById(R.id.cancel_scheduled_reason);
        reason.setContsSize(35);
        cancel = (TextView) findViewById(R.id.dialog_orderhandle_cancel);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty field is refused; whitespace-only text counts as non-empty
                // and is passed on as is.
                if(!"".equals(reason.getText().toString())){
                    listener.onReasonConfirmed(reason.getText().toString(),orderId);
                    dismiss();
                }else{
                    reason.setHintTextColor(getContext().getResources().getColor(R.color.red));
                }

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
