/*
 * Presenter for MyReportCommitView. submitReport sends the report through AppRepository and, on
 * result code "0", passes the new post's id to the view. uploadPictures builds a multipart body
 * from file paths plus the stored companyCode, sends it through PmsApiService, and parses the raw
 * JSON reply by hand into a list of MyReportCommitPictureData. Both methods need an attached view
 * and deliver results on the main thread. attachView is routed through attachCommitView.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.ListData;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.MyReportCommitPictureData;
import com.jalnovia.propertycommunity.data.model.response.ObjetData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Submits a report and uploads its pictures. The two requests keep separate subscriptions so
 * detachView can cancel both.
 */
public class MyReportPresenter extends BasePresenter<MyReportCommitView> {

    private final AppRepository reportApi;
    /**
     * Holds the subscription of the latest submitReport call. A second submit overwrites it, so
     * detachView no longer cancels the earlier one.
     */
    private Subscription subscription;
    /**
     * Kept apart from subscription, so a submit and an upload can run at the same time without one
     * replacing the other's handle.
     */
    private Subscription uploadSubscription;

    @Inject
    AppPreferences userManager;

    @Inject
    PmsApiService uploadApi;

    @Inject
    public MyReportPresenter( AppRepository reportApi ) {
        this.reportApi = reportApi;
    }

    public void submitReport(ObjectBaseData data) {
        checkViewAttached();
        // The request runs on the io scheduler, and results are delivered on the main thread for
        // the view.
        subscription = reportApi.fetchObjetList( data )
          .observeOn( AndroidSchedulers.mainThread() )
          .subscribeOn( Schedulers.io() )
          .subscribe( new Subscriber<BaseData<ObjetData, ListData>>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError( Throwable e ) {
                  // Any submit failure shows the raw exception message, with no mapping for
                  // network or HTTP errors.
                  getMvpView().showError( e.getMessage() );
              }

              @Override
              public void onNext( BaseData<ObjetData, ListData> data ) {
                  onSubmitResult( data );
              }


          } );
    }

    private void onSubmitResult(BaseData<ObjetData, ListData> data) {
        // Result code "0" passes the new postId to the view. Any other code shows the server's
        // errormsg.
        if(data.getHead().resultcode.equals("0")){
            getMvpView().showSubmitSuccess(data.getBody().getData().getPostId());
        }else{
            getMvpView().showError(data.getHead().errormsg);
        }
    }

    public void uploadPictures(List<String> paths){

        // Each path is logged. An empty list logs nothing, and the request is still built and
        // sent.
        for(String pic:paths){
            AppLogger.log("picList---->"+pic);
        }
        // A null paths list throws a NullPointerException in the loop above, before this check
        // runs.
        checkViewAttached();
        // companyCode is the only form field sent with the pictures.
        HashMap<String,String> params = new HashMap<>(  );
        AppLogger.log("companyCode--->"+userManager.getCompanyCode());
        params.put("companyCode", userManager.getCompanyCode());
        // params has to be filled before this call, because the body is built from the map as it
        // stands here.
        RequestBody body = RequestBuilder.buildMultipartBody( paths, params );
        // A new call replaces uploadSubscription, so detachView cancels only the most recent
        // upload.
        uploadSubscription = uploadApi.uploadPostPic( body )
          .observeOn( AndroidSchedulers.mainThread() )
          .subscribeOn( Schedulers.io() )
          .subscribe( new Observer<ResponseBody>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError( Throwable e ) {

                  // The failure is logged before the view is told, so the log keeps the raw
                  // message even when a fixed text is shown.
                  AppLogger.log(e.getMessage());
                  AppLogger.log("上传失败！");
                  // IO failures and HTTP errors map to fixed messages. Others show the exception
                  // message.
                  if ( e instanceof IOException ) {
                      getMvpView().showError( "网络错误请检查网络是否连接" );
                  } else if ( e instanceof HttpException ) {
                      getMvpView().showError( "服务器数据错误" );
                  } else {
                      getMvpView().showError( e.getMessage() );
                  }
              }

              @Override
              public void onNext( ResponseBody responseBody ) {
                  // The raw ResponseBody is parsed by hand here, not through a typed envelope as
                  // in submitReport.
                  onUploadResponse( responseBody );
              }

          } );
    }

    private void onUploadResponse(ResponseBody responseBody) {
        // A parse failure or a missing key ends here without telling the view anything. A
        // non-zero result code shows the server's errormsg.
        try {
            // string() reads and closes the body, so it can be consumed only once.
            String ss = responseBody.string();
            JSONObject object;
            object = new JSONObject(ss);
            if ( object.has( "head" ) ) {
                // getString returns a nested object in text form, which is parsed again here. The
                // same applies to body and list below.
                String head = object.getString( "head" );
                JSONObject headObj = new JSONObject( head );
                if ( headObj.has( "resultcode" ) ) {
                    String rc = headObj.getString( "resultcode" );
                    // Example: {"head":{"resultcode":"0"},"body":{"list":[...]}} reaches
                    // showPictures. {"head":{"resultcode":"2","errormsg":"x"}} shows "x". A
                    // success reply with no body key shows nothing.
                    if( "0".equals(rc) ) {
                        //上传成功
                        AppLogger.log("上传成功");
                        if(object.has("body")){
                            String body = object.getString("body");
                            JSONObject bodyObj = new JSONObject(body);
                            if(bodyObj.has("list")){
                                String list = bodyObj.getString("list");
                                // The TypeToken keeps the List element type, so Gson builds
                                // MyReportCommitPictureData items instead of maps.
                                List<MyReportCommitPictureData> pics = new Gson().fromJson(list, new TypeToken<List<MyReportCommitPictureData>>(){}.getType());
                                getMvpView().showPictures( pics );
                            }
                        }
                    } else {
                        // optString is used here so that a missing errormsg does not throw into
                        // the catch below.
                        getMvpView().showError( headObj.optString( "errormsg" ) );
                    }
                }
            }
        } catch(Exception e) {
            // printStackTrace writes to standard error, so nothing reaches AppLogger on this path.
            e.printStackTrace();
        }

    }

    /**
     * This calls super.attachView directly, because routing through attachView would recurse
     * through the override.
     */
    public void attachCommitView(MyReportCommitView view){
        super.attachView(view);
    }

    @Override
    public void attachView( MyReportCommitView mvpView ) {
        // Any caller that attaches through the BasePresenter type still lands here, and this
        // method forwards to attachCommitView.
        attachCommitView(mvpView);
    }

    @Override
    public void detachView() {
        // Both subscriptions are cancelled so neither response reaches a detached view.
        super.detachView();
        // Either subscription can be null if its method was never called.
        if(subscription!=null){
            subscription.unsubscribe();
        }
        if(uploadSubscription!=null){
            uploadSubscription.unsubscribe();
        }
    }
}
