/*
 * Callback contract for a view that receives a list of records with two count strings, or an error
 * message.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.ListData;

import java.util.List;

public interface ServiceControlRecordsView extends MvpView{

    void showRecords(List<ListData> listDatas, String counta, String countb, boolean append);

    void showError(String errorMsg);
}
