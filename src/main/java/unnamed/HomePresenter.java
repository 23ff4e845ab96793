package unnamed;

import android.text.TextUtils;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.ListData;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.MenuData;
import com.jalnovia.propertycommunity.data.model.response.MenuList;
import com.jalnovia.propertycommunity.data.model.response.MenuSecond;
import com.jalnovia.propertycommunity.data.model.response.MenuSecondCode;
import com.jalnovia.propertycommunity.data.model.response.MenuSecondRole;
import com.jalnovia.propertycommunity.data.model.response.PropertyNoticeData;
import com.jalnovia.propertycommunity.data.model.response.PropertyNoticeListData;
import com.jalnovia.propertycommunity.data.model.response.SignInResultData;
import com.jalnovia.propertycommunity.data.model.response.SignPointCheckData;
import com.jalnovia.propertycommunity.data.model.response.SignPointData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the home screen. It loads companies, notices, first- and second-level menus, menu
 * permissions, the unread count and sign point check-ins, and delivers results to the attached
 * HomeView on the main thread.
 */
public class HomePresenter extends BasePresenter<HomeView> {

    private final AppRepository dataRepository;
    /**
     * Most loaders share this field and each call overwrites it, so detachView can cancel only the
     * request started last.
     */
    private Subscription subscription;
    private Subscription localMenuSubscription;
    private Subscription extraSubscription;
    private Subscription menuSubscription;
    @Inject
    AppPreferences userPreferences;
    /**
     * Holds sign point submissions. It is cleared whenever a view is attached.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public HomePresenter(AppRepository appRepository) {
        this.dataRepository = appRepository;
    }

    /**
     * Fetches sign-in entries for the stored phone number. An empty list never reaches the view,
     * and errors are dropped.
     */
    public void loadCompanies() {
        checkViewAttached();
        Logger.log("phone---->" + userPreferences.getUserPhone());
        subscription = dataRepository.fetchSignInList(userPreferences.getUserPhone()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<List<SignInResultData>>() {
            @Override
            public void onCompleted() {
                Logger.log("获取物业公司................");

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<SignInResultData> signInResultDatas) {
                if (!signInResultDatas.isEmpty()) {
                    Logger.log("signInResultDatas.sizi---------->" + signInResultDatas.size());
                    // With exactly one entry, its company, staff, image and department values are
                    // stored before the view sees the list. With several entries, nothing is
                    // stored here.
                    if (signInResultDatas.size() == 1) {
                        userPreferences.setCompanyCode(signInResultDatas.get(0).getCompanyCode());
                        userPreferences.setCompanyName(signInResultDatas.get(0).getCompanyName());
                        userPreferences.setStaffCode(signInResultDatas.get(0).getStaffCode());
                        userPreferences.setUserHeadImage(signInResultDatas.get(0).getHeadImage());
                        userPreferences.setDeptName(signInResultDatas.get(0).getDeptName());
                        userPreferences.setDeptId(signInResultDatas.get(0).getDeptId());
                    }
                    getMvpView().showCompanies(signInResultDatas);

                }
            }
        });

    }

