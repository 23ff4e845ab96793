/*
 * Holds a notice's id, URL, title, creation time, state and type. URL, state and type can change
 * after creation, while id, title and time cannot. Equality and hashing use only announcementId,
 * so two rows with the same id count as one element in a set even when their titles differ.
 */
package com.jalnovia.propertycommunity.data.model.response;

/** A property notice (propertynotice row); announcementId is its identity. */
public class PropertyNoticeListData {
    private String announcementId;
    private String announcementUrl;
    private String announcementTitle;
    private String createTime;
    private String state;
    private String noticeType;

    public String getAnnouncementId() {
        return announcementId;
    }

    public String getAnnouncementUrl() {
        return announcementUrl;
    }

    public void setAnnouncementUrl(String announcementUrl) {
        this.announcementUrl = announcementUrl;
    }

    public String getAnnouncementTitle() {
        return announcementTitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    /**
     * A null id matches only the same object, so two distinct notices that both have null ids are
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof PropertyNoticeListData && announcementId != null
                && announcementId.equals(((PropertyNoticeListData) o).announcementId);
    }

    /**
     * A null id gives 0. This stays consistent with equals, because null-id objects equal only
     * themselves.
     */
    @Override
    public int hashCode() {
        return announcementId == null ? 0 : announcementId.hashCode();
    }
}
