/*
 * The screen side of HouseInspectPresenter: it receives the batch details and the list of houses.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.houseinspect.BatchInfoData;
import com.jalnovia.propertycommunity.data.model.response.houseinspect.HouseInspectInfo;

import java.util.List;

public interface HouseInspectView extends RequestView {

    void showBatch(BatchInfoData batch);

    void showHouses(List<HouseInspectInfo> houses);
}
