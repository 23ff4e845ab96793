/*
 * Shows a dialog whose only control is an image that acts as the confirm button. Its click closes
 * the dialog and then calls the ConfirmListener if one was given. Unlike the fail dialog, the
 * constructor passes mode to the two-argument BaseDialog constructor. initViews runs after
 * super.onCreate and also lets a touch outside close the dialog.
 */
package com.jalnovia.propertycommunity.ui.views.dialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;

import unnamed.BaseDialog;

public class SignPointSuccesDialog extends BaseDialog {


    @Bind(R.id.dialog_signpoint_success_confirm)
    ImageView confirm;

    public interface ConfirmListener {
        void onConfirm();
    }

    private String message = "";
    private Context context;
    private ConfirmListener listener;

    /**
     * mode is passed on to BaseDialog and not kept in this class. A null listener is allowed.
     */
    public SignPointSuccesDialog(Context context, ConfirmListener listener, int mode) {
        super(context,mode);
        this.context = context;
        this.listener = listener;
    }
    @Override
    public int getViewRes() {
        return R.layout.dialog_signpint_success;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void initViews() {
        confirm = (ImageView) findViewById(R.id.dialog_signpoint_success_confirm);

        // The listener is called after dismiss, and only when the listener is non-null.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        // A touch outside closes the dialog without calling the listener.
        setCanceledOnTouchOutside(true);

    }
}
