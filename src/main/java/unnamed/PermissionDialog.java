/*
 * Builds a settings-or-cancel prompt on the shared dialog_prompt layout. onCreate fills the
 * message and the confirm label from resources and wires both buttons to the optional listener.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

/**
 * Says that a needed permission is missing and offers to open the settings or to give up. Either
 * button closes the dialog first.
 */
public class PermissionDialog extends BaseDialog {

    public interface PermissionDialogListener {
        void openSettings();

        void onCancel();
    }

    /**
     * Read only when a button is clicked, so setListener works whether it is called before or
     * after the dialog is shown; with null, a click only closes the dialog.
     */
    private PermissionDialogListener listener;

    public PermissionDialog(Context context) {
        super(context);
    }

    public void setListener(PermissionDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public int getViewRes() {
        return R.layout.dialog_prompt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.dialog_prompt_message)).setText(R.string.dialog_permission_message);
        TextView confirm = (TextView) findViewById(R.id.dialog_prompt_confirm);
        confirm.setText(R.string.dialog_permission_settings);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs, so it goes away even when no
                // listener is set or the callback throws.
                dismiss();
                if (listener != null) {
                    listener.openSettings();
                }
            }
        });
        findViewById(R.id.dialog_prompt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }
}
