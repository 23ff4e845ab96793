/*
 * Screen contract for choosing a cell: the presenter pushes matching cells, house lists or an
 * error message to it.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.CellInfoByCompanyData;

import java.util.HashMap;
import java.util.List;

// 选择小区输入页面  repair
public interface RepairCellInfoView extends MvpView {
    void showError(String msg);
    //根据企业编码和小区关键字查询相应的小区信息
    void showCellInfoList(List<CellInfoByCompanyData> list);
    //查询房产信息
    void showHouseList(List<HashMap<String, String>> list);
}
