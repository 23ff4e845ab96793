/*
 * A list row holding one subtitle string, set in the constructor.
 */
package com.jalnovia.propertycommunity.data.model.response;

import unnamed.ListItem;

public class InspectionStandardSubTitleData implements ListItem {
    public String title;

    public InspectionStandardSubTitleData(String title) {
        this.title = title;
    }
}
