package unnamed;

import com.jalnovia.propertycommunity.data.model.response.QualityCheckTaskScoreData;

import java.util.List;

/**
 * This is the view fed by QualityCheckTaskDetailPresenter.
 */
public interface QualityCheckScoreView extends MvpView{

    /**
     * Each score in the list already carries its problem pictures and its standard pictures.
     */
    void showScoreList(List<QualityCheckTaskScoreData> scoreDataList);
}
