/*
 * Shows a yes/no prompt for grabbing one repair order, then reuses the same dialog to show the
 * result. onCreate binds the layout views and wires the buttons. A confirm tap disables the
 * button, shows a waiting text and passes repairId to the listener. The caller later calls
 * showSuccess or showFailure, which hide cancel and turn confirm into a close button. The listener
 * must be set before the tap or no grab is requested, and the result methods need onCreate to have
 * run first because they use the bound views.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

/**
 * Asks whether to grab an order, then stays open showing the outcome. Confirm hands the order id
 * to the listener; showSuccess and showFailure replace the question with the result.
 */
public class GrabConfirmDialog extends BaseDialog {

  private final String repairId;
  private final String title;
  private OnConfirmListener listener;
  private TextView message;
  private TextView confirm;
  private TextView cancel;
  private View line;

  public GrabConfirmDialog(Context context, String repairId, String title) {
    super(context);
    this.repairId = repairId;
    this.title = title;
  }

  public void setOnConfirmListener(OnConfirmListener listener) {
    this.listener = listener;
  }

  @Override
  public int getViewRes() {
    return R.layout.dialog_handle;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    message = (TextView) findViewById(R.id.dialog_orderhandle_name);
    confirm = (TextView) findViewById(R.id.dialog_orderhandle_confrim);
    cancel = (TextView) findViewById(R.id.dialog_orderhandle_cancel);
    line = findViewById(R.id.dialog_orderhandle_line);
    // With a null title the separator and title are left out, so only the fixed question text
    // remains.
    message.setText("确定抢单" + (title != null ? "：" + title : "") + "？");
    confirm.setText(getContext().getString(R.string.dialog_confirm));
    cancel.setText(getContext().getString(R.string.dialog_cancel));
    confirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Disabled until the outcome arrives, so one tap sends one grab.
        confirm.setEnabled(false);
        message.setText("正在抢单...");
        if (listener != null) {
          listener.submitGrab(repairId);
        }
      }
    });
    cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
  }

  public void showSuccess() {
    showResult("抢单成功！");
  }

  /**
   * The failure text is shown exactly as passed in, with no default.
   */
  public void showFailure(String msg) {
    showResult(msg);
  }

  /**
   * Only the confirm button stays, and it closes the dialog.
   */
  private void showResult(String text) {
    message.setText(text);
    cancel.setVisibility(View.GONE);
    // line is checked for null, unlike the other views, so a layout without it still shows the
    // result.
    if (line != null) {
      line.setVisibility(View.GONE);
    }
    confirm.setEnabled(true);
    // Replacing the listener drops the grab action, so after a result a tap on confirm only closes
    // the dialog and never calls submitGrab again.
    confirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
  }

  public interface OnConfirmListener {
    void submitGrab(String id);
  }
}
