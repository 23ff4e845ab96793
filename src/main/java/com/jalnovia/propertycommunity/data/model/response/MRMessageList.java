/*
 * A message with a url, creation time and content that can be passed in a Bundle or Intent as a
 * Parcelable, with fields only readable once built. writeToParcel and the parcel constructor must
 * keep the same field order, url, createTime, content, or values land in the wrong field after a
 * round trip.
 */
package com.jalnovia.propertycommunity.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class MRMessageList implements Parcelable {
    private String url;
    private String createTime;
    private String content;

    public MRMessageList() {
    }

    protected MRMessageList(Parcel in) {
        url = in.readString();
        createTime = in.readString();
        content = in.readString();
    }

    public static final Creator<MRMessageList> CREATOR = new Creator<MRMessageList>() {
        @Override
        public MRMessageList createFromParcel(Parcel in) {
            return new MRMessageList(in);
        }

        @Override
        public MRMessageList[] newArray(int size) {
            return new MRMessageList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(createTime);
        dest.writeString(content);
    }

    public String getUrl() {
        return url;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
