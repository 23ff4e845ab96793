/*
 * Screen contract for inspection device subtasks: it shows subtasks, errors, submit and save
 * success, and a paused state with status, reason, time and pictures. getRequestParams hands
 * request parameters to the caller as a string map.
 */
package unnamed;

import android.support.v4.util.ArrayMap;

import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskData;
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskPicData;

import java.util.List;

public interface InspectionDevicesSubTaskView extends MvpView {
    void showSubTasks(List<InspectionSubTaskData> subTaskDataList);

    void showError(String errorMsg);

    void showSubmitSuccess();

    void showPauseState(String status, String reason, String pauseTime, List<InspectionSubTaskPicData> picDataList);

    ArrayMap<String, String> getRequestParams();

    void showSaveSuccess();

}
