/*
 * Dialog whose title and button label depend on the action code; it reads a remark and hands it to
 * a listener when the submit button is tapped. Views are looked up in onCreate, so setLoading
 * called before the dialog is created does nothing. Any other click closes the dialog.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

/**
 * Collects a remark for confirming (action 1) or taking over (any other action) an inspection
 * task. The listener runs the request and closes the dialog itself; setLoading shows that it is
 * running.
 */
public class InspectionConfirmCheckTaskDialog extends BaseDialog implements View.OnClickListener {

  private int action;
  private EditText remarkInput;
  private TextView submitButton;
  private OnSubmitListener listener;

  public InspectionConfirmCheckTaskDialog(Context context, int action) {
    super(context);
    this.action = action;
  }

  public void setOnSubmitListener(OnSubmitListener listener) {
    this.listener = listener;
  }

  /**
   * While loading, the submit button is disabled and says so.
   */
  public void setLoading(boolean loading) {
    // Before onCreate has run the button has not been found yet, so the call is ignored and the
    // later onCreate sets the normal label.
    if (submitButton == null) {
      return;
    }
    submitButton.setEnabled(!loading);
    submitButton.setText(loading ? "提交中..." : getButtonText());
  }

  private String getButtonText() {
    // Only action 1 gets the confirm label; every other value, including 0 or negative codes, gets
    // the take-over label.
    return action == 1 ? "确认" : "接班";
  }

  @Override
  public int getViewRes() {
    return R.layout.gd_transfer_dialog;
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.gd_transfer_confirm_btn) {
      if (listener != null) {
        // An empty remark is passed on as an empty string. Without a listener the tap does nothing
        // and the dialog stays open.
        listener.onSubmit(view, remarkInput.getText().toString());
      }
    } else {
      dismiss();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView descriptionView = (TextView) findViewById(R.id.gd_transfer_description);
    submitButton = (TextView) findViewById(R.id.gd_transfer_confirm_btn);
    remarkInput = (EditText) findViewById(R.id.gd_transfer_reason);
    descriptionView.setText(action == 1 ? "确认任务" : "接班");
    remarkInput.setHint("请输入备注");
    submitButton.setText(getButtonText());
    submitButton.setOnClickListener(this);
    findViewById(R.id.gd_transfer_close_btn).setOnClickListener(this);
  }

  public interface OnSubmitListener {
    void onSubmit(View view, String remark);
  }
}
