package unnamed;

import android.support.v4.util.ArrayMap;

import com.jalnovia.propertycommunity.data.model.response.GdCollectionFeeData;
import com.jalnovia.propertycommunity.data.model.response.OrderDetailStepData;
import com.jalnovia.propertycommunity.data.model.response.OrderDetailresultData;

import java.util.List;
import java.util.Map;

/**
 * This View will be used to show a single work order.
 */
public interface GdItemView extends MvpView {

    void showOrderDetail(OrderDetailresultData resultData);

    void showOrderSteps(List<OrderDetailStepData> list);

    /**
     * Each picture is a string-to-string map from the picList JSON. fromState and toState arrive
     * unchanged from loadPictures.
     */
    void showPictures(List<Map<String,String>> list,String fromState,String toState);

    void refreshData();

    void showError(String msg);


    void showRequestFailure();

    void onTransferred();

    /**
     * submitStaffRequest adds staffId and companyCode to the returned map before sending it.
     */
    ArrayMap<String, String> getRequestParams();

    void finishAssign();

    void showMessage(String msg);

    void showGdCollectionFee(GdCollectionFeeData feeData);
}
