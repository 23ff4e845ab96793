/*
 * SplashPresenter reports every sign-in attempt through these two callbacks.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.SignInResultData;

import java.util.List;

/**
 * Sign-in results for the splash and login screens, delivered on the main thread.
 */
public interface SplashView extends MvpView {
    /**
     * msg comes from an exception or from the response head, so it may be null.
     */
    void onSignInFailed(String msg);

    void onSignInSuccess(List<SignInResultData> user);
}
