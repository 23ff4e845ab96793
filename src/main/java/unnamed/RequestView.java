/*
 * Views of the RequestPresenter subclasses share this error callback.
 */
package unnamed;

/**
 * A view of the meter-reading and house-inspection presenters: every request failure ends here.
 */
public interface RequestView extends MvpView {

    /**
     * Receives either a fixed message for network or HTTP failures, or an exception's own message,
     * which may be null.
     */
    void showError(String message);
}
