/*
 * Receives either non-null fee collection data or an error message from GdHourPresenter, on the
 * main thread.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.GdCollectionFeeData;

/**
 * The work-hour picker as its presenter sees it.
 */
public interface GdHourView extends MvpView {
  void showCollectionFee(GdCollectionFeeData gdCollectionFeeData);

  void showError(String s);
}
