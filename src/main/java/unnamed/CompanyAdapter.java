/*
 * Flattens grouped company data into the single companies list of CompanyItemAdapter and refreshes
 * the view.
 */
package unnamed;

import android.app.Activity;

import com.jalnovia.propertycommunity.data.model.response.CompanyListData;

import java.util.ArrayList;
import java.util.List;

/**
 * The radar drawer's company list: the companies of every group, one after another.
 */
public class CompanyAdapter extends CompanyItemAdapter {

  public CompanyAdapter(Activity activity) {
    super(activity);
  }

  public void setData(List<CompanyListData> groups) {
    // A new list is built on each call, so earlier data is dropped. Null groups or null company
    // lists add nothing and leave the list empty.
    companies = new ArrayList<>();
    if (groups != null) {
      for (CompanyListData group : groups) {
        if (group.getCompanyList() != null) {
          companies.addAll(group.getCompanyList());
        }
      }
    }
    notifyDataSetChanged();
  }
}
