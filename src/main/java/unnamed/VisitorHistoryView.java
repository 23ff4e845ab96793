/*
 * Display contract extending MvpView: one method receives VisitorHoseInfoData entries, one
 * receives items as string-to-string maps, and one receives an error text.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.VisitorHoseInfoData;

import java.util.HashMap;
import java.util.List;

public interface VisitorHistoryView extends MvpView
{
	void showHoseInfos(List<VisitorHoseInfoData> list);
	void showSelectItems(List<HashMap<String, String>> list);
	void showError(String msg);
}
