package com.jalnovia.propertycommunity.data.model.response;

public class CellInfoByCompanyData {
    private String sortLetters;
    private String pic;
    private String communityName;
    private String companyCode;
    private String cellId;
    private String communityCode;

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getPic() {
        return pic;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCellId() {
        return cellId;
    }

    public String getCommunityCode() {
        return communityCode;
    }
}
