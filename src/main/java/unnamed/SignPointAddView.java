package unnamed;

import com.jalnovia.propertycommunity.data.model.response.SignPointData;

/**
 * Callbacks for SignPointPresenter. showSignPoint receives the created point.
 */
public interface SignPointAddView extends MvpView {


    void showError(String cause);

    void showSignPoint(SignPointData data);
}
