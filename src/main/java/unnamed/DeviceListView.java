/*
 * View contract for a screen that shows a list of string maps and messages.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface DeviceListView extends MvpView {
    void showList(List<Map<String, String>> list);

    void showMessage(String error);
}
