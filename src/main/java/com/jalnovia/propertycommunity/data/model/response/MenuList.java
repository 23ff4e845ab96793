package com.jalnovia.propertycommunity.data.model.response;

public class MenuList {
    private String firstMenuName;
    private String menuTitle;
    private String menuIcon;

    public String getFirstMenuName() {
        return firstMenuName;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public String getMenuIcon() {
        return menuIcon;
    }
}
