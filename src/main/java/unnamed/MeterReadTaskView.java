/*
 * Receives the task list from MeterReadTaskPresenter, besides RequestView's members.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.MeterReadTaskInfo;

import java.util.List;

public interface MeterReadTaskView extends RequestView {

    void showTasks(List<MeterReadTaskInfo> tasks);
}
