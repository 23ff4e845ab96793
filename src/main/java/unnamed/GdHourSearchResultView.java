/*
 * Receives search output on the main thread: showResults gets a non-null, possibly empty list, and
 * showError gets a message.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.GdHourSearchListData;

import java.util.List;

/**
 * The work-hour search results as their presenter sees them.
 */
public interface GdHourSearchResultView extends MvpView {
  void showResults(List<GdHourSearchListData> searchListData);

  void showError(String s);
}
