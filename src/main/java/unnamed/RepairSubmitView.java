package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Callbacks RepairSubmitPresenter invokes on the main thread for submit, house lookup and picture
 * upload results and their errors.
 */
public interface RepairSubmitView extends MvpView {
    /**
     * 显示提交错误信息
     */
    void showSubmitError(String msg);

    void showRepairId(String repairid);

    void showHouseList(List<HashMap<String, String>> list);

    void showSearchError(String msg);

    void showPictures(List<Map<String, String>> picListObj);

    /**
     * 上传图片失败
     */
    public void showUploadError();

}
