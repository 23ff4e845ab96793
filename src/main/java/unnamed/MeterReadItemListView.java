/*
 * The view that receives the MeterReadDetailInfo list to display, on top of RequestView's members.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.MeterReadDetailInfo;

import java.util.List;

public interface MeterReadItemListView extends RequestView {

    void showDetails(List<MeterReadDetailInfo> details);
}
