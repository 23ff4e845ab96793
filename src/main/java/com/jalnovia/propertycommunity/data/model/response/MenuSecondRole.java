/*
 * Groups two lists of second-level menu codes, one for menu access and one for operate access,
 * both made of MenuSecondCode entries.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.util.List;

public class MenuSecondRole {
    private List<MenuSecondCode> menuAuthorList;
    private List<MenuSecondCode> operateAuthorList;

    public List<MenuSecondCode> getMenuAuthorList() {
        return menuAuthorList;
    }

    public List<MenuSecondCode> getOperateAuthorList() {
        return operateAuthorList;
    }
}
