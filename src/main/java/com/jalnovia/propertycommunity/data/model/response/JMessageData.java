/*
 * Every field except id has a setter, so callers can fill a message field by field while id can
 * only be read. All values, including date and isCheck, are strings, so no date format or flag
 * value is enforced here.
 */
package com.jalnovia.propertycommunity.data.model.response;

/** A push message (jmessage row). */
public class JMessageData {
    private String id;
    private String jpushId;
    private String staffId;
    private String date;
    private String content;
    private String messageType;
    /**
     * A string rather than a boolean, so its accepted values are set by whoever writes it.
     */
    private String isCheck;

    public String getId() {
        return id;
    }

    public String getJpushId() {
        return jpushId;
    }

    public void setJpushId(String jpushId) {
        this.jpushId = jpushId;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }
}
