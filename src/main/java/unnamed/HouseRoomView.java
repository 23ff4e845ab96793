/*
 * Receives the single cached house record that HouseRoomPresenter loads.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.houseinspect.HouseCacheData;

public interface HouseRoomView extends RequestView {

    void showHouse(HouseCacheData house);
}
