/*
 * A department entry that can travel both as Serializable and as Parcelable. The parcel
 * constructor reads name, code and sortLetters in exactly the order writeToParcel writes them. A
 * new field must therefore be added to both at the same position, or later values will shift into
 * the wrong fields.
 */
package com.jalnovia.propertycommunity.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AddressDepartment implements Serializable, Parcelable {
    public String name;
    public String code;
    private String sortLetters;

    public AddressDepartment() {
    }

    protected AddressDepartment(Parcel in) {
        name = in.readString();
        code = in.readString();
        sortLetters = in.readString();
    }

    public static final Creator<AddressDepartment> CREATOR = new Creator<AddressDepartment>() {
        @Override
        public AddressDepartment createFromParcel(Parcel in) {
            return new AddressDepartment(in);
        }

        @Override
        public AddressDepartment[] newArray(int size) {
            return new AddressDepartment[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(sortLetters);
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
