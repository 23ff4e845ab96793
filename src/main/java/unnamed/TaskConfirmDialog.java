/*
 * onCreate runs after BaseDialog's own onCreate. It finds the message, confirm and cancel views,
 * writes the warning that includes the task name, and wires both buttons. getViewRes supplies the
 * layout. The listener is read only when confirm is pressed, so it may be set any time before
 * that.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

/**
 * Asks whether a task whose devices are not all scanned should be finished anyway. Confirm closes
 * the dialog and then calls the listener.
 */
public class TaskConfirmDialog extends BaseDialog {

  private String taskName;
  /**
   * Optional; when unset, confirm only dismisses.
   */
  private OnConfirmListener listener;

  public TaskConfirmDialog(Context context, String taskName) {
    super(context);
    this.taskName = taskName;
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
    TextView message = (TextView) findViewById(R.id.dialog_orderhandle_name);
    TextView confirm = (TextView) findViewById(R.id.dialog_orderhandle_confrim);
    TextView cancel = (TextView) findViewById(R.id.dialog_orderhandle_cancel);
    // A null task name leaves just the fixed question text.
    message.setText((taskName != null ? taskName : "") + "还有设备未扫描，确定继续吗？");
    confirm.setText(getContext().getString(R.string.dialog_confirm));
    cancel.setText(getContext().getString(R.string.dialog_cancel));
    confirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Dismisses before calling the listener, so the listener runs with the dialog already
        // closed.
        dismiss();
        if (listener != null) {
          listener.onClick(v);
        }
      }
    });
    cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Cancel closes the dialog without telling the listener.
        dismiss();
      }
    });
  }

  public interface OnConfirmListener {
    /**
     * Receives the confirm view that was clicked.
     */
    void onClick(View view);
  }
}
