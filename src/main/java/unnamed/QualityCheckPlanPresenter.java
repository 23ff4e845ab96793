/*
 * Loads the quality-check plan list through the repository for a bound QualityCheckPlanView, with
 * at most one request live at a time. loadPlans replaces any earlier request and detachView
 * cancels the current one. Failures reach the view as a message.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.QualityCheckPlanData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 品质核查计划 Presenter: loads the quality-check plans of the signed-in staff member.
 */
public class QualityCheckPlanPresenter extends BasePresenter<QualityCheckPlanView> {

    /**
     * Set by the members injector after the constructor has run, so both are still null inside the
     * constructor.
     */
    @Inject
    AppPreferences session;
    @Inject
    AppDependency store;

    private final AppRepository api;
    private Subscription planSubscription;

    @Inject
    public QualityCheckPlanPresenter(AppRepository api) {
        this.api = api;
    }

    public void loadPlans(ObjectBaseData baseData) {
        checkViewAttached();
        // Unsubscribing the earlier request means that when loadPlans is called twice quickly,
        // only the second result reaches the view.
        if (planSubscription != null) {
            planSubscription.unsubscribe();
        }
        planSubscription = api.fetchQualityCheckPlanList(baseData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, QualityCheckPlanData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // IOException gets a fixed network-connection message and HttpException a
                        // fixed server-data message. Anything else shows the exception's own
                        // message, which may be null.
                        if (e instanceof IOException) {
                            getMvpView().showMessage("网络错误请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getMvpView().showMessage("服务器数据错误");
                        } else {
                            getMvpView().showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<Data, QualityCheckPlanData> baseData) {
                        getMvpView().showPlans(baseData.getBody().getList());
                    }
                });
    }

    @Override
    public void detachView() {
        super.detachView();
        // The field is not cleared, so a later loadPlans unsubscribes it again. A second
        // unsubscribe of an RxJava Subscription has no effect.
        if (planSubscription != null) {
            planSubscription.unsubscribe();
        }
    }
}
