package com.jalnovia.propertycommunity.data.model.response;

public class CompanyListData {
    private String companyList;

    public String getCompanyList() {
        return companyList;
    }
}
