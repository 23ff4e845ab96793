package unnamed;

import com.jalnovia.propertycommunity.data.model.response.QualityRectifyDetailData;
import com.jalnovia.propertycommunity.data.model.response.QualityRectifyLogData;

import java.util.List;

/**
 * Callbacks of QualityRectifyDetailPresenter, made on the main thread.
 */
public interface QualityRectifyDetailView extends MvpView {

    /**
     * Each item already carries its problem pictures and its feedback pictures.
     */
    void showDetails(List<QualityRectifyDetailData> details);

    void showLogs(List<QualityRectifyLogData> logs);

    void showMessage(String message);

    void onTurnToSendSuccess();
}
