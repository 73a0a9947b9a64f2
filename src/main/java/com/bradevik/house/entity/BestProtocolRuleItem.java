/*
 * Holds the name and link of one rule document and carries both across a Parcel. The public
 * no-argument constructor leaves them null, and the class has no setters.
 */
package com.bradevik.house.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One rule document of a best-lease agreement (an entry of url_list): its name and link.
 */
public class BestProtocolRuleItem implements Parcelable {
    private String name;
    private String url;

    public BestProtocolRuleItem() {
    }

    protected BestProtocolRuleItem(Parcel in) {
        name = in.readString();
        url = in.readString();
    }

    public static final Creator<BestProtocolRuleItem> CREATOR = new Creator<BestProtocolRuleItem>() {
        @Override
        public BestProtocolRuleItem createFromParcel(Parcel in) {
            return new BestProtocolRuleItem(in);
        }

        @Override
        public BestProtocolRuleItem[] newArray(int size) {
            return new BestProtocolRuleItem[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name is written before the url, matching the Parcel constructor's reads; swapping
        // either side alone would swap the two values.
        dest.writeString(name);
        dest.writeString(url);
    }
}
