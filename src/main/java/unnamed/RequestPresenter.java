/*
 * Subclasses pass a repository Observable and a result callback to request, and the callback
 * usually unwraps the response with checked, listOf or dataOf. RxJava routes any exception thrown
 * inside that callback to the same error callback, and so to showError; this includes the
 * IllegalStateException from checked. Every request is held in one CompositeSubscription, which
 * detachView empties.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The shared request handling of the meter-reading and house-inspection presenters: a request runs
 * on the io scheduler, its result reaches the view on the main thread, and detachView cancels all
 * running requests.
 */
public abstract class RequestPresenter<V extends RequestView> extends BasePresenter<V> {

    /**
     * Holds every running request. clear() unsubscribes them all and leaves the composite usable,
     * so requests made after a later attach are still tracked.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    protected <T> void request(Observable<T> observable, Action1<T> onResult) {
        // The view check runs before subscribing, so no network work starts when the check fails.
        checkViewAttached();
        // subscribeOn moves the request onto the io scheduler and observeOn delivers the result
        // and errors on the main thread, where the view may be touched.
        subscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResult, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // IOException means no response arrived, and HttpException means a non-2xx
                        // status. Anything else, such as a failed checked call inside onResult,
                        // shows its own message.
                        if (e instanceof IOException) {
                            getMvpView().showError("网络错误请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getMvpView().showError("服务器数据错误");
                        } else {
                            getMvpView().showError(e.getMessage());
                        }
                    }
                }));
    }

    /** Fails with the server's errormsg unless the result code is "0". */
    protected static <R extends BaseData<?, ?>> R checked(R result) {
        // A null resultcode also fails, because "0".equals(null) is false. For example, resultcode
        // "3" throws with that response's errormsg as the message.
        if (!"0".equals(result.getHead().resultcode)) {
            throw new IllegalStateException(result.getHead().errormsg);
        }
        return result;
    }

    protected static <T> List<T> listOf(BaseData<?, T> result) {
        // The view never gets null: a null body and a null list both become a new empty list.
        List<T> list = checked(result).getBody() == null ? null : result.getBody().getList();
        return list == null ? new ArrayList<T>() : list;
    }

    protected static <T> T dataOf(BaseData<T, ?> result) {
        // Unlike listOf, a null body yields null, so the view must accept null.
        return checked(result).getBody() == null ? null : result.getBody().getData();
    }

    @Override
    public void detachView() {
        super.detachView();
        // The view is dropped first, then the pending requests are cancelled, so no late result
        // arrives without a view.
        subscriptions.clear();
    }
}
