/*
 * Holds a single notice URL, readable only through its getter.
 */
package com.jalnovia.propertycommunity.data.model.response;

public class PropertyNoticeData {
    private String announcementUrl;

    public String getAnnouncementUrl() {
        return announcementUrl;
    }
}
