/*
 * Contract through which a work-order list screen receives the order list, an empty state, order
 * state data, success, and messages or errors.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.OrderListresultData;
import com.jalnovia.propertycommunity.data.model.response.OrderStateData;

import java.util.List;

public interface OrderListView extends MvpView {

    void showOrderList(List<OrderListresultData> list);

    void showEmpty();

    void showOrderState(OrderStateData orderStateData);

    void showSuccess();

    void showMessage(String msg);

    void showError(String errorMsg);
}
