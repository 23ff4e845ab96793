/*
 * View contract for a screen that shows one sub-task's data or an error.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskData;

public interface SubTaskView extends MvpView {
    void showSubTask(InspectionSubTaskData data);

    void showError(String msg);
}
