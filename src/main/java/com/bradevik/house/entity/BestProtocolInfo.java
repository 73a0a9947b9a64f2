/*
 * Carries a contract id, preview, sign and web URLs, a status and a list of BestProtocolRuleItem
 * entries, and implements Android's Parcelable so it can travel in a Bundle or Intent.
 * writeToParcel writes the six fields in a fixed order, and the Parcel constructor reads them back
 * in that same order. The two must stay in step, because a Parcel stores no field names and a
 * mismatch reads values into the wrong fields.
 */
package com.bradevik.house.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 最佳租约实体信息
 */
public class BestProtocolInfo implements Parcelable {
    private String contract_id;
    private String preview_url;
    private String sign_url;
    private String status;
    private List<BestProtocolRuleItem> url_list;//规则的urls
    private String web_url;

    /**
     * The no-argument constructor leaves every field null for code that fills the object through
     * setters.
     */
    public BestProtocolInfo() {
    }

    /**
     * The reads mirror writeToParcel exactly: four Strings, then the typed list, then web_url.
     * Adding a field means adding it at the same position in both places.
     */
    public BestProtocolInfo(Parcel in) {
        contract_id = in.readString();
        preview_url = in.readString();
        sign_url = in.readString();
        status = in.readString();
        // Rebuilds each item with BestProtocolRuleItem's CREATOR. A null list written by
        // writeTypedList comes back as null, not as an empty list.
        url_list = in.createTypedArrayList(BestProtocolRuleItem.CREATOR);
        web_url = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances. newArray
     * only allocates an array of nulls of the requested size.
     */
    public static final Creator<BestProtocolInfo> CREATOR = new Creator<BestProtocolInfo>() {
        @Override
        public BestProtocolInfo createFromParcel(Parcel in) {
            return new BestProtocolInfo(in);
        }

        @Override
        public BestProtocolInfo[] newArray(int size) {
            return new BestProtocolInfo[size];
        }
    };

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

    public List<BestProtocolRuleItem> getUrl_list() {
        return url_list;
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

    public void setUrl_list(List<BestProtocolRuleItem> url_list) {
        this.url_list = url_list;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contract_id);
        dest.writeString(preview_url);
        dest.writeString(sign_url);
        dest.writeString(status);
        // writeTypedList calls each item's own writeToParcel, so it depends on
        // BestProtocolRuleItem being Parcelable.
        dest.writeTypedList(url_list);
        dest.writeString(web_url);
    }

}
