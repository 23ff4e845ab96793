/*
 * One staff entry of the address book: name, code, job, department, picture and phone. sortLetters
 * is the only field with a setter, so it is the one value the client fills after loading.
 * staffName and code are also public fields.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.io.Serializable;

public class AddressBook implements Serializable {
    public String staffName;
    public String code;
    private String job;
    private String deptName;
    private String pic;
    private String staffTel;
    private String sortLetters;

    public String getStaffName() {
        return staffName;
    }

    public String getCode() {
        return code;
    }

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
