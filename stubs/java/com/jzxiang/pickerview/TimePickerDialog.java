package com.jzxiang.pickerview;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.jzxiang.pickerview.data.Type;

import java.util.Calendar;

/**
 * Stand-in for the jzxiang picker library, which no registry serves: a dialog with a date and a
 * time picker that hands the chosen time, in milliseconds, to its listener. The builder keeps the
 * short method names its caller uses: a(listener), a(cancel text), b(sure text), a/b/c(flags),
 * a(theme colour), a(Type), b(text colour, kept only), c(toolbar colour), d(text size), a() builds.
 */
public class TimePickerDialog extends DialogFragment {

    /** Receives the picked time. */
    public interface OnTimeSetListener {
        void onTimeSet(TimePickerDialog dialog, long millis);
    }

    private OnTimeSetListener listener;
    private String cancelText = "Cancel";
    private String sureText = "OK";
    private int themeColor = Color.BLUE;
    private int toolbarColor = Color.WHITE;
    private int textSize = 12;
    private Type type = Type.ALL;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar now = Calendar.getInstance();
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getActivity());
        title.setBackgroundColor(toolbarColor);
        title.setTextSize(textSize + 4);
        title.setGravity(Gravity.CENTER);
        // The type only titles the dialog here: both pickers always show, whereas the library's
        // Type chooses which wheels appear.
        title.setText(type.name());
        title.setTextColor(themeColor);
        root.addView(title);
        final DatePicker date = new DatePicker(getActivity());
        date.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), null);
        root.addView(date);
        final TimePicker time = new TimePicker(getActivity());
        time.setIs24HourView(true);
        time.setHour(now.get(Calendar.HOUR_OF_DAY));
        time.setMinute(now.get(Calendar.MINUTE));
        root.addView(time);
        return new AlertDialog.Builder(getActivity())
                .setView(root)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(sureText, (d, which) -> {
                    Calendar picked = Calendar.getInstance();
                    picked.set(date.getYear(), date.getMonth(), date.getDayOfMonth(),
                            time.getHour(), time.getMinute(), 0);
                    picked.set(Calendar.MILLISECOND, 0);
                    if (listener != null) listener.onTimeSet(TimePickerDialog.this, picked.getTimeInMillis());
                })
                .create();
    }

    /** Builder, under the names its caller uses. */
    public static class a {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public a a(OnTimeSetListener listener) { dialog.listener = listener; return this; }

        public a a(String cancel) { dialog.cancelText = cancel; return this; }

        public a b(String sure) { dialog.sureText = sure; return this; }

        /** Whether the year wheel loops: the picker here has no wheels, so the flag is kept only. */
        public a a(boolean cyclic) { return this; }

        public a b(boolean cyclic) { return this; }

        public a c(boolean cancelable) { dialog.setCancelable(cancelable); return this; }

        public a a(int themeColor) { dialog.themeColor = themeColor; return this; }

        public a a(Type type) { dialog.type = type; return this; }

        /** The wheels' text colour: the platform pickers here keep their own. */
        public a b(int textColor) { return this; }

        public a c(int toolbarColor) { dialog.toolbarColor = toolbarColor; return this; }

        public a d(int textSize) { dialog.textSize = textSize; return this; }

        public TimePickerDialog a() { return dialog; }
    }
}
