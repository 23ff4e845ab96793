/*
 * Minimal view contract: show a message text or signal that an action succeeded.
 */
package unnamed;

public interface SimpleMessageView extends MvpView {
    void showMessage(String message);

    void onActionSucceeded();
}
