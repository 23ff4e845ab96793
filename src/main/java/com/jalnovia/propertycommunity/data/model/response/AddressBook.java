package com.jalnovia.propertycommunity.data.model.response;

public class AddressBook {
    public String staffName;
    private String job;
    private String deptName;
    private String pic;
    private String staffTel;
    public String code;
    private String sortLetters;

    public String getJob() {
        return job;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getPic() {
        return pic;
    }

    public String getStaffTel() {
        return staffTel;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
