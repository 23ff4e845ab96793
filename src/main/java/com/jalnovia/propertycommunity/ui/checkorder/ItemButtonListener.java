/*
 * Both methods take the same three identifiers of the tapped row; only which method is called
 * tells the decision apart.
 */
package com.jalnovia.propertycommunity.ui.checkorder;

/**
 * Pass and reject buttons of a row in the pending-audit list.
 */
public interface ItemButtonListener {
    void submitPassed(String checkId, String businessId, String businessType);

    void submitReject(String checkId, String businessId, String businessType);
}