    /**
     * Passes the notice header and its list straight to the view. Errors are ignored, so the view
     * gets no callback on failure.
     */
    public void loadNotices(ObjectBaseData objectBaseData) {
        checkViewAttached();
        subscription = dataRepository.fetchPropertyNoticeData(objectBaseData).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseData<PropertyNoticeData, PropertyNoticeListData>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseData<PropertyNoticeData, PropertyNoticeListData> objectBaseData) {

                PropertyNoticeData propertyData = objectBaseData.getBody().getData();
                List<PropertyNoticeListData> list = objectBaseData.getBody().getList();
                getMvpView().showNotice(propertyData, list);
            }
        });
    }


    /**
     * Fetches menus from the network. When needUpdate is "1", the update time is stored and a
     * non-empty list is saved locally before it is shown. Any other value shows a message.
     * companyCode and deptId key the local save.
     */
    public void loadMenus(ObjectBaseData objectBaseData, String companyCode, String deptId) {
        checkViewAttached();
        subscription = dataRepository.fetchMenuData(objectBaseData).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseData<MenuData, MenuList>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(e.getMessage());
                // IOException covers connection failures and HttpException covers a non-2xx
                // response. Anything else shows its own message.
                if (e instanceof IOException) {
                    getMvpView().showMessage("网络错误请检查网络是否连接");
                } else if (e instanceof HttpException) {
                    getMvpView().showMessage("服务器数据错误");
                } else {
                    getMvpView().showMessage(e.getMessage());
                }

            }

            @Override
            public void onNext(BaseData<MenuData, MenuList> objectBaseData) {
                Logger.log("网络获取菜单...............menuLists---->" + objectBaseData.getBody().getList().size());
                if (objectBaseData != null && objectBaseData.getBody().getData().getNeedUpdate().equals("1")) {
                    //需要更新菜单
                    userPreferences.setMenuUpdateTime(objectBaseData.getBody().getData().getUpdateTime());
                    if (objectBaseData.getBody().getList().size() > 0) {//只有菜单列表大于0才保存菜单
                        dataRepository.saveToken(objectBaseData.getBody().getData().getUpdateTime());
                        Logger.log(objectBaseData.getBody().getData().toString());
                        // The view is updated only after the save completes, so a later
                        // loadLocalMenus finds the saved menus. If the save fails, nothing is
                        // shown.
                        dataRepository.submitMenus(objectBaseData.getBody().getList(), companyCode, deptId).observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Subscriber<MenuList>() {
                                    @Override
                                    public void onCompleted() {
                                        Logger.log("保存一级菜单完成..........");
                                        // Shows the list from the server response, not one read
                                        // back from storage.
                                        getMvpView().showMenuLists(objectBaseData.getBody().getList());
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(MenuList menuList) {
                                        // do nothing
                                    }
                                });
                    } else {
                        // An empty list still reaches the view here.
                        getMvpView().showMenuLists(objectBaseData.getBody().getList());
                    }
                } else {
                    //暂时没有菜单
                    getMvpView().showMessage("暂时没有菜单！");
                }
            }
        });
    }

    /**
     * Persists the notice. Neither the result nor any error is reported to the view.
     */
    public void markNoticeRead(PropertyNoticeListData propertyNoticeListData) {
        checkViewAttached();
        subscription = dataRepository.savePropertyNotice(propertyNoticeListData).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
            }
        });

    }

    /**
     * Writes the given text to the repository's company name. Nothing is shown to the view.
     */
    public void showMessage(String message) {
        dataRepository.setCompanyName(message);

    }

    /**
     * Reads first-level menus from local storage. An empty result shows the empty state, then
     * falls back to loadMenus with the stored staff code, staff id and menu update time.
     */
    public void loadLocalMenus(String companyCode, final String deptId) {
        checkViewAttached();
        //加载一级菜单
        localMenuSubscription = dataRepository.fetchMenuList(companyCode, deptId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<List<MenuList>>() {

                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(List<MenuList> menuLists) {
                        Logger.log("本地获取一级菜单...............menuLists---->" + menuLists.size());
                        // Non-empty local data is shown as is, without asking the network for
                        // newer menus.
                        if (!menuLists.isEmpty()) {

                            getMvpView().showMenuLists(menuLists);
                        } else {
                            getMvpView().showEmptyMenus();//显示空菜单
                            //第一次装不到菜单 从网络获取
                            ObjectBaseData objectBaseData = RequestBuilder.buildMenuRequest(companyCode, userPreferences.getStaffCode(),
                                    userPreferences.getStaffId(), userPreferences.getMenuUpdateTime());
                            // The local read is tracked in localMenuSubscription, so this network
                            // call does not replace it.
                            loadMenus(objectBaseData, companyCode, deptId);
                        }
                    }
                });

    }

    /**
     * Reads second-level menus for one menuId. An empty list is still passed to the view, unless
     * another menu has been chosen meanwhile.
     */
    public void loadLocalSecondMenus(String companyCode, String deptId, String menuId) {
        checkViewAttached();
        //加载二级菜单
        subscription = dataRepository.fetchMenuSecond(companyCode, deptId, menuId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<List<MenuSecond>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(List<MenuSecond> menuSeconds) {
                        Logger.log("本地获取二级菜单...............menuSeconds---->" + menuSeconds.size());
                        if (TextUtils.equals(menuId, userPreferences.getFirstMenuId())) {
                            getMvpView().showSecondMenus(menuSeconds);
                        }


                    }
                });
    }

    /**
     * Returns the repository's company code.
     */
    public String getSessionToken() {
        return dataRepository.getCompanyCode();

    }

    /**
     * Stores deptId as the repository's staff id.
     */
    public void storeDeptId(String deptId) {
        dataRepository.setStaffId(deptId);
    }

    /**
     * Errors are ignored, so the view's count stays as it was.
     */
    public void loadUnreadCount(String staffId, String companyCode) {
        checkViewAttached();
        subscription = dataRepository.countByCode(staffId, companyCode).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Integer integer) {
                getMvpView().showCount(integer);

            }
        });

    }

    /**
     * Writes the value to the session's head image.
     */
    public void saveCachedImage(String cachedImage) {
        dataRepository.getSession().setUserHeadImage(cachedImage);

    }

    /**
     * Unlike most loaders, this does not check for a view and keeps no subscription, so detachView
     * does not cancel it.
     */
    public void checkSignPoint(String userStaffId, String userCompanyId, String userDeptId, String type) {
        ObjectBaseData objectBaseData = RequestBuilder.buildSignPointCheckRequest(userStaffId, userCompanyId, userDeptId, type);
        dataRepository.fetchSignPointCheck(objectBaseData).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseData<SignPointCheckData, ListData>>() {
                    @Override
                    public void onCompleted() {
                        Logger.log("获取http菜单权限成功。。。。。。。。。。。");

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseData<SignPointCheckData, ListData> baseData) {
                        Logger.log("checksign  flag----->" + baseData.getBody().getData().getFlag());
                        getMvpView().showSignPointCheck(baseData.getBody().getData());

                    }
                });
    }

    /**
     * Submits a check-in with location and message. A head resultcode of "0" shows the returned
     * data. Any other code shows the server's errormsg, and a null response shows a generic error.
     */
    public void submitSignPoint(String userStaffId, String userCompanyId, final String userDeptId, String type, String latitude,
                                String longtitude, String msg) {

        checkViewAttached();

        ObjectBaseData objectBaseData = RequestBuilder.buildSignPointRequest(userStaffId, userCompanyId, userDeptId, type, latitude, longtitude, msg);
        Subscription checkSignSubscription = dataRepository.fetchSignPointsAlt(objectBaseData).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseData<SignPointData, ListData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Same split as in loadMenus, but the network-failure text differs.
                        if (e instanceof IOException) {
                            getMvpView().showMessage("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getMvpView().showMessage("服务器数据错误");
                        } else {
                            getMvpView().showMessage(e.getMessage());
                        }

                    }

                    @Override
                    public void onNext(BaseData<SignPointData, ListData> listBaseData) {
                        if (listBaseData == null) {
                            getMvpView().showMessage("数据错误");
                        } else {
                            if ("0".equals(listBaseData.getHead().resultcode)) {
                                SignPointData data=listBaseData.getBody().getData();
                                getMvpView().showSignPointResult(data);

                            } else {
                                getMvpView().showMessage(listBaseData.getHead().errormsg);
                            }
                        }
                    }

                });
        // Added to the composite, which only the next attach clears. detachView does not touch it.
        subscriptions.add(checkSignSubscription);
    }


    /**
     * The view is set first, then the composite is cleared, which unsubscribes any submission
     * still running from an earlier attach.
     */
    public void attachMvpView(HomeView homeView) {

        super.attachView(homeView);
        subscriptions.clear();
    }

    /**
     * Routes the attach through attachMvpView so the clear always runs.
     */
    @Override
    public void attachView(HomeView mvpView) {
        attachMvpView(mvpView);
    }

    /**
     * Cancels only the four tracked fields. Requests from checkSignPoint, loadMenuRoles, the
     * permission saves and the nested menu saves keep running.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (localMenuSubscription != null) {
            localMenuSubscription.unsubscribe();
        }
        if (extraSubscription != null) {
            extraSubscription.unsubscribe();
        }

        if (menuSubscription != null) {
            menuSubscription.unsubscribe();
        }

    }

    /**
     * Does not call the view's showEmptyMenus. It fetches a sign-in result and shows it only when
     * it is non-null.
     */
    public void showEmptyMenus() {//发起签到登录
        checkViewAttached();
        Logger.log("phone---->" + userPreferences.getUserPhone());
        extraSubscription = dataRepository.fetchSignInResult().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<SignInResultData>() {
            @Override
            public void onCompleted() {
                if (extraSubscription != null) {
                    extraSubscription.unsubscribe();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(SignInResultData signInResultItem) {
                if (signInResultItem != null) {
                    getMvpView().showSignInResult(signInResultItem);

                }
            }
        });

    }

    /**
     * Same flow as loadMenus, but it is tracked in menuSubscription so the shared field is not
     * replaced. Errors are only logged.
     */
    public void reloadMenus(ObjectBaseData objectBaseData, String companyCode, String deptId) {
        checkViewAttached();
        menuSubscription = dataRepository.fetchMenuData(objectBaseData).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseData<MenuData, MenuList>>() {
            @Override
            public void onCompleted() {
                if (menuSubscription != null) {
                    menuSubscription.unsubscribe();
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(e.getMessage());

            }

            @Override
            public void onNext(BaseData<MenuData, MenuList> objectBaseData) {
                Logger.log("网络获取菜单2...............menuLists---->" + objectBaseData.getBody().getList().size());
                if (objectBaseData != null && objectBaseData.getBody().getData().getNeedUpdate().equals("1")) {
                    //需要更新菜单
                    userPreferences.setMenuUpdateTime(objectBaseData.getBody().getData().getUpdateTime());
                    if (objectBaseData.getBody().getList().size() > 0) {//只有菜单列表大于0才保存菜单
                        dataRepository.saveToken(objectBaseData.getBody().getData().getUpdateTime());
                        Logger.log(objectBaseData.getBody().getData().toString());
                        dataRepository.submitMenus(objectBaseData.getBody().getList(), companyCode, deptId).observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Subscriber<MenuList>() {
                                    @Override
                                    public void onCompleted() {
                                        Logger.log("保存一级菜单完成..........");
                                        getMvpView().showMenuLists(objectBaseData.getBody().getList());
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(MenuList pms) {

                                    }
                                });
                    } else {
                        getMvpView().showMenuLists(objectBaseData.getBody().getList());
                    }
                } else {
                    //暂时没有菜单
                    getMvpView().showMessage("暂时没有菜单！");
                }
            }
        });
    }

    /**
     * Stores companyCode as the repository's staff code.
     */
    public void removeSession(String companyCode) {
        dataRepository.setStaffCode(companyCode);
    }

    /**
     * Fetches the view and operate permissions for one menu, saves them, then loads the menu's
     * second-level menus with their roles (also when the fetch fails). Not tracked, so detachView
     * does not cancel it.
     */
    public void loadMenuRoles(final String companyCode, final String menuId) {
        ObjectBaseData objectBaseData = RequestBuilder.buildRoleRequest(companyCode, menuId);
        dataRepository.fetchMenuSecondRole(objectBaseData).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseData<MenuSecondRole, ListData>>() {
                    @Override
                    public void onCompleted() {
                        Logger.log("获取http菜单权限成功。。。。。。。。。。。");

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadChosenSecondMenus(companyCode, menuId);
                    }

                    @Override
                    public void onNext(BaseData<MenuSecondRole, ListData> listMenuSecondRoleBaseData) {
                        Logger.log("checkrole.size----->" + listMenuSecondRoleBaseData.getBody().getData().getMenuAuthorList().size());
                        Logger.log("operaterole.size----->" + listMenuSecondRoleBaseData.getBody().getData().getOperateAuthorList().size());
                        // The access flag tells the two lists apart in one store: 0 for view
                        // rights and 1 for operate rights. The operate rights are saved after the
                        // view rights.
                        saveMenuAuthority(listMenuSecondRoleBaseData.getBody().getData().getMenuAuthorList(), menuId, companyCode, 0,
                                listMenuSecondRoleBaseData.getBody().getData().getOperateAuthorList());

                    }


                });
    }

    /**
     * Saves operate permissions, then loads the menu's second-level menus.
     */
    private void saveOperateAuthority(List<MenuSecondCode> menuSecondCodes, final String menuId, final String companyCode, int access) {

        dataRepository.submitMenuSecondCodes(menuSecondCodes, menuId, companyCode, access).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<MenuSecondCode>() {
            @Override
            public void onCompleted() {
                Logger.log("保存菜单操作权限完成...............");
                loadChosenSecondMenus(companyCode, menuId);
            }

            @Override
            public void onError(Throwable e) {
                loadChosenSecondMenus(companyCode, menuId);
            }

            @Override
            public void onNext(MenuSecondCode menuSecondCode) {

            }
        });
    }

    /**
     * Saves view permissions, then the operate permissions.
     */
    private void saveMenuAuthority(List<MenuSecondCode> menuSecondCodes, final String menuId, final String companyCode, int access,
                                   final List<MenuSecondCode> operateCodes) {
        dataRepository.submitMenuSecondCodes(menuSecondCodes, menuId, companyCode, access).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<MenuSecondCode>() {
            @Override
            public void onCompleted() {
                Logger.log("保存菜单查看权限完成...............");
                saveOperateAuthority(operateCodes, menuId, companyCode, 1);
            }

            @Override
            public void onError(Throwable e) {
                saveOperateAuthority(operateCodes, menuId, companyCode, 1);
            }

            @Override
            public void onNext(MenuSecondCode menuSecondCode) {

            }
        });

    }

    /**
     * The grid loads once the roles are in, so each menu carries its role.
     */
    private void loadChosenSecondMenus(String companyCode, String menuId) {
        if (isViewAttached()) {
            loadLocalSecondMenus(companyCode, userPreferences.getDeptId(), menuId);
        }
    }
}
