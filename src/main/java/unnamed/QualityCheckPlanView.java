/*
 * showPlans takes the loaded plan list, and showMessage takes error text, which can be null.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.QualityCheckPlanData;

import java.util.List;

/**
 * This is the view fed by QualityCheckPlanPresenter.
 */
public interface QualityCheckPlanView extends MvpView {

    void showPlans(List<QualityCheckPlanData> plans);

    void showMessage(String text);
}
