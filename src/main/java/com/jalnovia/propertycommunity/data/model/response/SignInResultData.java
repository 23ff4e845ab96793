package com.jalnovia.propertycommunity.data.model.response;

public class SignInResultData {
    private String companyCode;
    private String staffId;
    private String checkStatus;
    private String signFlag;
    private String repairFlag;
    private String repairFilter;
    private String companyList;
    private String staffCode;
    private String companyName;
    private String headImage;
    private String deptName;
    private String deptId;

    public String getCompanyCode() {
        return companyCode;
    }

    public String getStaffId() {
        return staffId;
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

    public String getCompanyList() {
        return companyList;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public String getCompanyName() {
        return companyName;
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
}
