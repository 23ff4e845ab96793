package com.jalnovia.propertycommunity.data.model.response;

public class MenuSecondRole {
    private String menuAuthorList;
    private String operateAuthorList;

    public String getMenuAuthorList() {
        return menuAuthorList;
    }

    public String getOperateAuthorList() {
        return operateAuthorList;
    }
}
