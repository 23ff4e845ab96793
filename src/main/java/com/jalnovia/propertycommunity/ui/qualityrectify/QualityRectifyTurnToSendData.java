/*
 * Serializable holder for a staff code and a reason. It is built either empty and filled through
 * the setters, or in one step through the two-argument constructor, and toString prints both
 * fields.
 */
package com.jalnovia.propertycommunity.ui.qualityrectify;

import java.io.Serializable;

public class QualityRectifyTurnToSendData implements Serializable {

    /**
     * Both fields start null when the no-argument constructor is used.
     */
    private String staffCode;

    private String reason;

    public QualityRectifyTurnToSendData(){
        super();
    }

    public QualityRectifyTurnToSendData(String staffCode, String reason) {
        this.staffCode = staffCode;
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    @Override
    public String toString() {
        return "QualityRectifyTurnToSendData{" +
                "staffCode='" + staffCode + '\'' +
                ", reason='" + reason + '\'' +
                '}';
    }
}
