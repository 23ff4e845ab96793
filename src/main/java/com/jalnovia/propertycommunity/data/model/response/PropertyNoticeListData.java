package com.jalnovia.propertycommunity.data.model.response;

/** A property notice (propertynotice row). */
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
}
