/*
 * Read-only set of a code, a repair id, a post id, and apply and in-out counts. The counts are
 * Strings, so any arithmetic needs parsing first.
 */
package com.jalnovia.propertycommunity.data.model.response;

public class ObjetData {
    private String code;
    private String repairid;
    private String postId;
    private String applyCount;
    private String inoutCount;

    public String getCode() {
        return code;
    }

    public String getRepairid() {
        return repairid;
    }

    public String getPostId() {
        return postId;
    }

    public String getApplyCount() {
        return applyCount;
    }

    public String getInoutCount() {
        return inoutCount;
    }
}
