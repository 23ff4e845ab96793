/*
 * A list row with only the jump text, set once in the constructor.
 */
package com.jalnovia.propertycommunity.data.model.response;

import unnamed.ListItem;

public class InspectionStandardJumpData implements ListItem {
    public String jumpContent;

    public InspectionStandardJumpData(String jumpContent) {
        this.jumpContent = jumpContent;
    }
}
