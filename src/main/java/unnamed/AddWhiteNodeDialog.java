/*
 * Shows a whitelist entry dialog. onCreate finds the two edit fields and wires both buttons to
 * onClick. On confirm, onClick checks the trimmed phone number, hands the name and phone to the
 * listener if one is set, and dismisses. Cancel only dismisses.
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
 * Asks for a name and a phone number to put on the whitelist. Confirm needs a number.
 */
public class AddWhiteNodeDialog extends BaseDialog implements View.OnClickListener {

    private EditText nameEdit;
    private EditText phoneEdit;
    /**
     * May stay null; a valid confirm then just closes the dialog.
     */
    private OnAddWhiteNodeListener listener;

    public interface OnAddWhiteNodeListener {
        void onConfirm(String name, String phone);
    }

    public AddWhiteNodeDialog(Context context) {
        super(context);
    }

    public void setOnConfirmListener(OnAddWhiteNodeListener listener) {
        this.listener = listener;
    }

    /**
     * The layout must contain the two edit fields and the two buttons looked up in onCreate.
     */
    @Override
    public int getViewRes() {
        return R.layout.dialog_add_white_node;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nameEdit = (EditText) findViewById(R.id.et_white_node_name);
        phoneEdit = (EditText) findViewById(R.id.et_white_node_phone);
        ((TextView) findViewById(R.id.dialog_confirm_btn)).setOnClickListener(this);
        ((TextView) findViewById(R.id.dialog_cancel_btn)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_confirm_btn) {
            // The text is trimmed first, so "   " counts as empty. The field shows the error and
            // the early return keeps the dialog open.
            String phone = phoneEdit.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                phoneEdit.setError("请输入电话号码");
                return;
            }
            if (listener != null) {
                // The name is trimmed but never checked, so the listener may receive an empty
                // name.
                listener.onConfirm(nameEdit.getText().toString().trim(), phone);
            }
        }
        // Reached by cancel and by a valid confirm.
        dismiss();
    }
}
