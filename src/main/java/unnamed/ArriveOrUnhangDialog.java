/*
 * A two-mode dialog, chosen by actionType: "3" asks to confirm an unhang, and "1" shows an arrival
 * form stamped with the current time. The mode decides the layout returned by getViewRes and which
 * views onCreate binds. A confirm click posts a Message to the caller's Handler and dismisses the
 * dialog. The Message has what 0 for an arrival, carrying the time and description, or what 1 for
 * an unhang, and in both cases holds a Bundle with the order's repairid.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.OrderListresultData;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ArriveOrUnhangDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Supplied by the caller, which receives both results. The dialog only sends to it and never
     * reads from it.
     */
    private Handler messageHandler;

    /**
     * Compared against "1" and "3" through equals in getViewRes and onCreate, so it must not be
     * null.
     */
    private String actionType;

    private TextView arriveConfirmButton,arriveCancelButton;

    private ImageView arriveCloseButton;

    private OrderListresultData orderData;

    private EditText arriveDescription;

    private TextView confirmUnhangButton,cancelUnhangButton;

    private TextView arriveTimeView;

    /**
     * Set only once, in onCreate in arrive mode. The time sent on confirm is therefore when the
     * dialog was created, not when the button was pressed.
     */
    private String arriveTime;

    public ArriveOrUnhangDialog(Context context, OrderListresultData orderData, Handler messageHandler,String actionType) {
        super(context);
        this.messageHandler = messageHandler;
        this.orderData = orderData;
        this.actionType = actionType;
    }

    @Override
    public int getViewRes() {
        // Any value other than "3" or "1" gets 0 here.
        if(actionType.equals("3")) {
            return R.layout.gd_unhang_dialog;
        } else if(actionType.equals("1")) {
            return R.layout.gd_arrvie_dialog;
        }

        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.gd_arrive_confirm_btn:
                // The receiver tells the two results apart by what and reads the Bundle from obj.
                // For an arrival the keys are "repairid", "arriveTime" and "arriveDes".
                Message msg = new Message();
                msg.what = 0;
                Bundle b = new Bundle();
                b.putString("repairid",orderData.repairid);
                b.putString("arriveTime",arriveTime);
                // The description is read at click time, unlike arriveTime, which was fixed
                // earlier.
                b.putString("arriveDes",arriveDescription.getText().toString());
                msg.obj = b;
                messageHandler.sendMessage(msg);
                dismiss();
                break;
            case R.id.gd_unhang_confirm_btn:
                Message msg2 = new Message();
                // An unhang sends only the repairid, under what 1.
                msg2.what = 1;
                Bundle b2 = new Bundle();
                b2.putString("repairid",orderData.repairid);
                msg2.obj = b2;
                messageHandler.sendMessage(msg2);
                dismiss();
                break;

            // The cancel and close buttons of both layouts land here, so they dismiss without
            // sending any message.
            default:
                dismiss();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(actionType.equals("3")) {
            confirmUnhangButton = (TextView) findViewById(R.id.gd_unhang_confirm_btn);
            cancelUnhangButton = (TextView) findViewById(R.id.gd_unhang_cancel_btn);

            // Cancel shares this listener only so that the default branch closes the dialog.
            confirmUnhangButton.setOnClickListener(this);
            cancelUnhangButton.setOnClickListener(this);
        }
        if(actionType.equals("1")) {
            arriveTimeView = (TextView) findViewById(R.id.gd_arrive_time);
            arriveConfirmButton = (TextView) findViewById(R.id.gd_arrive_confirm_btn);
            arriveCancelButton = (TextView) findViewById(R.id.gd_arrive_cancel_btn);
            arriveCloseButton = (ImageView)findViewById(R.id.gd_arrive_close_btn);
            arriveDescription = (EditText) findViewById(R.id.gd_arrive_description);

            arriveConfirmButton.setOnClickListener(this);
            arriveCancelButton.setOnClickListener(this);
            arriveCloseButton.setOnClickListener(this);

            // Formats in the device's default time zone with a 24-hour clock, and that same string
            // is both displayed and sent.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            arriveTime = sdf.format(new Date(System.currentTimeMillis()));
            arriveTimeView.setText(arriveTime);
        }
    }

}
