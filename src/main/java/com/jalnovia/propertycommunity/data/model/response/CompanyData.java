/*
 * A company with a public name and a code readable only through its getter.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.io.Serializable;

public class CompanyData implements Serializable {
    public String companyName;
    private String companyCode;

    public String getCompanyCode() {
        return companyCode;
    }
}
