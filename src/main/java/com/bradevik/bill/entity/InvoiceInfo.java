/*
 * Holds four strings of one invoice and carries them across a Parcel. The class has no setters,
 * and the public no-argument constructor leaves all four null.
 */
package com.bradevik.bill.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One invoice of a received bill (CompleteBillDetail.invoice_info_list): its title, content, status
 * text and the electronic invoice's download url.
 */
public class InvoiceInfo implements Parcelable {
    private String title;
    private String content;
    private String status_str;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getStatus_str() {
        return status_str;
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
        // Written in the order title, content, status_str, url, and the Parcel constructor must
        // read them in exactly this order because Parcel values carry no names; null strings come
        // back as null.
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.status_str);
        dest.writeString(this.url);
    }

    public InvoiceInfo() {
    }

    protected InvoiceInfo(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.status_str = in.readString();
        this.url = in.readString();
    }

    public static final Creator<InvoiceInfo> CREATOR = new Creator<InvoiceInfo>() {
        @Override
        public InvoiceInfo createFromParcel(Parcel source) {
            return new InvoiceInfo(source);
        }

        @Override
        public InvoiceInfo[] newArray(int size) {
            return new InvoiceInfo[size];
        }
    };
}
