/*
 * Extends MvpView with calls to show a RegistrationInfoItemData or message, return two
 * string-to-string parameter maps, and signal that submitting has finished.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.RegistrationInfoItemData;

import java.util.Map;

public interface RegistrationInfoView extends MvpView {

    void showRegistrationInfo(RegistrationInfoItemData data);

    void showMessage(String message);

    Map<String, String> getRegistrationParams();

    Map<String, String> getExtraParams();

    void finishSubmit();
}
