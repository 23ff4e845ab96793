/*
 * A confirmation dialog built on BaseDialog. The layout from getViewRes supplies a message and two
 * buttons, and onCreate fills their texts and wires their taps. The listener set through
 * setOnClickListener runs only after a confirm tap. It is read at tap time, so it can also be set
 * after the dialog is shown. The title given to the constructor is applied in onCreate.
 */
package com.jalnovia.propertycommunity.ui.checkorder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

import unnamed.BaseDialog;

/**
 * Asks the user to confirm ending a hang (解挂). Confirm closes the dialog and then calls the
 * listener; cancel only closes it.
 */
public class CheckTaskPassedDialog extends BaseDialog {

    private String title;
    private View.OnClickListener listener;

    public CheckTaskPassedDialog(Context context, String title) {
        super(context);
        this.title = title;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getViewRes() {
        return R.layout.dialog_handle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(title);
        // These lookups need dialog_handle to contain all three ids; a missing one returns null,
        // and the setText calls below would then throw.
        TextView message = (TextView) findViewById(R.id.dialog_orderhandle_name);
        TextView confirm = (TextView) findViewById(R.id.dialog_orderhandle_confrim);
        TextView cancel = (TextView) findViewById(R.id.dialog_orderhandle_cancel);
        message.setText("确定解挂吗？");
        confirm.setText(getContext().getString(R.string.dialog_confirm));
        cancel.setText(getContext().getString(R.string.dialog_cancel));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first closes the dialog before the listener runs; with no listener
                // set, confirm just closes it like cancel.
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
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
