/*
 * Shows a dialog, built from the visitor_dialog layout, in which the user types a reason. Pressing
 * OK with empty text puts an error on the field and keeps the dialog open. Otherwise the text goes
 * to the OnConfirmListener and the dialog is dismissed.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.jalnovia.propertycommunity.R;

public class VisitorInputDialog extends BaseDialog {

    private OnConfirmListener confirmListener;
    private EditText inputEditText;

    public static interface OnConfirmListener{
        void onConfirm(String text);
    }
    public VisitorInputDialog(Context context) {
        super(context);
    }

    /**
     * Set this before OK is tapped; without a listener, OK neither reports the text nor closes the
     * dialog.
     */
    public void setConfirmListener(OnConfirmListener listener){
        this.confirmListener = listener;
    }

    @Override
    public int getViewRes() {
        return R.layout.visitor_dialog;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inputEditText = (EditText) findViewById(R.id.et_visitor_input);
        findViewById(R.id.btn_visitor_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only zero-length text is rejected; a reason made of spaces passes.
                if(TextUtils.isEmpty(inputEditText.getText().toString())){
                    // The error is shown on the field and the click returns, so a blank reason
                    // never reaches the listener.
                    inputEditText.setError("请输入原因");
                    return;
                }
                if(confirmListener != null){
                    confirmListener.onConfirm(inputEditText.getText().toString());
                    dismiss();
                }
            }
        });
    }
}
