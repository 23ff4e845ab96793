/*
 * Drives the rectify list screen. loadQualityCheckPlans fetches the records of a plan; if the list
 * is empty, it builds a request body and calls saveRectifyData. saveRectifyData fetches the
 * records, saves their list through rectifyDataStore, and shows them sorted once saving completes.
 * All three requests run on the io scheduler and report to the view on the main thread, so the
 * view must stay attached until they finish or detachView cancels them. The two count methods are
 * plain synchronous repository calls.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.QualityRectifyData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the rectify records of a check plan. When none come back, it requests them through
 * saveRectifyData, stores them, and shows them sorted.
 */
public class QualityRectifyPresenter extends BasePresenter<QualityRectifyView> {

    /**
     * Set once through the constructor. userInfo and rectifyDataStore are field-injected
     * afterwards, so they are null until the factory's members injector has run.
     */
    private final AppRepository repository;
    @Inject AppPreferences userInfo;
    @Inject AppDependency rectifyDataStore;
    /**
     * Only the latest subscription of each kind is held here for cancelling.
     */
    private Subscription listSubscription, saveSubscription, pendingSubscription;
    /**
     * One comparator instance is reused for every sort.
     */
    private RectifyItemComparator comparator = new RectifyItemComparator();

    @Inject public QualityRectifyPresenter(AppRepository repository) {
        this.repository = repository;
    }

    /**
     * Runs on the calling thread and returns whatever count the repository reports for the two
     * arguments.
     */
    public int countPlans(String identityIdentifier,String code){
       return repository.countRecords(identityIdentifier,code);
   }

    public int countPlansByType(String identityIdentifier,String code){
       // Same arguments as countPlans, plus the fixed value "2" as the third argument.
       return repository.countByPath(identityIdentifier, code,"2");
   }

    /**
     * Only forwards to BasePresenter. No subscription starts until loadQualityCheckPlans is
     * called.
     */
    @Override public void attachView(QualityRectifyView view) {
        super.attachView(view);
    }

    /**
     * Unsubscribing stops pending callbacks, so none of them reaches the view after it is
     * detached.
     */
    @Override public void detachView() {
        super.detachView();
        // The null checks cover requests that were never started. In RxJava, unsubscribing a
        // subscription that has already finished has no effect.
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        if (saveSubscription != null) {
            saveSubscription.unsubscribe();
        }
        if (pendingSubscription != null) {
            pendingSubscription.unsubscribe();
        }
    }

   /**
    * Unlike detachView, this leaves the list request running and keeps the view attached.
    */
   public void cancelPendingRequests(){
      // listSubscription is left running, so a list load still in progress can start a new
      // saveRectifyData.
      if (saveSubscription != null) {
         saveSubscription.unsubscribe();
      }
      if (pendingSubscription != null) {
         pendingSubscription.unsubscribe();
      }
   }

    /**
     * Loads the rectify list of a check plan; when it is empty, the list is requested again through saveRectifyData.
     */
    public void loadQualityCheckPlans(String companyCode, String userName, String qualityCheckPlanId, final String type) {
        // A view must be attached before the request starts.
        checkViewAttached();
        // Work runs on the io scheduler. Results arrive on the main thread, where the view is
        // touched.
        listSubscription = repository.fetchQualityRectifies(userName, companyCode, qualityCheckPlanId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<QualityRectifyData>>() {
                    // Completion does nothing, so a stream that ends without emitting shows
                    // neither a list nor an error.
                    @Override public void onCompleted() {

                    }

                    // Every failure reaches the view as a message, and nothing is retried.
                    @Override public void onError(Throwable e) {
                        if (e instanceof IOException) {
                            getMvpView().showErrorMessage("网络错误请检查网络是否连接");
                        } else if (e instanceof HttpException) { // We had non-2XX http error
                            getMvpView().showErrorMessage("服务器数据错误");
                        } else {
                            getMvpView().showErrorMessage(e.getMessage());
                        }
                    }

                    public void onPlansLoaded(List<QualityRectifyData> qualityCheckPlanDatas) {
                        Logger.log("qualityCheckPlanDatas.size------->" + qualityCheckPlanDatas.size());
                        // An empty result starts a request built from the stored company and staff
                        // codes, with checkExisting false.
                        if (qualityCheckPlanDatas.isEmpty()) {
                            // type is forwarded unchanged from loadQualityCheckPlans. The
                            // companyCode argument of that call is not used for the body.
                            ObjectBaseData body = RequestBuilder.buildRectifyData(userInfo.getCompanyCode(), userInfo.getStaffCode(),
                                    String.valueOf(qualityCheckPlanId), type);
                            // Passing checkExisting as false means hasSameRecord is skipped for
                            // this save.
                            saveRectifyData(body,false);
                        } else {
                            // A non-empty list is shown in the order it arrived. Only lists from
                            // saveRectifyData are sorted.
                            getMvpView().showRectifyList(qualityCheckPlanDatas);
                        }
                    }

                    // Every emitted list goes through onPlansLoaded, so a stream that emits twice
                    // handles each list separately.
                    @Override public void onNext(List<QualityRectifyData> o) {
                        onPlansLoaded(o);
                    }
                });
    }

