/*
 * Looks up the title, input, cancel and confirm views in onCreate and keeps them in fields, which
 * every setter and getReason then use. Only setTitle tolerates being called before that, because
 * it skips the view when it is still null. The other setters and getReason need the dialog to have
 * been created first, or they dereference a null field.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

/**
 * Asks for a reason (e.g. for rejecting or appealing). Show it first, then set its texts and
 * listeners. Neither button closes it by itself: the caller checks getReason(), shows an error
 * with setErrorMessage or goes on and dismisses.
 */
public class RejectReasonDialog extends BaseDialog {

    private TextView titleView;
    private EditText inputView;
    private TextView cancelView;
    private TextView confirmView;

    public RejectReasonDialog(Context context) {
        super(context);
    }

    @Override
    public int getViewRes() {
        // Uses the same layout as ReasonInputDialog, so the same view ids are looked up.
        return R.layout.dialog_reason_input;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView = (TextView) findViewById(R.id.dialog_reason_title);
        inputView = (EditText) findViewById(R.id.dialog_reason_input);
        cancelView = (TextView) findViewById(R.id.dialog_reason_cancel);
        confirmView = (TextView) findViewById(R.id.dialog_reason_confirm);
    }

    /**
     * The text also goes into the layout's own title view, while super still sets the window
     * title.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setHint(String hint) {
        inputView.setHint(hint);
    }

    public void setCancelText(String text) {
        cancelView.setText(text);
    }

    public void setConfirmText(String text) {
        confirmView.setText(text);
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelView.setOnClickListener(listener);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmView.setOnClickListener(listener);
    }

    /**
     * The typed reason, trimmed.
     */
    public String getReason() {
        return inputView.getText().toString().trim();
    }

    public void setErrorMessage(String message) {
        // setError shows the message as the field's error marker, and requestFocus moves the
        // cursor into the field so the message is seen.
        inputView.setError(message);
        inputView.requestFocus();
    }
}
