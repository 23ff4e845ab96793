package unnamed;

/**
 * Callbacks SettingsPresenter invokes on the main thread.
 */
public interface SettingsView extends MvpView {
    void onCacheCleared();

    void showMessage(String message);
}
