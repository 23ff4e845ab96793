package com.jalnovia.propertycommunity.data.model.response;

public class AddressDepartment {
    public String name;
    private String sortLetters;
    public String code;

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
