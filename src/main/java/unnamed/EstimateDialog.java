/*
 * BaseDialog with a text field and a day picker. onCreate finds both views and routes the confirm
 * and cancel buttons to the dialog's own onClick. Confirm passes the typed text and the chosen day
 * to the listener, and either button then closes the dialog.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.jalnovia.propertycommunity.R;

/**
 * Asks how long a hung order is expected to stay hung: a short text and a number of days.
 */
public class EstimateDialog extends BaseDialog implements View.OnClickListener {

  /**
   * This may stay null; confirm then reports nothing and only closes the dialog.
   */
  private Listener listener;
  private EditText estimateText;
  private NumberPicker dayPicker;

  public EstimateDialog(Context context) {
    super(context);
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  @Override
  public int getViewRes() {
    return R.layout.dialog_estimate;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    estimateText = (EditText) findViewById(R.id.dialog_estimate_text);
    dayPicker = (NumberPicker) findViewById(R.id.dialog_estimate_days);
    // The minimum is set before the maximum. The picker's value is raised to at least 1, so the
    // day passed on always lies between 1 and 30.
    dayPicker.setMinValue(1);
    dayPicker.setMaxValue(30);
    findViewById(R.id.dialog_estimate_confirm).setOnClickListener(this);
    findViewById(R.id.dialog_estimate_cancel).setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.dialog_estimate_confirm && listener != null) {
      // The text is passed as typed and may be empty; no check is made on it here.
      listener.showEstimate(estimateText.getText().toString(), dayPicker.getValue());
    }
    // This dismisses on every click, whether or not a listener exists or which button was tapped.
    dismiss();
  }

  public interface Listener {
    void showEstimate(String text, int day);
  }
}
