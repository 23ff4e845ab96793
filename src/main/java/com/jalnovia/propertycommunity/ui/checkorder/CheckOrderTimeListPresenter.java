/*
 * Defines the view side of the order list presenter: the presenter reads request parameters from
 * getMapParameter or getSubmitOrderParameter and reports back through a success method or
 * showError.
 */
package com.jalnovia.propertycommunity.ui.checkorder;

import android.support.v4.util.ArrayMap;

import com.jalnovia.propertycommunity.data.model.response.CheckTaskTimeListData;

import java.util.List;

import unnamed.MvpView;

public interface CheckOrderTimeListPresenter extends MvpView {

    ArrayMap<String, String> getMapParameter();

    /**
     * 请求结果的返回-非列表数据的
     */
    void success();

    /**
     * 如果是列表通过此方法返回界面
     * @param list
     */
    void success(List<CheckTaskTimeListData> list);

    /**
     * 提交参数的获取
     * @return
     */
    ArrayMap<String, String> getSubmitOrderParameter();

    void showError(String error);
}
