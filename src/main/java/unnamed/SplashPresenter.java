/*
 * Runs the staff sign-in as two chained background requests. signIn posts the phone and password
 * through the repository; when the response head carries result code "0", saveSignIn writes the
 * session to AppPreferences and starts a second request that stores the returned entries. Both
 * requests run on an io thread and call back on the main thread, and each reports to the view only
 * while the view is attached. The subscription field holds whichever request was started last, and
 * detachView cancels it. The view must be attached and userPreferences injected before signIn is
 * called.
 */
package unnamed;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.SignInResultData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Signs a staff member in with phone and password. On success the session is marked logged in,
 * the sign-in time and phone are stored, the staff entries are saved locally, and only then the
 * view is told.
 */
public class SplashPresenter extends BasePresenter<SplashView> {

    /**
     * Serves both the sign-in request and the later save of its results.
     */
    private final AppRepository dataRepository;
    /**
     * Overwritten by saveSignIn with the save request, so detachView always cancels the request
     * that is still running.
     */
    private Subscription subscription;
    /**
     * Set by SplashPresenter_MembersInjector after construction, so it stays null until injection
     * has run.
     */
    @Inject
    AppPreferences userPreferences;

    @Inject
    public SplashPresenter(AppRepository appRepository) {
        this.dataRepository = appRepository;
    }

    /**
     * phone and context are final because the onNext callback reads them after this method has
     * returned.
     */
    public void signIn(final String phone, String password, final Context context) {
        checkViewAttached();
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("userPhone", phone);
        map.put("password", password);
        // Only the two fields in the map are handed to RequestBuilder.build.
        ObjectBaseData objectBaseData = RequestBuilder.build(map);
        // subscribeOn keeps the network call off the main thread, and observeOn brings every
        // callback back to it so they can touch the view.
        subscription = dataRepository.signIn(objectBaseData).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseData<Data, SignInResultData>>() {
                    // Left empty because success is reported only after saveSignIn's own request
                    // completes.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(e.getMessage());
                        // A view that detached while the request ran gets no message.
                        if (!isViewAttached()) {
                            return;
                        }
                        // A network failure gets a fixed connection message and a server HTTP
                        // error gets a fixed server-data message. Any other error shows its own
                        // message, which may be null.
                        if (e instanceof IOException) {
                            getMvpView().onSignInFailed("网络错误请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getMvpView().onSignInFailed("服务器数据错误");
                        } else {
                            getMvpView().onSignInFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<Data, SignInResultData> baseData) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Written as "0".equals so that a null result code counts as failure
                        // rather than throwing.
                        if (!"0".equals(baseData.getHead().resultcode)) {
                            getMvpView().onSignInFailed(baseData.getHead().errormsg);
                            return;
                        }
                        // The view is not told yet; saveSignIn reports once the entries are
                        // stored.
                        saveSignIn(phone, baseData.getBody().getList(), context);
                    }
                });
    }

    /**
     * One entry is taken as the current company at once; with several the home screen asks.
     */
    private void saveSignIn(String phone, final List<SignInResultData> list, Context context) {
        // These preference writes happen before the local save starts, so they stay in place even
        // if that save fails.
        userPreferences.setUserPhone(phone);
        userPreferences.setLogin(true);
        userPreferences.setSignInTime(System.currentTimeMillis());
        userPreferences.saveSignInResults(context, list);
        // With exactly one entry, its company, staff and department become current. With zero or
        // several entries, those preferences keep their previous values.
        if (list.size() == 1) {
            SignInResultData data = list.get(0);
            userPreferences.setCompanyCode(data.getCompanyCode());
            userPreferences.setCompanyName(data.getCompanyName());
            userPreferences.setStaffCode(data.getStaffCode());
            userPreferences.setStaffId(data.getStaffId());
            userPreferences.setStaffName(data.getStaffName());
            userPreferences.setUserId(data.getUserId());
            userPreferences.setUserHeadImage(data.getHeadImage());
            userPreferences.setDeptId(data.getDeptId());
            userPreferences.setDeptName(data.getDeptName());
        }
        // onNext ignores each saved item; only completion or an error reaches the view.
        subscription = dataRepository.saveSignInResults(list, phone).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<SignInResultData>() {
                    @Override
                    public void onCompleted() {
                        if (isViewAttached()) {
                            // The view receives the whole list it was given, not the items emitted
                            // by the save.
                            getMvpView().onSignInSuccess(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(e.getMessage());
                        if (isViewAttached()) {
                            getMvpView().onSignInFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(SignInResultData signInResultData) {
                    }
                });
    }

    @Override
    public void detachView() {
        // The view is detached first, so any callback that still arrives fails its isViewAttached
        // check.
        super.detachView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
