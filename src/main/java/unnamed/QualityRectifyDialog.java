/*
 * Shows a dialog built from gd_transfer_dialog with a description text, a reason field, and
 * confirm and close buttons. The caller must set the message before the dialog is created, because
 * onCreate copies it into the description only once. setStaffCode and setCode both write the same
 * field. The dialog is its own click listener.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

/**
 * Confirms handing a rectify task on to the staff member picked in the address book and collects
 * the reason. On confirm the listener gets that staff member's code and the reason.
 */
public class QualityRectifyDialog extends BaseDialog implements View.OnClickListener {

    private QualityRectifyListener listener;
    private String staffCode;
    private String message;
    private EditText reasonInput;

    public QualityRectifyDialog(Activity activity, QualityRectifyListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public void setCode(String code) {
        this.staffCode = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int getViewRes() {
        return R.layout.gd_transfer_dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.gd_transfer_description)).setText(message);
        reasonInput = (EditText) findViewById(R.id.gd_transfer_reason);
        TextView confirmButton = (TextView) findViewById(R.id.gd_transfer_confirm_btn);
        // The confirm label is set in code, so it replaces any text the layout gives this button.
        confirmButton.setText("确定");
        confirmButton.setOnClickListener(this);
        findViewById(R.id.gd_transfer_close_btn).setOnClickListener(this);
    }

    /**
     * An empty reason blocks confirming and turns the hint red; any other view dismisses.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.gd_transfer_confirm_btn) {
            // Only an exactly empty string blocks confirming. A reason made only of spaces is
            // passed to the listener.
            if ("".equals(reasonInput.getText().toString())) {
                reasonInput.setHintTextColor(getContext().getResources().getColor(R.color.red));
            } else {
                // The listener runs before dismiss and gets whatever staffCode was last set. That
                // is null if neither setter was called.
                listener.onConfirm(staffCode, reasonInput.getText().toString());
                dismiss();
            }
        } else {
            dismiss();
        }
    }

    public interface QualityRectifyListener {
        void onConfirm(String staffCode, String reason);
    }
}
