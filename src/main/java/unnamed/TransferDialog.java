/*
 * Dialog that confirms a transfer. It shows a description and the chosen target from the Bundle it
 * was built with, and asks for a reason. On confirm it adds that reason to the same Bundle and
 * passes it to the TransferListener. An empty reason turns the input's hint red and keeps the
 * dialog open, and typing resets the hint colour. setListener must be called before the user can
 * confirm.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.AddressBook;
import com.jalnovia.propertycommunity.data.model.response.AddressDepartment;
import com.jalnovia.propertycommunity.utils.views.EditTextWithDelete;

public class TransferDialog extends BaseDialog implements View.OnClickListener {

  private AddressBook addressBook;
  private AddressDepartment department;
  private TextView descriptionView;
  private TextView confirmButton;
  private ImageView closeButton;
  private EditTextWithDelete reasonInput;
  private Bundle arguments;
  private TransferListener listener;
  private Context appContext;

  public TransferDialog(Context context, Bundle data) {
    super(context);
    // The caller's Bundle is kept and later written to, so the listener receives the caller's own
    // keys plus transferReason.
    arguments = data;
    appContext = context;
  }

  public void setListener(TransferListener listener) {
    this.listener = listener;
  }

  @Override
  public int getViewRes() {
    return R.layout.gd_transfer_dialog;
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.gd_transfer_confirm_btn:
        Logger.log("onClick reason ---->" + reasonInput.getText().toString());
        if ("".equals(reasonInput.getText().toString())) {
          reasonInput.setHintTextColor(getContext().getResources().getColor(R.color.red));
        } else {
          arguments.putString("transferReason", reasonInput.getText().toString());
          listener.onConfirm(arguments);
          dismiss();
        }
        break;
      // The close button is the only other view registered here, so this branch closes the dialog
      // without notifying the listener.
      default:
        dismiss();
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    descriptionView = (TextView) findViewById(R.id.gd_transfer_description);
    confirmButton = (TextView) findViewById(R.id.gd_transfer_confirm_btn);
    closeButton = (ImageView) findViewById(R.id.gd_transfer_close_btn);
    reasonInput = (EditTextWithDelete) findViewById(R.id.gd_transfer_reason);
    reasonInput.setHintTextColor(getContext().getResources().getColor(R.color.setLine_Dark));

    reasonInput.setListener(new EditTextWithDelete.OnTextChangeListener() {
      @Override
      public void onTextChange(String text) {
        reasonInput.setHintTextColor(getContext().getResources().getColor(R.color.setLine_Dark));
      }
    });

    confirmButton.setOnClickListener(this);
    closeButton.setOnClickListener(this);
    String description = arguments.getString("repairreason");
    // A missing or empty repairreason falls back to a fixed description.
    if (description != null && !"".equals(description)) {
      descriptionView.setText(description);
    } else {
      descriptionView.setText("\u62a5\u4fee\u8f6c\u6d3e");
    }

    // AddressBook arrives as a Serializable and AddressDepartment as a Parcelable, so each is read
    // with its matching getter.
    if (arguments.containsKey("AddressBook")) {
      addressBook = (AddressBook) arguments.getSerializable("AddressBook");
      if (addressBook != null) {
        confirmButton.setText("\u8f6c\u6d3e\u7ed9" + addressBook.getStaffName());
      }
    }

    // Checked after AddressBook, so when both keys are present the department's name is what the
    // button shows.
    if (arguments.containsKey("AddressDepartment")) {
      department = arguments.getParcelable("AddressDepartment");
      if (department != null) {
        confirmButton.setText("\u8f6c\u6d3e\u7ed9" + department.name);
      }
    }
  }

  public interface TransferListener {
    void onConfirm(Bundle arguments);
  }
}
