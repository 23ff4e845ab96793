/*
 * Shows a confirmation dialog whose message is chosen by an int mode given to the constructor.
 * After super.onCreate, applyMode looks up the title, cancel, confirm and line views, sets their
 * texts from string resources for modes 0 to 4, and attaches the click handlers. Confirm closes
 * the dialog and then calls the ConfirmListener, which may be null. Cancel only closes the dialog.
 * Mode 4 hides the cancel button and the line view, and it stops a touch outside from closing the
 * dialog.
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

public class HandleDialog extends BaseDialog {

    @Bind(R.id.dialog_orderhandle_confrim)
    TextView confirm;
    @Bind(R.id.dialog_orderhandle_name)
    TextView title;
    @Bind(R.id.dialog_orderhandle_cancel)
    TextView cancel;
    /**
     * Set only by applyMode from the view with id dialog_orderhandle_line, since it has no
     * annotation. It is hidden only in mode 4.
     */
    View line;

    public interface ConfirmListener {
        void onConfirm();
    }

    private String message = "";
    private Context context;
    private ConfirmListener listener;
    /**
     * Chooses the texts in applyMode. A value outside 0 to 4 matches no case, so the layout's own
     * texts remain, yet both buttons still get their click handlers.
     */
    private int mode;

    public HandleDialog(Context context, ConfirmListener listener, int mode) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.mode = mode;
    }
    @Override
    public int getViewRes() {
        return R.layout.dialog_handle;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyMode(mode);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void applyMode(int mode) {
        confirm = (TextView) findViewById(R.id.dialog_orderhandle_confrim);
        title = (TextView) findViewById(R.id.dialog_orderhandle_name);
        cancel = (TextView) findViewById(R.id.dialog_orderhandle_cancel);
        line = findViewById(R.id.dialog_orderhandle_line);
        switch (mode) {
            case 0:
                title.setText(context.getString(R.string.dialog_quality_commit_fail));
                cancel.setText(context.getString(R.string.dialog_cancel));
                confirm.setText(context.getString(R.string.dialog_confirm));
                break;
            case 1:
                title.setText(context.getString(R.string.signpoint_gps_open));
                cancel.setText(context.getString(R.string.dialog_cancel));
                confirm.setText(context.getString(R.string.dialog_confirm));
                break;
            case 2:
                title.setText(context.getString(R.string.signpoint_out));
                cancel.setText(context.getString(R.string.dialog_cancel));
                confirm.setText(context.getString(R.string.dialog_confirm));
                break;
            case 3:
                title.setText(context.getString(R.string.signpoint_in));
                cancel.setText(context.getString(R.string.dialog_cancel));
                confirm.setText(context.getString(R.string.dialog_confirm));
                break;
            case 4:
                // Confirm-only dialog that cannot be dismissed by touching outside
                title.setText(context.getString(R.string.signpoint_gps_open));
                cancel.setText(context.getString(R.string.dialog_cancel));
                confirm.setText(context.getString(R.string.dialog_confirm));
                // Mode 4 shows the same title as mode 1 and differs only in hiding the cancel
                // button and this view, which leaves confirm as the only visible button.
                line.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                setCanceledOnTouchOutside(false);
                break;
        }


        // The dialog is dismissed before the listener runs. With a null listener, the click just
        // closes the dialog.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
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
