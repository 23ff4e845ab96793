/*
 * Callbacks for MeterReadItemPresenter: showItems and showProgress both take task items, and
 * showUnits takes one building's units.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.MeterReadTaskItemInfo;
import com.jalnovia.propertycommunity.data.model.response.MeterReadUnitInfo;

import java.util.List;

public interface MeterReadItemView extends RequestView {

    void showItems(List<MeterReadTaskItemInfo> items);

    void showUnits(List<MeterReadUnitInfo> units);

    void showProgress(List<MeterReadTaskItemInfo> items);
}
