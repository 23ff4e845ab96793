package com.jalnovia.propertycommunity.ui.base;

import unnamed.MvpView;

/**
 * Base presenter that provides attachView() and detachView() and keeps a reference to the view
 * that can be accessed from the children classes by calling getMvpView().
 */
public class BasePresenter<T extends MvpView> {

    private T mBaseView;

    public void attachView(T mvpView) {
        mBaseView = mvpView;
    }

    /**
     * Throws BaseViewNotAttachedException when no view is attached. Call this before relying on
     * getMvpView().
     */
    public void checkViewAttached() {
        if (!isViewAttached()) {
            throw new BaseViewNotAttachedException();
        }
    }

    public void detachView() {
        mBaseView = null;
    }

    /**
     * Returns null before attachView() and after detachView().
     */
    public T getMvpView() {
        return mBaseView;
    }

    public boolean isViewAttached() {
        return mBaseView != null;
    }

    public static class BaseViewNotAttachedException extends RuntimeException {
        public BaseViewNotAttachedException() {
            super("Please call Presenter.attachView(BaseView) before requesting data to the Presenter");
        }
    }
}
