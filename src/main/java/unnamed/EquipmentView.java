/*
 * Callbacks that EquipmentPresenter drives: it pulls request parameters through getRequestParams
 * and pushes back an equipment list, one equipment record, or an error message.
 */
package unnamed;

import android.support.v4.util.ArrayMap;

import com.jalnovia.propertycommunity.data.model.response.EquipmentInfo;
import com.jalnovia.propertycommunity.data.model.response.EquipmentListInfo;

import java.util.List;

public interface EquipmentView extends MvpView {

  public void showEquipmentList(List<EquipmentListInfo> datas);

  ArrayMap<String, String> getRequestParams();

  public void showEquipment(EquipmentInfo data);

  void showError(String s);
}
