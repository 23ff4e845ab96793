/*
 * Drives the visitor registration screen through three calls on AppRepository: one submits a
 * registration, one loads the rooms for a company code and one loads the visit reasons. Each call
 * runs on the IO scheduler and returns on the main thread. Its result goes to one of the
 * VisitorRegistrationView show methods, and every failure goes to showError. All three calls share
 * one CompositeSubscription, which detachView clears. A VisitorRegistrationView must be attached,
 * through attachView, which calls bindView and then super.attachView, before any load starts,
 * because the request building and every callback cast getMvpView().
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.VisitorReasonData;
import com.jalnovia.propertycommunity.data.model.response.VisitorRoomData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the visitor registration screen. Every request is tracked in subscriptions so that
 * detachView can cancel it, and every callback casts getMvpView() to VisitorRegistrationView.
 */
public class AddVisitorRegistrationPresenter extends BasePresenter {
    /**
     * Set once by the injected constructor; it is the only source of the three observables used
     * below.
     */
    private final AppRepository service;
    /**
     * clear() empties this composite but leaves it usable. After detach and re-attach, new
     * requests can still be added; unsubscribe() would instead cancel each later add immediately.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Clearing cancels pending requests, so no result or error callback reaches the view after it
     * is detached.
     */
    @Override
    public void detachView() {
        super.detachView();
        subscriptions.clear();
    }

    /**
     * The factory in AddVisitorRegistrationPresenter_Factory calls this with the repository taken
     * from its provider.
     */
    @Inject
    public AddVisitorRegistrationPresenter(AppRepository service) {
        this.service = service;
    }



    /**
     * Builds the request from the view's getParams(), so a VisitorRegistrationView must be
     * attached when this is called.
     */
    public void loadRegistrations() {
        // subscribeOn moves the request onto the IO scheduler wherever it sits in the chain.
        // observeOn delivers every callback on the Android main thread so the view can be touched
        // directly.
        Subscription subscription = service.registerVisitor(RequestBuilder.buildObjectRequest(((VisitorRegistrationView) getMvpView()).getParams()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    // Reached only through onNext. In RxJava 1, Observable.subscribe wraps the
                    // subscriber, so an exception thrown here, for example from a null head, is
                    // routed to onError and shown as that exception's message.
                    public void handleResult(ObjectBaseData data) {
                        // "0" is the only success code. Writing "0".equals(...) means a null
                        // resultcode counts as failure instead of throwing.
                        if ("0".equals(data.getHead().resultcode)) {
                            ((VisitorRegistrationView) getMvpView()).showSuccess();
                        } else {
                            ((VisitorRegistrationView) getMvpView()).showError(data.getHead().errormsg);
                        }
                    }

                    // Nothing happens on completion, so a stream that completes without emitting
                    // leaves the view unchanged.
                    @Override
                    public void onCompleted() {
                    }

                    // Network failures get a fixed connection message and Retrofit HttpException
                    // (non-2xx status) gets a fixed server message. Anything else shows its own
                    // message, which may be null.
                    @Override
                    public void onError(Throwable e) {
                    // The stack trace is printed before the view is told. The order of the checks
                    // decides which fixed message wins.
                    e.printStackTrace();
                    if (e instanceof IOException) {
                        ((VisitorRegistrationView) getMvpView()).showError("连接超时，请检查网络是否连接");
                    } else if (e instanceof HttpException) {
                        ((VisitorRegistrationView) getMvpView()).showError("服务器数据错误");
                    } else {
                        ((VisitorRegistrationView) getMvpView()).showError(e.getMessage());
                    }
                }

                    // The subscriber is raw, so this cast assumes the stream emits ObjectBaseData;
                    // any other type throws ClassCastException here.
                    @Override
                    public void onNext(Object o) {
                        // Any cast failure here also ends up in onError's last branch.
                        handleResult((ObjectBaseData) o);
                    }
                });
        // Without this add, detachView could not cancel the request.
        subscriptions.add(subscription);
    }

    /**
     * Calls super.attachView, not attachView. The override below calls back into this method, so
     * calling attachView here would recurse without end.
     */
    public void bindView(VisitorRegistrationView view) {
        super.attachView(view);
    }

    /**
     * On success the view gets the room list from the response body; on a nonzero result code it
     * gets the server's errormsg.
     */
    public void loadRooms(String companyCode) {
        // The company code is passed through as given. The threading setup is the same as in
        // loadRegistrations.
        Subscription subscription = service.fetchVisitorRoom(companyCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    // For example, resultcode "0" sends getBody().getList() to showRooms, while
                    // "1" sends errormsg to showError. On success the body must be non-null.
                    public void handleRooms(BaseData<Data, VisitorRoomData> data) {
                        if ("0".equals(data.getHead().resultcode)) {
                            ((VisitorRegistrationView) getMvpView()).showRooms(data.getBody().getList());
                        } else {
                            ((VisitorRegistrationView) getMvpView()).showError(data.getHead().errormsg);
                        }
                    }

                    // As in loadRegistrations, only onNext and onError update the view.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    // Same error mapping as loadRegistrations: a connection message for
                    // IOException, a server message for HttpException, and otherwise the
                    // exception's own message.
                    e.printStackTrace();
                    if (e instanceof IOException) {
                        ((VisitorRegistrationView) getMvpView()).showError("连接超时，请检查网络是否连接");
                    } else if (e instanceof HttpException) {
                        ((VisitorRegistrationView) getMvpView()).showError("服务器数据错误");
                    } else {
                        ((VisitorRegistrationView) getMvpView()).showError(e.getMessage());
                    }
                }

                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast; the stream must emit BaseData<Data, VisitorRoomData>.
                        handleRooms((BaseData<Data, VisitorRoomData>) o);
                    }
                });
        // Tracked like the registration request, so detachView cancels it too.
        subscriptions.add(subscription);
    }

    /**
     * Any MvpView that is not a VisitorRegistrationView fails the cast here with
     * ClassCastException.
     */
    @Override
    public void attachView(MvpView view) {
        bindView((VisitorRegistrationView) view);
    }

    /**
     * Takes no parameters; success and error handling match loadRooms, with reasons in place of
     * rooms.
     */
    public void loadReasons() {
        // The reasons list does not depend on any view input, so this call does not read
        // getParams().
        Subscription subscription = service.fetchVisitorReasons()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    // Same head check as handleRooms. On success the body's list goes to
                    // showReasons.
                    public void handleReasons(BaseData<Data, VisitorReasonData> data) {
                        if ("0".equals(data.getHead().resultcode)) {
                            ((VisitorRegistrationView) getMvpView()).showReasons(data.getBody().getList());
                        } else {
                            ((VisitorRegistrationView) getMvpView()).showError(data.getHead().errormsg);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    // Same three-way error mapping as the other two requests.
                    e.printStackTrace();
                    if (e instanceof IOException) {
                        ((VisitorRegistrationView) getMvpView()).showError("连接超时，请检查网络是否连接");
                    } else if (e instanceof HttpException) {
                        ((VisitorRegistrationView) getMvpView()).showError("服务器数据错误");
                    } else {
                        ((VisitorRegistrationView) getMvpView()).showError(e.getMessage());
                    }
                }

                    @Override
                    public void onNext(Object o) {
                        // Unchecked cast; the stream must emit BaseData<Data, VisitorReasonData>.
                        handleReasons((BaseData<Data, VisitorReasonData>) o);
                    }
                });
        // The three requests can all be pending at once in the shared composite.
        subscriptions.add(subscription);
    }

}
