/*
 * One class serves both levels. A company fills companyCode, companyName and deptList, and each
 * department in deptList is again this type, so a department could hold its own deptList.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.util.List;

/**
 * A company with its departments in deptList. A chosen department gets its company's code and
 * name written in besides its own deptId and deptName.
 */
public class MyReportCompanyData {
    public String companyCode;
    public String companyName;
    public String deptId;
    public String deptName;
    public List<MyReportCompanyData> deptList;
}
