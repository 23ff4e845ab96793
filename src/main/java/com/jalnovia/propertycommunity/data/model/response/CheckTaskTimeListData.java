/*
 * One check entry with its business id and type, titles, applicant name, apply time and repair
 * state, all public strings.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.io.Serializable;

public class CheckTaskTimeListData implements Serializable {
    public String checkId;
    public String businessId;
    public String businessType;
    public String title;
    public String mainTitle;
    public String applyName;
    public String applyTime;
    public String repairState;
}
