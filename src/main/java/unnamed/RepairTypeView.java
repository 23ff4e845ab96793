/*
 * Callbacks the repair-type presenter uses to hand over the list, end a refresh and signal that no
 * more data follows.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.RepairTypeInfo;

import java.util.List;

// 报修类型列表页面  repair
public interface RepairTypeView extends MvpView {
    void showRepairTypes(List<RepairTypeInfo> list);

    void finishRefresh();

    void showNoMoreData();
}
