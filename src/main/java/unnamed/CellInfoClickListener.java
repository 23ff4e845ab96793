/*
 * Callback that receives the cell info entry a user selected.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.CellInfoByCompanyData;

public interface CellInfoClickListener {
    void onCellInfoSelected(CellInfoByCompanyData selectedCellInfoData);
}
