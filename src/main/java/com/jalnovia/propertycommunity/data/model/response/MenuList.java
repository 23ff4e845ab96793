/*
 * One top-level menu entry with its id, name, title, sort value, target type and url, icon and its
 * second-level menus. menuSort is a string, so compared as text 10 sorts before 9, and callers
 * must convert it to order numerically.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.util.List;

/** A first-level menu (menufirst row) with its second-level menus. */
public class MenuList {
    private String firstMenuId;
    private String firstMenuName;
    private String menuTitle;
    private String menuSort;
    private String targetType;
    private String targetUrl;
    private String menuIcon;
    private List<MenuSecond> secondMenuList;

    public String getFirstMenuId() {
        return firstMenuId;
    }

    public String getFirstMenuName() {
        return firstMenuName;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public String getMenuSort() {
        return menuSort;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getMenuIcon() {
        return menuIcon;
    }

    public List<MenuSecond> getSecondMenuList() {
        return secondMenuList;
    }
}
