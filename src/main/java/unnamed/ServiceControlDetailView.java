/*
 * View contract for a service detail screen, which receives either one detail object or an error
 * message.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.ServiceControlBaseDetailData;

public interface ServiceControlDetailView extends MvpView {
    /**
     * 显示详情信息
     * @param costInfo
     */
    void showDetail( ServiceControlBaseDetailData costInfo);

    void showError(String error);
}
