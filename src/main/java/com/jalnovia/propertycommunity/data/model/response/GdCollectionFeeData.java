package com.jalnovia.propertycommunity.data.model.response;

public class GdCollectionFeeData {
    public String collections;
    private String feeItems;

    public String getFeeItems() {
        return feeItems;
    }
}
