/*
 * A single callback that carries the identifiers of the passed-list row whose button was tapped.
 */
package com.jalnovia.propertycommunity.ui.checkorder;

/**
 * The unhang (解挂) button of a row in the passed list.
 */
public interface PassedItemButtonListener {
    void submitJieGua(String checkId, String businessId, String businessType);
}
