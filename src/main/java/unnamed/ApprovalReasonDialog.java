/*
 * Shows a dialog that asks for a reason on one approval task. It passes that reason back through
 * ReasonListener, together with the task and its list position. onCreate looks up the views and
 * routes all three buttons to onClick. Confirming a non-empty reason notifies the listener and
 * then dismisses, while cancel and close only dismiss. An empty reason keeps the dialog open and
 * turns the hint red, and any text change restores the normal hint color.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.ApprovalTaskList;
import com.jalnovia.propertycommunity.utils.views.EditTextWithDelete;

public class ApprovalReasonDialog extends BaseDialog implements View.OnClickListener {
    private TextView confirmButton,cancelButton;
    private EditTextWithDelete reasonEdit;
    private ImageView closeButton;
    private int position;
    private ApprovalTaskList approvalTask;
    public ReasonListener listener;
    private Context context;

    /**
     * The task and position are only stored here and handed unchanged to onConfirm, so the caller
     * can tell which row the reason belongs to.
     */
    public ApprovalReasonDialog(Context context, ApprovalTaskList approvalTask,int position) {
        super(context);
        this.position = position;
        this.approvalTask = approvalTask;
        this.context = context;
    }

    /**
     * Must be set before the user confirms a non-empty reason, because onClick calls the listener
     * directly at that point.
     */
    public void setListener(ReasonListener listener) {
        this.listener = listener;
    }
    public interface ReasonListener {
        void onConfirm(String reason, ApprovalTaskList approvalTaskList,int position);
    }

    @Override
    public int getViewRes() {
        return R.layout.approval_dialog;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.dialog_confirm_btn:
                Logger.info("onClick reason ---->"+reasonEdit.getText().toString());
                // Only the exact empty string blocks confirmation; a reason made of spaces is
                // passed on as typed.
                if(!"".equals(reasonEdit.getText().toString())) {
                    listener.onConfirm(reasonEdit.getText().toString(), approvalTask,position);
                    dismiss();
                }else {
                    // An empty reason highlights the hint instead of confirming
                    reasonEdit.setHintTextColor(getContext().getResources().getColor(R.color.red));
                }
                break;
            // The cancel and close buttons both land here, so they dismiss without calling the
            // listener.
            default:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        confirmButton = (TextView) findViewById(R.id.dialog_confirm_btn);
        cancelButton = (TextView) findViewById(R.id.dialog_cancel_btn);
        closeButton = (ImageView) findViewById(R.id.dialog_close_btn);
        reasonEdit = (EditTextWithDelete) findViewById(R.id.dialog_description);
        reasonEdit.setHintTextColor(getContext().getResources().getColor(R.color.setLine_Dark));
        // Resets the hint to its normal color on every text change, which undoes the red warning
        // set by an empty confirm.
        reasonEdit.setListener(new EditTextWithDelete.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                reasonEdit.setHintTextColor(getContext().getResources().getColor(R.color.setLine_Dark));
            }
        });
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }
}
