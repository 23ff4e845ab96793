/*
 * Declares what the visitor registration screen shows: visit reasons, rooms, errors and a success
 * state. It also returns the form parameters as an ArrayMap.
 */
package unnamed;

import android.support.v4.util.ArrayMap;

import com.jalnovia.propertycommunity.data.model.response.VisitorReasonData;
import com.jalnovia.propertycommunity.data.model.response.VisitorRoomData;

import java.util.List;

// 访客登记页面  visitor
public interface VisitorRegistrationView extends MvpView {
    void showReasons(List<VisitorReasonData> list);

    void showError(String message);

    void showSuccess();

    ArrayMap<String, String> getParams();

    void showRooms(List<VisitorRoomData> list);
}
