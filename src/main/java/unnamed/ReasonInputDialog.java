/*
 * The constructor takes the staff name. onCreate runs when the dialog is first shown; it fills the
 * title from that name and wires the cancel and confirm buttons. Confirm reads the trimmed input,
 * and only a non-empty reason reaches the ReasonListener.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

/**
 * Asks for the reason of handing a task over to a staff member. Confirm with a reason closes the
 * dialog and passes the reason on; an empty reason turns the hint red and keeps it open.
 */
public class ReasonInputDialog extends BaseDialog {

    public interface ReasonListener {
        void onConfirm(String reason);
    }

    private String staffName;
    private ReasonListener listener;

    public ReasonInputDialog(Context context, String staffName) {
        super(context);
        this.staffName = staffName;
    }

    /**
     * The title is filled in onCreate, so a new name shows only if it is set before the dialog is
     * first created.
     */
    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public void setListener(ReasonListener listener) {
        this.listener = listener;
    }

    @Override
    public int getViewRes() {
        return R.layout.dialog_reason_input;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.dialog_reason_title))
                .setText(getContext().getString(R.string.dialog_reason_title, staffName == null ? "" : staffName));
        final EditText input = (EditText) findViewById(R.id.dialog_reason_input);
        input.setHint(R.string.dialog_reason_hint);
        findViewById(R.id.dialog_reason_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.dialog_reason_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a reason made only of spaces count as empty.
                String reason = input.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    input.setHintTextColor(getContext().getResources().getColor(R.color.red));
                    return;
                }
                // The dialog is dismissed before the listener runs; with no listener set, confirm
                // simply closes it.
                dismiss();
                if (listener != null) {
                    listener.onConfirm(reason);
                }
            }
        });
    }
}
