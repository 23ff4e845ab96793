/*
 * Drives community-list and house-lookup requests for a RepairCellInfoView. Each load method
 * fetches from AppRepository on an io thread, delivers on the main thread, and turns the response
 * into either a list for the view or an error text. Community lists are tagged with an uppercase
 * pinyin initial and sorted so they can be grouped by letter. Every subscription goes into one
 * CompositeSubscription, which detachView clears so that callbacks stop reaching a detached view.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.response.CellInfoByCompanyData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for choosing a community and looking up houses; every request it starts is tracked so
 * that detachView can stop all of them.
 */
public class CellInfoPresenter extends BasePresenter<RepairCellInfoView> {

    /**
     * The source of both requests and of the company code; it is supplied through the constructor.
     */
    private final AppRepository repairService;
    /**
     * Holds all live requests; clear() in detachView unsubscribes them but leaves the composite
     * usable after a later attach.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Shared PinyinHelper instance that turns community names into pinyin for the sort letters.
     */
    private PinyinHelper pinyinHelper = PinyinHelper.getInstance();

    @Inject
    public CellInfoPresenter(final AppRepository repairService) {
        this.repairService = repairService;
    }

    /**
     * 根据企业编码和小区关键字查询相应的小区信息
     *
     * @param keyword  小区关键字
     */
    public void loadCellInfoByCompany(String keyword) {

        isViewAttached();

        // The company code comes from the repository, not the caller; only the keyword changes
        // between searches.
        String companyCode = repairService.getCompanyCode();
        // The position of subscribeOn does not matter in RxJava: the request runs on io, and every
        // callback, including onError, arrives on the main thread, where the view may be touched.
        Subscription subscription = repairService.fetchCellInfoByCompany(companyCode, keyword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, CellInfoByCompanyData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // The annotation only silences an inspection warning; it changes no behavior.
                    @SuppressWarnings("ThrowableResultOfMethodCallIgnored")
                    @Override
                    public void onError(Throwable e) {
                        // Errors are mapped by type. IOException (network failures and timeouts)
                        // and HttpException (non-2xx replies) get fixed texts, and anything else
                        // shows its own message.
                        e.printStackTrace();
                        if (e instanceof IOException) {
                            getMvpView().showError("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getMvpView().showError("服务器数据错误");
                        } else {
                            // A Throwable without a message passes null to showError.
                            getMvpView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<Data, CellInfoByCompanyData> dataObjectBaseData) {
                        // resultcode "0" marks success; any other code shows the server's errormsg
                        // instead of the list. Comparing from the literal means a null resultcode
                        // does not throw.
                        if ("0".equals(dataObjectBaseData.getHead().resultcode)) {
                            List<CellInfoByCompanyData> list = dataObjectBaseData.getBody().getList();
                            // An empty list is reported as an error message rather than as an
                            // empty screen.
                            if (!list.isEmpty()) {
                                // 给每个拼音转为汉子的 CellInfoByCompanyData 设置拼音 首字母
                                if (list != null && list.size() > 0) {
                                    // Each entry gets a sort letter before sorting: the first
                                    // pinyin character upper-cased if it is A–Z, else "#".
                                    // Example: pinyin "abc" gives "A", "1ab" gives "#", and null
                                    // or empty pinyin gives "#".
                                    for (int i = 0; i < list.size(); i++) {
                                        String pinyin = pinyinHelper.getPinyin(list.get(i).getCommunityName());
                                        if (pinyin != null && !"".equals(pinyin)) {
                                            // substring(0, 1) cannot go out of range, because null
                                            // and empty pinyin are routed to "#" by the enclosing
                                            // check.
                                            String sortLetter = pinyin.substring(0, 1).toUpperCase();

                                            if (sortLetter.matches("[A-Z]")) {
                                                list.get(i).setSortLetters(sortLetter.toUpperCase());
                                            } else {
                                                list.get(i).setSortLetters("#");
                                            }
                                        } else {
                                            list.get(i).setSortLetters("#");
                                        }
                                    }
                                    // Collections.sort is stable, so entries sharing a letter A–Z
                                    // keep the server's order.
                                    Collections.sort(list, new Comparator<CellInfoByCompanyData>() {

                                        @Override
                                        public int compare(CellInfoByCompanyData entry, CellInfoByCompanyData entity) {
                                            // Delegates to compareSortLetters, which is declared
                                            // on this same anonymous subscriber.
                                            return compareSortLetters(entry, entity);
                                        }
                                    });
                                }
                                // The sort works in place on the list that getList returned, and
                                // that same list object is what reaches the view.
                                getMvpView().showCellInfoList(list);
                            } else {
                                // Reached when resultcode is "0" but the list is empty; it shows a
                                // fixed message telling the user to contact an administrator.
                                getMvpView().showError("您所属公司没有找到小区，请联系管理员！");
                            }
                        } else {
                            getMvpView().showError(dataObjectBaseData.getHead().errormsg);
                        }
                    }

                    /**
                     * 比较两个排序字母 的大小
                     */
                    public int compareSortLetters(CellInfoByCompanyData entry, CellInfoByCompanyData entity) {
                        // "@" sorts before everything and "#" after everything; other letters
                        // compare alphabetically, so "A" comes before "B".
                        if (entry.getSortLetters().equals(entity.getSortLetters())) {
                            return 0;
                        } else if (entry.getSortLetters().equals("@") || entity.getSortLetters().equals("#")) {
                            return -1;
                        } else if (entry.getSortLetters().equals("#") || entity.getSortLetters().equals("@")) {
                            // Example: comparing "#" with "A" fails the first two tests and
                            // returns 1 here, while "A" with "#" returns -1 one branch earlier, so
                            // both directions agree.
                            return 1;
                        } else {
                            // Only single letters A–Z reach this branch from the tagging loop, so
                            // String.compareTo gives plain alphabetical order.
                            return entry.getSortLetters().compareTo(entity.getSortLetters());
                        }
                    }
                });
        // Added so that detachView can cancel it along with the others.
        subscriptions.add(subscription);
    }

    /**
     * 查询房产信息
     */
    public void loadHouseInfoByTel(String TelPath, String TelParam) {

        isViewAttached();

        Logger.log("getHouseInfoByTel .....");

        // The caller's path and parameter are passed to fetchHashMapByTask unchanged. Each house
        // comes back as a string map that goes straight to the view.
        Subscription subscription = repairService.fetchHashMapByTask(TelPath, TelParam)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, HashMap<String, String>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same error mapping as the community lookup, but without printing the
                        // stack trace.
                        if (e instanceof IOException) {
                            getMvpView().showError("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getMvpView().showError("服务器数据错误");
                        } else {
                            getMvpView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<Data, HashMap<String, String>> dataObjectBaseData) {
                        // Same success convention as the community lookup: "0" shows the list, and
                        // any other code shows errormsg.
                        if ("0".equals(dataObjectBaseData.getHead().resultcode)) {
                            List<HashMap<String, String>> list = dataObjectBaseData.getBody().getList();
                            // Unlike the submit screen, an empty house list here shows a "no house
                            // found" message.
                            if (!list.isEmpty()) {
                                // Houses are passed on unsorted, in the order the server sent
                                // them.
                                getMvpView().showHouseList(list);
                            } else {
                                getMvpView().showError("没有找到房产");
                            }
                        } else {
                            getMvpView().showError(dataObjectBaseData.getHead().errormsg);
                        }
                    }
                });

        // Tracked like the community request, so detachView cancels this one too.
        subscriptions.add(subscription);
    }

    /**
     * 取消订阅
     */
    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribes every tracked request after the view is detached.
        subscriptions.clear();
    }
}
