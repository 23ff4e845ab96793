package com.jalnovia.propertycommunity.ui.addressbook;

/**
 * 类描述：通讯录类型
 */
public enum AddressTypeEnum {
    /**
     * This selects what tapping a search result does. NORMALPAGE and NORMAL both open the contact
     * detail page.
     */
    NORMALPAGE,
    NORMAL,
    QUALITY_RECTIFY, //品质整改
    REPORT, //报修
    REPORT_TURN,//报修转派
    GD_TRANSFER,//工单-转派
    GD_ASSIGN,  //工单-指定
    DEVICES //设备
}
