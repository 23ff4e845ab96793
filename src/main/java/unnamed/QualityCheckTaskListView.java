/*
 * Declares the callbacks a screen implements to receive quality-check task lists, per-month
 * summaries and plain text messages.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.QualityCheckTaskData;
import com.jalnovia.propertycommunity.data.model.response.QualityCheckTaskMonthData;

import java.util.List;

/**
 * This is the view fed by QualityCheckTaskPresenter.
 */
public interface QualityCheckTaskListView extends MvpView{
    void showTaskList(List<QualityCheckTaskData> taskDatas);

    void showMonthData(List<QualityCheckTaskMonthData> monthDatas);

    void showMessage(String text);

}
