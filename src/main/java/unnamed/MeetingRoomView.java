package unnamed;

import com.jzxiang.pickerview.TimePickerDialog;

/**
 * The booking screen: it takes the picked start and end times from the time picker.
 */
public interface MeetingRoomView extends MvpView, TimePickerDialog.OnTimeSetListener {
}
