/*
 * Public mutable pair of a picture id and its URL.
 */
package com.jalnovia.propertycommunity.data.model.response;

public class MyReportCommitPictureData {
    public String picId;
    public String picUrl;
}
