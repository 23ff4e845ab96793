/*
 * View callbacks for submitting a report: a picture list, an error message, or a success carrying
 * an id string.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.MyReportCommitPictureData;

import java.util.List;

public interface MyReportCommitView extends MvpView {
    void showPictures( List<MyReportCommitPictureData> pictures );

    void showError(String error);

    void showSubmitSuccess(String posid);
}
