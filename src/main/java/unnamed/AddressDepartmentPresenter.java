/*
 * Presenter that runs repository requests for departments and address-book entries on the io
 * scheduler and delivers the results to an AddressDepartmentView on the Android main thread. Each
 * public load method checks that a view is attached, subscribes to an AppRepository observable and
 * keeps the Subscription in one of two fields, which detachView unsubscribes. loadDepartments also
 * gives each department one sort letter taken from the pinyin of its name, then orders the list
 * with the inner DepartmentComparator before handing it to the view. submitResult turns the
 * response head's result code into a boolean for the view.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ListData;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.AddressBook;
import com.jalnovia.propertycommunity.data.model.response.AddressDepartment;
import com.jalnovia.propertycommunity.data.model.response.NumData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressDepartmentPresenter extends BasePresenter<AddressDepartmentView> {
    /**
     * Shared by loadDepartments, loadDepartmentList and loadAddressBook; each call overwrites it,
     * so detachView unsubscribes only the latest of those requests.
     */
    private Subscription departmentSubscription;
    /**
     * Subscription of the latest submitResult call, unsubscribed in detachView.
     */
    private Subscription resultSubscription;
    private final AppRepository mModel;
    @Inject
    AppPreferences dataManager;


    /**
     * 转化汉字为拼音
     */
    private PinyinHelper pinyinHelper = PinyinHelper.getInstance();
    /**
     * One comparator instance reused for every department sort.
     */
    private DepartmentComparator sortComparator = new DepartmentComparator();

    /**
     * Dagger builds the presenter through this constructor and sets dataManager only afterwards,
     * so dataManager is still null while the constructor runs.
     */
    @Inject
    public AddressDepartmentPresenter(AppRepository model) {
        mModel = model;
    }

    /**
     * Calls super.attachView directly; the overriding attachView forwards here, and going through
     * super keeps it from calling the override again.
     */
    public void bindView(AddressDepartmentView view) {
        super.attachView(view);
    }

    public void loadDepartments(ObjectBaseData apiData) {
        checkViewAttached();
        // The request runs on Schedulers.io(); onNext and onError are delivered on the main thread
        // so they can update the view.
        departmentSubscription = mModel.fetchAddressDepartment(apiData).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, AddressDepartment>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("error---->" + e.getMessage());
                        // Every failure type shows the same fixed message.
                        getMvpView().showError("网络错误");
                    }

                    @Override
                    public void onNext(BaseData<Data, AddressDepartment> data) {
                        // This local list shadows the mModel repository field inside the callback.
                        List<AddressDepartment> mModel = data.getBody().getList();
                        if (mModel != null && mModel.size() > 0) {
                            for (int i = 0; i < mModel.size(); i++) {
                                String pinyin = pinyinHelper
                                        .getPinyin(mModel.get(i).name);

                                // Names with no pinyin fall into the '#' bucket.
                                if (pinyin == null || "".equals(pinyin)) {
                                    mModel.get(i).setSortLetters("#");
                                }else {
                                    // Only the first pinyin character is kept and upper-cased:
                                    // pinyin starting with "zh" gives "Z", while one starting with
                                    // a digit fails the [A-Z] test and gives "#".
                                    String sortString = pinyin.substring(
                                            0, 1).toUpperCase();
                                    if (sortString.matches("[A-Z]")) {
                                        mModel.get(i).setSortLetters(
                                                sortString.toUpperCase());
                                    } else {
                                        mModel.get(i).setSortLetters("#");
                                    }
                                }
                            }
                            // Sorts in place, so the view receives the same list object, ordered A
                            // to Z with '#' entries last.
                            Collections.sort(mModel,
                                    sortComparator);
                        }
                        Logger.log("mModel.size--------->" + mModel.size());
                        getMvpView().showAddressDepartments(mModel);
                    }
                });
    }

    @Override
    public void attachView(AddressDepartmentView view) {
        bindView(view);
    }

    /**
     * Same request as loadDepartments, but the list goes to the view unsorted and without any sort
     * letters being set.
     */
    public void loadDepartmentList(ObjectBaseData data) {
        checkViewAttached();
        departmentSubscription = mModel.fetchAddressDepartment(data).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, AddressDepartment>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("error---->" + e.getMessage());
                        getMvpView().showError("网络错误");
                    }

                    @Override
                    public void onNext(BaseData<Data, AddressDepartment> data) {
                        List<AddressDepartment> mModel = data.getBody().getList();
                        getMvpView().showAddressDepartments(mModel);
                    }
                });
    }

    /**
     * Passes the body's address-book list to the view unchanged.
     */
    public void loadAddressBook(ObjectBaseData data) {
        checkViewAttached();
        departmentSubscription = mModel.fetchAddressBook(data).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<NumData, AddressBook>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("error---->" + e.getMessage());
                        getMvpView().showError("网络错误");
                    }

                    @Override
                    public void onNext(BaseData<NumData, AddressBook> data) {
                        List<AddressBook> mModel = data.getBody().getList();
                        Logger.log("mModel.size--------->" + mModel.size());
                        getMvpView().showAddressBook(mModel);
                    }
                });
    }

    /**
     * The view is told true only when the response head's resultcode is exactly "0".
     */
    public void submitResult(ObjectBaseData data) {
        checkViewAttached();
        resultSubscription = mModel.submitAddressBookResult(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, ListData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("onError----->" + e.getMessage());
                        // IOException (network failure) and Retrofit's HttpException (non-2xx
                        // response) get fixed messages; any other exception shows its own message.
                        if (e instanceof IOException) {
                            getMvpView().showError("网络错误请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getMvpView().showError("服务器数据错误");
                        } else {
                            getMvpView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<Data, ListData> data) {
                        // equals is called on resultcode, so the head must carry a non-null code.
                        if (data.getHead().resultcode.equals("0")) {
                            getMvpView().showResult(true);
                        } else {
                            getMvpView().showResult(false);
                        }
                    }
                });
    }

    @Override
    public void detachView() {
        // The view is detached first, then both stored subscriptions are cancelled so their
        // pending callbacks stop.
        super.detachView();
        if (departmentSubscription != null) {
            departmentSubscription.unsubscribe();
        }
        if (resultSubscription != null) {
            resultSubscription.unsubscribe();
        }
    }

    /**
     * Orders sort letters with "@" first, "#" last and letters alphabetically in between. Example:
     * for "B" against "#", o2 is "#", so it returns -1 and "B" comes first; for "C" against "A" it
     * falls through to compareTo and returns a positive value.
     */
    public class DepartmentComparator implements Comparator<AddressDepartment> {
        public int compare(AddressDepartment o1, AddressDepartment o2) {
            // Checking equality first makes "#" against "#" return 0 instead of reaching the -1
            // branch below.
            if (o1.getSortLetters().equals(o2.getSortLetters())) {
                return 0;
            }
            if (o1.getSortLetters().equals("@")
                    || o2.getSortLetters().equals("#")) {
                return -1;
            }

            if (o1.getSortLetters().equals("#")
                    || o2.getSortLetters().equals("@")) {
                return 1;
            }
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }

}
