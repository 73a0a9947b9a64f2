/*
 * Holds a rule's name and URL, and carries them through a Parcel.
 */
package com.bradevik.application.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One rule document of an agreement (BestProtocolInfo.url_list): its name and the page that shows
 * it.
 */
public class BestProtocolRuleItem implements Parcelable {

    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name is written first, then the url. The Parcel constructor reads them back in the
        // same order, so the two methods must change together.
        dest.writeString(this.name);
        dest.writeString(this.url);
    }

    public BestProtocolRuleItem() {
    }

    protected BestProtocolRuleItem(Parcel in) {
        this.name = in.readString();
        this.url = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild the object from a Parcel and to size
     * arrays of it.
     */
    public static final Parcelable.Creator<BestProtocolRuleItem> CREATOR = new Parcelable.Creator<BestProtocolRuleItem>() {
        @Override
        public BestProtocolRuleItem createFromParcel(Parcel source) {
            return new BestProtocolRuleItem(source);
        }

        @Override
        public BestProtocolRuleItem[] newArray(int size) {
            return new BestProtocolRuleItem[size];
        }
    };
}