    /**
     * When checkExisting is true, hasSameRecord is called before the received items are stored.
     */
    public void saveRectifyData(ObjectBaseData body,final boolean checkExisting) {
       checkViewAttached();
       saveSubscription = repository.fetchQualityRectify(body)
               .observeOn(AndroidSchedulers.mainThread())
               .subscribeOn(Schedulers.io())
               .subscribe(new Subscriber<BaseData<Data,QualityRectifyData>>() {
                  // Completion of the fetch does nothing, because showing the list is left to the
                  // save subscriber below.
                  @Override public void onCompleted() {

                  }

                  @Override public void onError(Throwable e) {
                  // IOException means the network is unreachable. HttpException means a non-2xx
                  // reply. Any other error shows its own message.
                  if (e instanceof IOException) {
                     getMvpView().showErrorMessage("网络错误请检查网络是否连接");
                  } else if (e instanceof HttpException) { // We had non-2XX http error
                     getMvpView().showErrorMessage("服务器数据错误");
                  } else {
                     getMvpView().showErrorMessage(e.getMessage());
                  }
                  }

                  // Called once per response from onNext. Each call starts a new save and replaces
                  // pendingSubscription.
                  public void onRectifyData(BaseData<Data,QualityRectifyData> response) {
                      // checkExisting is declared final so that this anonymous subscriber can read
                      // it after saveRectifyData has returned.
                      if (checkExisting){
                         repository.hasSameRecord(userInfo.getStaffId(), userInfo.getCompanyCode());

                      }
                     // Items are stored under the current staff id and company code. The view gets
                     // them only once the save completes.
                     pendingSubscription = rectifyDataStore.saveRectifyItems(response.getBody().getList(), userInfo.getStaffId(), userInfo.getCompanyCode())
                             .observeOn(AndroidSchedulers.mainThread())
                             .subscribeOn(Schedulers.io())
                             .subscribe(new Subscriber<Boolean>() {
                                @Override public void onCompleted() {
                                    Logger.log("保存整改数据完成........");

                                    // The list is read again from response on completion, so it is
                                    // the same list that was passed to saveRectifyItems.
                                    List<QualityRectifyData> rectifyDataList = response.getBody().getList();
                                 // Sorts in place with RectifyItemComparator, so the list held by
                                 // the response is reordered as well.
                                 Collections.sort(rectifyDataList,comparator);
                               getMvpView().showRectifyList(rectifyDataList);
                             }

                                // A failed save shows only the error's message, without the
                                // network and HTTP cases used for the fetch.
                                @Override public void onError(Throwable e) {
                                    getMvpView().showErrorMessage(e.getMessage());
                                }

                                // The emitted Boolean goes to onSaved, whose body is empty, so the
                                // list is shown on completion whether the save reports true or
                                // false.
                                @Override public void onNext(Boolean aBoolean) {
                                    onSaved(aBoolean);
                                }

                                public void onSaved(boolean saved) {

                                }
                            });
                  }

                  // Each response is handed to onRectifyData, which chains the local save.
                  @Override public void onNext(BaseData<Data,QualityRectifyData> o) {
                     onRectifyData(o);
                  }
               });
    }

}
