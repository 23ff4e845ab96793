/*
 * Read-only log entry of a rectify task: its state, reason, operation and time, each a String. It
 * is Serializable because QualityRectifyData holds a list of these.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.io.Serializable;

/** A state change of a rectify task (qualityrectifylog row). */
public class QualityRectifyLogData implements Serializable {
    private String state;
    private String reason;
    private String operation;
    private String time;

    public String getState() {
        return state;
    }

    public String getReason() {
        return reason;
    }

    public String getOperation() {
        return operation;
    }

    public String getTime() {
        return time;
    }
}
