/*
 * Shows a caller-supplied message on the shared dialog_prompt layout and keeps that layout's own
 * button labels. Only the confirm press is reported, through an optional listener.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

/**
 * Explains why a permission is asked for. Confirm closes the dialog and lets the caller ask for
 * the permission; cancel only closes it.
 */
public class PermissionDialog2 extends BaseDialog {

    public interface OnPermissionConfirmListener {
        void onConfirm(View view);
    }

    /**
     * Fixed at construction and applied in onCreate; there is no setter to change it later.
     */
    private final String message;
    private OnPermissionConfirmListener listener;

    public PermissionDialog2(Context context, String message) {
        super(context);
        this.message = message;
    }

    public void setOnConfirmListener(OnPermissionConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public int getViewRes() {
        return R.layout.dialog_prompt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.dialog_prompt_message)).setText(message);
        findViewById(R.id.dialog_prompt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // With no listener set, confirm behaves exactly like cancel; otherwise the clicked
                // confirm view is handed to the listener.
                if (listener != null) {
                    listener.onConfirm(v);
                }
            }
        });
        findViewById(R.id.dialog_prompt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
