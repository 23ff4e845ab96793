/*
 * Presenter for the staff address list that loads entries from an AppRepository on the io
 * scheduler and delivers them to an AddressListView on the main thread. Downloaded entries get a
 * sort letter from the pinyin of the staff name and are ordered with an AddressSearchState
 * comparator. fetchAddressBook reads the raw JSON response and, when the head's resultcode is "0",
 * takes the body's list text and passes it to saveAndSortAddressBook. That method parses, sorts,
 * stores the sorted JSON through AppPreferences and shows the result. Every subscription goes into
 * one CompositeSubscription that detachView clears.
 */
package unnamed;

import android.content.Context;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.BaseDataHead;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ListData;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.AddressBook;
import com.jalnovia.propertycommunity.data.model.response.NumData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AddressListPresenter extends BasePresenter<AddressListView> {
    /**
     * Repository behind every network call; the local lists named mModel in the callbacks shadow
     * it.
     */
    private final AppRepository mModel;
    /**
     * Set by the members injector after construction; saveAndSortAddressBook stores the sorted
     * list through it.
     */
    @Inject AppPreferences dataManager;
    /**
     * 存放订阅的对象,用于取消订阅
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * 汉字转化为拼音
     */
    private PinyinHelper pinyinHelper = PinyinHelper.getInstance();
    /**
     * 排序
     */
    private AddressSearchState sortComparator = new AddressSearchState();

    /**
     * Dagger builds the presenter through this constructor and sets dataManager afterwards, so
     * dataManager is null while the constructor runs.
     */
    @Inject
    public AddressListPresenter(AppRepository model) {
        mModel = model;
    }

    /**
     * Goes straight to BasePresenter.attachView; the override below forwards here, which keeps it
     * from calling itself.
     */
    public void bindView(AddressListView view) {
        super.attachView(view);
    }

    public void loadAddressBookList(ObjectBaseData data) {
        // The view must be attached because both callbacks call getMvpView().
        checkViewAttached();
        // Added to subscriptions so detachView cancels it together with every other pending
        // request.
        subscriptions.add(mModel.fetchAddressBook(data).observeOn(AndroidSchedulers.mainThread())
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
                        // numData carries the body's data object and is handed to the view
                        // unchanged.
                        List<AddressBook> mModel = data.getBody().getList();
                        NumData numData = data.getBody().getData();
                        if (mModel != null && mModel.size() > 0) {
                            for (int i = 0; i < mModel.size(); i++) {
                                String pinyin = pinyinHelper
                                        .getPinyin(mModel.get(i).getStaffName());
                                // Empty or missing pinyin puts the entry under '#'.
                                if (pinyin == null || "".equals(pinyin)) {
                                    mModel.get(i).setSortLetters("#");
                                } else {
                                    // Only the first pinyin letter counts: pinyin starting with
                                    // "w" gives "W", while a leading digit or symbol fails [A-Z]
                                    // and gives "#".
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
                            // Sorts in place with AddressSearchState, so the view receives the
                            // same list object, reordered.
                            Collections.sort(mModel,
                                    sortComparator);
                        }
                        Logger.log("mModel.size--------->" + mModel.size());
                        // The first argument is the entry count as a string, for example "12" for
                        // twelve entries.
                        getMvpView().showAddressList("" + mModel.size(), mModel, numData);
                    }
                }));
    }

    @Override
    public void attachView(AddressListView view) {
        bindView(view);
    }

    /**
     * The view gets true only when the response head's resultcode equals "0"; any other code gives
     * false.
     */
    public void submitResult(ObjectBaseData data) {
        checkViewAttached();
        subscriptions.add(mModel.submitAddressBookResult(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, ListData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("onError----->" + e.getMessage());
                        // Network IO failures and HTTP error responses get fixed messages; any
                        // other exception shows its own message.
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
                        if (data.getHead().resultcode.equals("0")) {
                            getMvpView().showResult(true);
                        } else {
                            getMvpView().showResult(false);
                        }
                    }
                }));
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear() unsubscribes every tracked subscription but leaves the CompositeSubscription
        // usable, so the presenter can be attached again and load again.
        subscriptions.clear();
    }

    /**
     * Requests the raw response so that the body's list can be kept as JSON text; staffCode and
     * cycleTime are only passed through to the AppPreferences save call.
     */
    public void fetchAddressBook(final Context context, ObjectBaseData data, final String staffCode, final String cycleTime) {
        checkViewAttached();
        subscriptions.add(mModel.fetchRawResponse(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("error---->" + e.getMessage());
                        getMvpView().showError("网络错误");
                    }

                    @Override
                    public void onNext(ResponseBody s) {
                        try {
                            // string() reads the whole body at once; the ResponseBody cannot be
                            // read a second time.
                            String json = s.string();
                            Logger.log(json);

                            Gson gson = new Gson();
                            JSONObject obj = new JSONObject(json);
                            // A response with no head, a resultcode other than "0", or no body is
                            // dropped without any view callback.
                            if (obj.has("head")) {
                                // The head is parsed again from its JSON text into BaseDataHead
                                // with Gson.
                                BaseDataHead head = gson.fromJson(obj.getString("head"), BaseDataHead.class);
                                if (head.resultcode.equals("0") && obj.has("body")) {
                                    String body = obj.getString("body");

                                    Logger.log("body----->" + body);
                                    JSONObject bodyJson = new JSONObject(body);
                                    // A body without a list key throws JSONException, which the
                                    // catch below only prints.
                                    String list = bodyJson.getString("list");
                                    // sort is true, so the list is sorted and saved before it
                                    // reaches the view.
                                    saveAndSortAddressBook(context, staffCode, cycleTime, list, true);

                                }
                            }
                        } catch (Exception e) {
                            // Parsing failures are only printed; the view is not told about them.
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * Parses a JSON array of AddressBook entries off the main thread. When sort is true it assigns
     * sort letters, sorts, serialises the list again and saves it through dataManager with
     * context, cycleTime and staffCode; with sort false the parsed list is shown as is and nothing
     * is saved.
     */
    public void saveAndSortAddressBook(final Context context, final String staffCode, final String cycleTime, final String json, final boolean sort) {
        // Observable.create wraps the blocking parse and save, so subscribeOn(Schedulers.io())
        // moves them off the main thread.
        Observable<List<AddressBook>> observables = Observable.create(new Observable.OnSubscribe<List<AddressBook>>() {
            @Override
            public void call(Subscriber<? super List<AddressBook>> subscriber) {
                try {
                    Gson gson = new Gson();
                    Logger.log("list----->");
                    // The TypeToken keeps the List<AddressBook> element type, which Gson needs to
                    // build AddressBook objects instead of maps.
                    List<AddressBook> list = (gson.fromJson(json, new TypeToken<List<AddressBook>>(){}.getType()));
                    Logger.log("mModel.size----->" + list.size());
                    if (sort) {
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                String pinyin = pinyinHelper
                                        .getPinyin(list.get(i).getStaffName());
                                if (pinyin == null || "".equals(pinyin)) {
                                    list.get(i).setSortLetters("#");
                                } else {
                                    String sortString = pinyin.substring(
                                            0, 1).toUpperCase();
                                    if (sortString.matches("[A-Z]")) {
                                        list.get(i).setSortLetters(
                                                sortString.toUpperCase());
                                    } else {
                                        list.get(i).setSortLetters("#");
                                    }
                                }
                            }
                            Collections.sort(list,
                                    sortComparator);
                        }

                        // The saved JSON is the sorted list, including the sort letters just
                        // assigned.
                        String str = new Gson().toJson(list);
                        dataManager.saveAddressFlag(context,cycleTime,staffCode,str);
                    }
                    Logger.log("mModel.size--->" + list.size());
                    // Emits the single list and completes; on an exception neither call is made,
                    // because the catch only prints.
                    subscriber.onNext(list);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Tracked in subscriptions, so detachView stops delivery of the parsed list.
        subscriptions.add(observables
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<AddressBook>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<AddressBook> s) {
                        // numData is null here because this path starts from the raw JSON list and
                        // keeps no body data object.
                        getMvpView().showAddressList("" + s.size(), s, null);
                    }
                }));
    }
}
