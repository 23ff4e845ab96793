/*
 * Holds one second-level menu entry as read-only values. Every field is private with a getter and
 * no setter, so values arrive only from inside the class or through reflection, and a caller
 * cannot change an entry it receives.
 */
package com.jalnovia.propertycommunity.data.model.response;

/** A second-level menu (menusecond row); roleCheck is empty when the staff may not open it. */
public class MenuSecond {
    private String secondMenuCode;
    private String firstMenuId;
    private String secondMenuName;
    /**
     * The sort key is text, so "10" sorts before "9" unless the caller parses it to a number
     * first.
     */
    private String menuSort;
    private String targetType;
    private String targetUrl;
    private String menuIcon;
    private String roleCheck;

    public String getSecondMenuCode() {
        return secondMenuCode;
    }

    public String getFirstMenuId() {
        return firstMenuId;
    }

    public String getSecondMenuName() {
        return secondMenuName;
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

    public String getRoleCheck() {
        return roleCheck;
    }
}
