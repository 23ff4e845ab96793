/*
 * Wraps a single allowed second-level menu code, readable only through its getter.
 */
package com.jalnovia.propertycommunity.data.model.response;

/** A second-level menu code the staff is allowed (menusecondrole row). */
public class MenuSecondCode {
    private String menuSecondCode;

    public String getMenuSecondCode() {
        return menuSecondCode;
    }
}
