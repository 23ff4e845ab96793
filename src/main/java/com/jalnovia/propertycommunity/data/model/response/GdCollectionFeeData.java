/*
 * Holds the work-hour collections as a public list and the fee items behind a getter.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.util.List;

public class GdCollectionFeeData {
    public List<GdHourListData> collections;
    private List<GdFeeListData> feeItems;

    public List<GdFeeListData> getFeeItems() {
        return feeItems;
    }
}
