/*
 * View contract for cost info. showCostInfo receives the flattened row list and the arrearage
 * total, and showError receives a message.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.MyServiceControlCostType;

import java.util.List;

public interface CostInfoView extends MvpView {
    /**
     * 显示费用信息
     * @param costInfo
     * @param price 合计
     */
    void showCostInfo(List<MyServiceControlCostType> costInfo,String price);

    void showError(String error);
}
