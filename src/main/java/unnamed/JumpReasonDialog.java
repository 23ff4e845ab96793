/*
 * Collects a required skip reason in a dialog built on the gd_transfer_dialog layout. onCreate
 * fills the description with the task name and routes both buttons to onClick. onClick either
 * rejects an empty reason or dismisses and hands the reason to the listener. setListener may be
 * called any time before the confirm tap; with no listener set, the reason is dropped.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

/**
 * Asks for the reason to skip (跳检) an inspection task or device. An empty reason keeps the dialog
 * open with a red hint; otherwise the dialog closes and the listener gets the reason.
 */
public class JumpReasonDialog extends BaseDialog implements View.OnClickListener {

  /**
   * Shown after the skip label; a null name leaves only the label.
   */
  private String taskName;
  private EditText reasonInput;
  private OnJumpReasonListener listener;

  public JumpReasonDialog(Context context, String taskName) {
    super(context);
    this.taskName = taskName;
  }

  public void setListener(OnJumpReasonListener listener) {
    this.listener = listener;
  }

  @Override
  public int getViewRes() {
    return R.layout.gd_transfer_dialog;
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.gd_transfer_confirm_btn) {
      // Trimming makes a reason of only spaces count as empty: "  " becomes "" and is rejected.
      String reason = reasonInput.getText().toString().trim();
      if ("".equals(reason)) {
        reasonInput.setHintTextColor(getContext().getResources().getColor(R.color.red));
        return;
      }
      // dismiss runs before the callback, so the listener is called with the dialog already
      // closing.
      dismiss();
      if (listener != null) {
        listener.onReasonSelected(reason);
      }
    } else {
      // Any other clicked view, here only the close button, dismisses without calling the
      // listener.
      dismiss();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView descriptionView = (TextView) findViewById(R.id.gd_transfer_description);
    TextView confirmButton = (TextView) findViewById(R.id.gd_transfer_confirm_btn);
    // reasonInput is assigned only here, so onClick depends on onCreate having run, which holds
    // because the buttons get their listener in this method.
    reasonInput = (EditText) findViewById(R.id.gd_transfer_reason);
    descriptionView.setText("跳检" + (taskName != null ? "：" + taskName : ""));
    reasonInput.setHint("请输入跳检原因(必填)");
    confirmButton.setText(getContext().getString(R.string.dialog_confirm));
    confirmButton.setOnClickListener(this);
    findViewById(R.id.gd_transfer_close_btn).setOnClickListener(this);
  }

  public interface OnJumpReasonListener {
    void onReasonSelected(String reason);
  }
}
