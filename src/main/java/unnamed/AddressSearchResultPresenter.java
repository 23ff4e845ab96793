/*
 * Connects the address book screen to the repository. loadAddresses and submitTransfer each check
 * the attached view, start one repository call that runs on the io scheduler, and deliver the
 * result or error to the view on the Android main thread through getMvpView(). The two
 * subscription fields are the shared state: each request replaces its own field, and detachView
 * cancels both after the base class has dropped the view.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ListData;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.AddressBook;
import com.jalnovia.propertycommunity.data.model.response.NumData;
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
 * Presenter for the address book. It loads entries and submits transfers, keeping one subscription
 * for each so detachView can cancel both.
 */
public class AddressSearchResultPresenter extends BasePresenter<AddressBookView> {
  /**
   * Set once by the injected constructor and used by every request.
   */
  private final AppRepository apiService;
  private Subscription loadSubscription;
  private Subscription submitSubscription;
  /**
   * Filled by field injection after construction, so it is still null while the constructor runs.
   */
  @Inject
  AppPreferences dataManager;
  private PinyinHelper addressHelper = PinyinHelper.getInstance();
  private AddressSearchState addressState = new AddressSearchState();

  @Inject
  public AddressSearchResultPresenter(AppRepository apiService) {
    this.apiService = apiService;
  }

  @Override
  public void attachView(AddressBookView addressBookView) {
    super.attachView(addressBookView);
  }

  /**
   * The fetch runs on io and results arrive on the main thread. A new call overwrites
   * loadSubscription, so only the latest load is cancelled on detach.
   */
  public void loadAddresses(ObjectBaseData data) {
    // Runs before the request is built, so whatever the base class enforces about the view holds
    // before any network work starts.
    checkViewAttached();
    // subscribeOn moves the repository call upstream onto Schedulers.io(), while observeOn moves
    // the callbacks below it to the main thread; this is why the view methods in onNext and
    // onError may touch UI.
    loadSubscription = apiService.fetchAddressBook(data).observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<BaseData<NumData, AddressBook>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            Logger.log("error---->" + e.getMessage());
            // Every failure, whatever its type, shows the same fixed message.
            getMvpView().showError("\u7f51\u7edc\u9519\u8bef");
          }

          @Override
          public void onNext(BaseData<NumData, AddressBook> model) {
            handleAddresses(model);
          }

          private void handleAddresses(BaseData<NumData, AddressBook> model) {
            // An empty body list is passed on as it is, so the log shows size 0 and the view
            // receives an empty list to display.
            List<AddressBook> mModel = model.getBody().getList();
            Logger.log("mModel.size--------->" + mModel.size());
            getMvpView().showAddresses(mModel);
          }
        });
  }

  public void submitTransfer(ObjectBaseData transferModel) {
    checkViewAttached();
    // Same threading as loadAddresses; a second submit before the first finishes overwrites
    // submitSubscription, so detachView can only cancel the latest one.
    submitSubscription = apiService.transferAddress(transferModel)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<BaseData<Data, ListData>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            Logger.log("onError----->" + e.getMessage());
            // IOException means no response arrived, and HttpException means the server returned
            // an error status. Any other error shows its own message, which may be null.
            if (e instanceof IOException) {
              getMvpView().showError("\u7f51\u7edc\u9519\u8bef\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u8fde\u63a5");
            } else if (e instanceof HttpException) {
              getMvpView().showError("\u670d\u52a1\u5668\u6570\u636e\u9519\u8bef");
            } else {
              getMvpView().showError(e.getMessage());
            }
          }

          @Override
          public void onNext(BaseData<Data, ListData> dataListDataBaseData) {
            handleTransferResult(dataListDataBaseData);
          }

          private void handleTransferResult(BaseData<Data, ListData> dataListDataBaseData) {
            // Only the result code "0" counts as success. Every other code reports false.
            if (dataListDataBaseData.getHead().resultcode.equals("0")) {
              getMvpView().showResult(true);
            } else {
              getMvpView().showResult(false);
            }
          }
        });
  }


  @Override
  public void detachView() {
    // The base class drops its view first; the null checks below let detach run safely even when
    // no request was ever made.
    super.detachView();
    // Both subscriptions stay null until their first request, hence the checks.
    if (loadSubscription != null) loadSubscription.unsubscribe();
    if (submitSubscription != null) submitSubscription.unsubscribe();
  }
}
