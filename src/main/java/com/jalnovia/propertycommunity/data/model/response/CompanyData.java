package com.jalnovia.propertycommunity.data.model.response;

public class CompanyData {
    public String companyName;
    private String companyCode;

    public String getCompanyCode() {
        return companyCode;
    }
}
