/*
 * Screen contract that shows two task lists, check tasks and system tasks, each with its own error
 * callback.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.InspectionTaskData;

import java.util.List;

public interface InspectionTaskView extends MvpView {
    void showCheckTaskError(String errorMsg);

    void showSysTaskError(String errorMsg);

    void showCheckTasks(List<InspectionTaskData> list);

    void showSysTasks(List<InspectionTaskData> list);
}
