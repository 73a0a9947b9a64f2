/*
 * Carries a contract's id, status and three URLs as strings, and can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor form a pair that must stay
 * in the same field order. The no-arg constructor and setters let code build an instance by hand.
 */
package com.bradevik.vipcenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BestProtocolInfo implements Parcelable {

    /**
     * Android finds this field by the name CREATOR when unparcelling, and it rebuilds each object
     * through the Parcel constructor.
     */
    public static final Creator<BestProtocolInfo> CREATOR = new Creator<BestProtocolInfo>() {
        @Override
        public BestProtocolInfo createFromParcel(Parcel source) {
            return new BestProtocolInfo(source);
        }

        @Override
        public BestProtocolInfo[] newArray(int size) {
            return new BestProtocolInfo[size];
        }
    };

    private String contract_id;
    private String preview_url;
    private String sign_url;
    private String status;
    private String web_url;

    public String getContract_id() {
        return contract_id;
    }

    public String getPreview_url() {
        return preview_url;
    }

    public String getSign_url() {
        return sign_url;
    }

    public String getStatus() {
        return status;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public void setPreview_url(String preview_url) {
        this.preview_url = preview_url;
    }

    public void setSign_url(String sign_url) {
        this.sign_url = sign_url;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    @Override
    public int describeContents() {
        // 0 says that no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor. If one side alone
        // is reordered, preview_url could land in sign_url.
        dest.writeString(this.contract_id);
        dest.writeString(this.preview_url);
        dest.writeString(this.sign_url);
        dest.writeString(this.status);
        dest.writeString(this.web_url);
    }

    public BestProtocolInfo() {
    }

    /**
     * Reads in the order writeToParcel writes, and a null written by writeString reads back as
     * null.
     */
    public BestProtocolInfo(Parcel in) {
        this.contract_id = in.readString();
        this.preview_url = in.readString();
        this.sign_url = in.readString();
        this.status = in.readString();
        this.web_url = in.readString();
    }
}
