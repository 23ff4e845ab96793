package com.jalnovia.propertycommunity.data.model.response;

public class MenuSecond {
    private String menuIcon;
    private String secondMenuName;
    private String roleCheck;

    public String getMenuIcon() {
        return menuIcon;
    }

    public String getSecondMenuName() {
        return secondMenuName;
    }

    public String getRoleCheck() {
        return roleCheck;
    }
}
