/*
 * Wraps the company list, and getCompanyList returns null if the list was never filled.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.io.Serializable;
import java.util.List;

public class CompanyListData implements Serializable {
    private List<CompanyData> companyList;

    public List<CompanyData> getCompanyList() {
        return companyList;
    }
}
