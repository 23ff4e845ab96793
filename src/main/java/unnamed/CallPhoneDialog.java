/*
 * Shows a phone number in a bottom sheet with call and cancel buttons. The number may be set
 * before or after the sheet is created. Call hands the number to the system dialer rather than
 * placing the call itself.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

/**
 * A bottom sheet with a phone number and a button that opens the dialer on it.
 */
public class CallPhoneDialog extends BottomSheetDialog {

    private TextView numberView;
    private String phone;

    public CallPhoneDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_call_phone);
        numberView = (TextView) findViewById(R.id.dialog_call_phone_number);
        // Covers a setPhone call made before onCreate, when numberView was still null and only the
        // field was stored.
        numberView.setText(phone);
        findViewById(R.id.dialog_call_phone_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes even when no number is set. ACTION_DIAL only opens the dialer
                // with the number filled in, so no call permission is needed.
                dismiss();
                if (!TextUtils.isEmpty(phone)) {
                    getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
            }
        });
        findViewById(R.id.dialog_call_phone_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setPhone(String phone) {
        this.phone = phone;
        if (numberView != null) {
            numberView.setText(phone);
        }
    }
}
