package unnamed;

/**
 * Callbacks for loading state, results, timestamps and dialogs.
 */
public interface HelpCenterNavigator {
    void showLoading();

    void showResult(int code, int arg, String requestType);

    void setTimestamp(long timestamp);

    void showDialog(String msgTitle, String message);

    void hideLoading();


}
