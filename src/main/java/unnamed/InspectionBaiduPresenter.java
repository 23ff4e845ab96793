/*
 * Uploads a picture file for an inspection through the repository and reports the outcome to an
 * InspectionBaiduView. submitInspection runs the upload on an io thread and passes the response
 * body to handleResponse on the main thread. It keeps the subscription so that detachView can
 * cancel it. A view must be attached before the result arrives, because every callback calls
 * getMvpView.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InspectionBaiduPresenter extends BasePresenter<InspectionBaiduView> {
    private final AppRepository repository;
    private Subscription subscription;

    @Inject
    public InspectionBaiduPresenter(AppRepository repository) {
        this.repository = repository;
    }

    /**
     * Calls super.attachView, not attachView, because the attachView override below delegates here
     * and would otherwise recurse without end.
     */
    public void attachBaiduView(InspectionBaiduView mvpView) {
        super.attachView(mvpView);
    }

    public void submitInspection(String id, String infoType, String filePath) {
        // subscribeOn puts the upload on the io scheduler wherever it sits in the chain, while
        // observeOn moves the callbacks to the main thread.
        subscription = repository.submitPicFile(id, infoType, filePath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // IOException and HttpException each show a fixed message, and any other
                        // error shows its own message, which can be null.
                        if (e instanceof IOException) {
                            getMvpView().showError("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getMvpView().showError("服务器数据错误");
                        } else {
                            getMvpView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        handleResponse(responseBody);
                    }
                });
    }

    private void handleResponse(ResponseBody responseBody) {
        try {
            String jsonString = responseBody.string();
            AppLogger.log(jsonString);
            JSONObject jsonObj = new JSONObject(jsonString);
            if (jsonObj.has("head")) {
                // Reading head with getString and parsing it again accepts head whether it arrives
                // as a nested object or as a JSON-encoded string.
                String headString = jsonObj.getString("head");

                JSONObject headObj = new JSONObject(headString);
                if (headObj.has("resultcode")) {
                    String resultcode = headObj.getString("resultcode");
                    // errormsg is read before the result code is checked, so a head without
                    // errormsg throws into the catch and the view gets no message.
                    String errormsg = headObj.getString("errormsg");
                    // A result code of "0" means success. If head or resultcode is absent, nothing
                    // reaches the view.
                    if ("0".equals(resultcode)) {
                        getMvpView().showSubmitSuccess();
                    } else {
                        getMvpView().showError(errormsg);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void attachView(InspectionBaiduView mvpView) {
        attachBaiduView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        AppLogger.log("detachView");
        // subscription stays null until submitInspection has run.
        if (subscription != null) subscription.unsubscribe();
    }
}
