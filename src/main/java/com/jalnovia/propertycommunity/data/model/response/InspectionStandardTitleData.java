/*
 * A list row holding one title string, set in the constructor.
 */
package com.jalnovia.propertycommunity.data.model.response;

import unnamed.ListItem;

public class InspectionStandardTitleData implements ListItem {
    public String title;

    public InspectionStandardTitleData(String title) {
        this.title = title;
    }
}
