/*
 * A confirm/cancel prompt on BaseDialog. getViewRes names the layout, and onCreate sets the
 * message text and wires both buttons to the listener given through setOnConfirmListener. The
 * listener is read at tap time, so it can be set or replaced after the dialog is shown.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

/**
 * Asks whether to finish the current device's inspection. Both buttons only report the tap; the
 * listener decides whether to dismiss.
 */
public class ConfirmDialog extends BaseDialog {

    public interface OnConfirmListener {
        void onConfirm(View view);

        void onCancel(View view);
    }

    /**
     * This may stay null. Taps are then ignored and the dialog stays open, because neither handler
     * dismisses it.
     */
    private OnConfirmListener listener;

    public ConfirmDialog(Context context) {
        super(context);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public int getViewRes() {
        return R.layout.dialog_prompt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.dialog_prompt_message)).setText(R.string.dialog_confirm_finish);
        findViewById(R.id.dialog_prompt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With this check, a tap before setOnConfirmListener, or after it was set to null,
                // does nothing.
                if (listener != null) {
                    listener.onConfirm(v);
                }
            }
        });
        findViewById(R.id.dialog_prompt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button also only reports the tap. Closing the dialog is left to
                // onCancel.
                if (listener != null) {
                    listener.onCancel(v);
                }
            }
        });
    }
}
