/*
 * Callback contract for a view that shows white node lists and errors, and is told when an add or
 * a delete succeeds.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.ServiceControlWhiteNodeData;

import java.util.List;

public interface ServiceControlWhiteNodeView extends MvpView{

    void showWhiteNodes(List<ServiceControlWhiteNodeData> list, boolean flag);

    void showError(String errorMsg);

    void onDeleteSucceeded();
    void onAddSucceeded();
}
