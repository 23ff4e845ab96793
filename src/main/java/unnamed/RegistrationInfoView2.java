package unnamed;

import com.jalnovia.propertycommunity.data.model.response.ObjetData;
import com.jalnovia.propertycommunity.data.model.response.RegistrationInfoItemData;

import java.util.List;
import java.util.Map;

/**
 * View contract for the registration list screen driven by RegistrationInfoPresenter.
 */
public interface RegistrationInfoView2 extends MvpView {
    void showError(String msg);

    void showRegistrationInfo(List<RegistrationInfoItemData> data, ObjetData objetData);

    /**
     * Merged last into the list request, so these entries override companyCode and staffCode.
     */
    Map<String, String> getParams();
}
