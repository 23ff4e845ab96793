/*
 * Shows a dialog with a single confirm view, using the layout id that getViewRes returns. After
 * super.onCreate, initViews looks up the confirm view and attaches its click handler. That handler
 * closes the dialog and then calls the ConfirmListener if one was given. A touch outside the
 * dialog also closes it.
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

import unnamed.BaseDialog;

public class SignPointFailDialog extends BaseDialog {


    @Bind(R.id.dialog_signpoint_fail_confrim)
    TextView confirm;

    /**
     * Called after the confirm click has dismissed the dialog. It may be null, in which case the
     * click only closes the dialog.
     */
    public interface ConfirmListener {
        void onConfirm();
    }

    private String message = "";
    private Context context;
    private ConfirmListener listener;

    public SignPointFailDialog(Context context, ConfirmListener listener, int mode) {
        super(context);
        this.context = context;
        this.listener = listener;
    }
    @Override
    public int getViewRes() {
        return R.layout.dialog_signpoint_fail;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void initViews() {
        confirm = (TextView) findViewById(R.id.dialog_signpoint_fail_confrim);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        // Closing by a touch outside bypasses the confirm handler, so the listener is called only
        // on a confirm click.
        setCanceledOnTouchOutside(true);

    }
}
