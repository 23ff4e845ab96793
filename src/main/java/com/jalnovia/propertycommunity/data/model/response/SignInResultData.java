/*
 * Read-only result of sign-in: every field is private with a getter and there are no setters or
 * constructor, so the values are only ever set from outside these methods, for example by
 * deserialization. Every field is a String, so checkStatus, signFlag, repairFlag and repairFilter
 * must be compared as text rather than as booleans or numbers.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.util.List;

/** The signed-in staff member (user row) and the companies they may switch to. */
public class SignInResultData {
    private String staffId;
    private String staffName;
    private String staffPhone;
    private String staffCode;
    private String userId;
    private String companyCode;
    private String companyName;
    private String companyLogo;
    private String headImage;
    private String deptName;
    private String deptId;
    private String checkStatus;
    private String signFlag;
    private String repairFlag;
    private String repairFilter;
    /**
     * The getter hands out this list itself, not a copy, so a caller that changes it changes this
     * object; it may be null when nothing filled it.
     */
    private List<CompanyData> companyList;

    public String getStaffId() {
        return staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getStaffPhone() {
        return staffPhone;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getSignFlag() {
        return signFlag;
    }

    public String getRepairFlag() {
        return repairFlag;
    }

    public String getRepairFilter() {
        return repairFilter;
    }

    public List<CompanyData> getCompanyList() {
        return companyList;
    }
}
