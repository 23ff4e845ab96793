/*
 * Screen contract for one inspection subtask's picture list and standard list, each with its own
 * success callback and its own error callback that takes a message.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskPicData;
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskStandardData;

import java.util.List;

public interface InspectionSubTaskView extends MvpView {

    void showPicListError(String errorMsg);

    void showPicList(List<InspectionSubTaskPicData> dataList);

    void showStandardListError(String msg);

    void showStandardList(List<InspectionSubTaskStandardData> dataList);
}
