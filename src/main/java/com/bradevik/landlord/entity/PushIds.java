/*
 * Carries an id, an ious_type string and a url. It is Parcelable, so it can be packed into a
 * Parcel and rebuilt in another component.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PushIds implements Parcelable{

    private String id;
    private String ious_type;
    private String url;

    public PushIds() {
    }



    public String getId() {
        return id;
    }

    public String getIous_type() {
        return ious_type;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIous_type(String ious_type) {
        this.ious_type = ious_type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, ious_type and url in that order. The Parcel constructor below must read them in
     * exactly the same order, or the values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.ious_type);
        parcel.writeString(this.url);
    }

    public static final Parcelable.Creator<PushIds> CREATOR = new Parcelable.Creator<PushIds>() {
        @Override
        public PushIds createFromParcel(Parcel in) {
            return new PushIds(in);
        }

        @Override
        public PushIds[] newArray(int size) {
            return new PushIds[size];
        }
    };

    /**
     * Used by CREATOR; strings that were null when written come back as null.
     */
    public PushIds(Parcel in){
        this.id = in.readString();
        this.ious_type = in.readString();
        this.url = in.readString();
    }
}
