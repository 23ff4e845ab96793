/*
 * One community of a company, with its cell id, company and community codes, name and picture. It
 * is Serializable, and sortLetters is the only field with a setter, so it is the one value the
 * client fills after loading.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.io.Serializable;

public class CellInfoByCompanyData implements Serializable {
    private String cellId;
    private String companyCode;
    private String communityCode;
    private String communityName;
    private String pic;
    private String sortLetters;

    public String getCellId() {
        return cellId;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCommunityCode() {
        return communityCode;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getPic() {
        return pic;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
