/*
 * Lets SettingsPresenter report cache clearing, plain messages and an available update to the
 * screen.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.update.UpdateVersionData;

/**
 * Callbacks SettingsPresenter invokes on the main thread.
 */
public interface SettingsView extends MvpView {
    void onCacheCleared();

    void showMessage(String message);

    void showUpdate(UpdateVersionData versionData);
}
