/*
 * Holds one visitor registration in public fields and can travel both as Serializable and as an
 * Android Parcelable. writeToParcel writes the fourteen strings in a fixed order, and the Parcel
 * constructor reads them back in that same order. CREATOR hands that constructor to Android's
 * unparceling.
 */
package com.jalnovia.propertycommunity.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class RegistrationInfoItemData implements Serializable, Parcelable {
    public String id;
    public String code;
    public String visitorName;
    public String gender;
    public String visitorPhone;
    public String reason;
    public String date;
    public String overtime;
    public String carNo;
    public String username;
    public String housename;
    public String phone;
    public String cellId;
    public String inoutCount;

    /**
     * Leaves every field null.
     */
    public RegistrationInfoItemData() {
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them. If visitorPhone and reason
     * were swapped in one method only, each value would land in the other's field.
     */
    protected RegistrationInfoItemData(Parcel in) {
        id = in.readString();
        code = in.readString();
        visitorName = in.readString();
        gender = in.readString();
        visitorPhone = in.readString();
        reason = in.readString();
        date = in.readString();
        overtime = in.readString();
        carNo = in.readString();
        username = in.readString();
        housename = in.readString();
        phone = in.readString();
        cellId = in.readString();
        inoutCount = in.readString();
    }

    /**
     * Android looks this field up by name to rebuild objects from a Parcel. newArray only
     * allocates an empty array of the given size.
     */
    public static final Creator<RegistrationInfoItemData> CREATOR = new Creator<RegistrationInfoItemData>() {
        @Override
        public RegistrationInfoItemData createFromParcel(Parcel in) {
            return new RegistrationInfoItemData(in);
        }

        @Override
        public RegistrationInfoItemData[] newArray(int size) {
            return new RegistrationInfoItemData[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 tells Android that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(code);
        dest.writeString(visitorName);
        dest.writeString(gender);
        dest.writeString(visitorPhone);
        dest.writeString(reason);
        dest.writeString(date);
        dest.writeString(overtime);
        dest.writeString(carNo);
        dest.writeString(username);
        dest.writeString(housename);
        dest.writeString(phone);
        dest.writeString(cellId);
        dest.writeString(inoutCount);
    }
}
