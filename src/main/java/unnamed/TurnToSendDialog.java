/*
 * onCreate finds the description, confirm button and reason input once and routes both confirm and
 * close clicks to onClick. onStart copies the current reportType and staffName into the views on
 * every show, so setters called before show take effect. staffCode is read only at confirm time.
 * The reason input is never cleared, so a reused dialog keeps the last reason typed.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

/**
 * Passes a waiting report on to the staff member picked in the address book. It shows the report
 * type and collects the reason; confirm hands the staff code and the reason to the listener, which
 * checks the reason and dismisses. The dialog is reused, so the setters apply on every show.
 */
public class TurnToSendDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Must be non-null because confirm calls it without a check.
     */
    private TurnToSendListener listener;
    private String reportType;
    private String staffName;
    /**
     * Written by both setStaffCode and setCode; whichever ran last wins.
     */
    private String staffCode;
    private TextView descriptionView;
    private TextView confirmButton;
    private EditText reasonInput;

    public TurnToSendDialog(Activity activity, TurnToSendListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public void setCode(String code) {
        this.staffCode = code;
    }

    @Override
    public int getViewRes() {
        return R.layout.gd_transfer_dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs only on the first show, so these views are looked up once per dialog.
        descriptionView = (TextView) findViewById(R.id.gd_transfer_description);
        confirmButton = (TextView) findViewById(R.id.gd_transfer_confirm_btn);
        reasonInput = (EditText) findViewById(R.id.gd_transfer_reason);
        confirmButton.setOnClickListener(this);
        findViewById(R.id.gd_transfer_close_btn).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every show, so a new report type set between shows appears.
        descriptionView.setText(reportType);
        // String concatenation writes "null" after the prefix if staffName was never set.
        confirmButton.setText("转派给" + staffName);
    }

    /**
     * Confirm leaves the dialog open; the listener dismisses it once the reason is accepted. Any
     * other view dismisses.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.gd_transfer_confirm_btn) {
            // Passes the reason exactly as typed, which may be empty.
            listener.onConfirm(staffCode, reasonInput.getText().toString());
        } else {
            dismiss();
        }
    }

    /**
     * Receives the staff code and the raw reason text; it is left to decide whether to dismiss.
     */
    public interface TurnToSendListener {
        void onConfirm(String code, String reason);
    }
}
