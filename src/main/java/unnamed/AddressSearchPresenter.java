/*
 * Presenter for a SearchView. searchAddresses fetches a list of strings asynchronously and shows
 * it through showSearchResults. validateSearch and validateRecord ask the repository synchronously
 * and log the answer. Each public call first runs checkViewAttached, and detachView cancels the
 * most recent search.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter that fetches string suggestions for a key/value pair and passes them to the attached
 * SearchView.
 */
public class AddressSearchPresenter extends BasePresenter<SearchView> {
  /**
   * Set once by the injected constructor and used by all three queries.
   */
  private final AppRepository apiService;
  private Subscription subscription;
  /**
   * Set by members injection after construction, so it is still null while the constructor runs.
   */
  @Inject
  AppPreferences dataManager;

  @Inject
  public AddressSearchPresenter(AppRepository apiService) {
    this.apiService = apiService;
  }

  @Override
  public void attachView(SearchView searchView) {
    super.attachView(searchView);
  }

  /**
   * Runs the fetch on the io scheduler and delivers results on the main thread. Each call
   * overwrites the stored subscription, so detachView cancels only the latest one.
   */
  public void searchAddresses(String key, String value) {
    checkViewAttached();
    subscription = apiService.fetchStringList(key, value)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Observer<List<String>>() {
          @Override
          public void onCompleted() {

          }

          // Errors are swallowed: a failed search leaves the view's current results as they are.
          @Override
          public void onError(Throwable e) {

          }


          @Override
          public void onNext(List<String> strings) {
            handleResults(strings);
          }

          private void handleResults(List<String> strings) {
            // The view is fetched at delivery time on the main thread, not when the search
            // started.
            getMvpView().showSearchResults(strings);
          }
        });
  }

  /**
   * Calls the repository on the caller's thread and returns its answer unchanged.
   */
  public boolean validateSearch(String key, String value, String code) {
    checkViewAttached();
    boolean result = apiService.checkRecordState(key, value, code);
    Logger.log("result----->" + result);
    return result;
  }

  /**
   * Works like validateSearch without a code: it calls checkRecord and logs the boolean before
   * returning it.
   */
  public boolean validateRecord(String key, String value) {
    checkViewAttached();
    boolean result = apiService.checkRecord(key, value);
    Logger.log("result----->" + result);
    return result;
  }

  @Override
  public void detachView() {
    super.detachView();
    // The subscription is still null if detach happens before any search has started.
    if (subscription != null) subscription.unsubscribe();
  }
}
