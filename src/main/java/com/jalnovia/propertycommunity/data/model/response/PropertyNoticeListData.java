package com.jalnovia.propertycommunity.data.model.response;

public class PropertyNoticeListData {
    private String state;
    private String announcementUrl;
    private String announcementId;
    private String noticeType;
    private String announcementTitle;
    private String createTime;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAnnouncementUrl() {
        return announcementUrl;
    }

    public void setAnnouncementUrl(String announcementUrl) {
        this.announcementUrl = announcementUrl;
    }

    public String getAnnouncementId() {
        return announcementId;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getAnnouncementTitle() {
        return announcementTitle;
    }

    public String getCreateTime() {
        return createTime;
    }
}
