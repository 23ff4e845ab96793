/*
 * The contract between a rectify list screen and its presenter, beyond the MvpView basics: two
 * display methods and nothing more.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.QualityRectifyData;

import java.util.List;

/**
 * Callbacks the presenter makes on the main thread with loaded rectify records or an error text.
 */
public interface QualityRectifyView extends MvpView {

   void showRectifyList(List<QualityRectifyData> list);
   void showErrorMessage(String error);

}
