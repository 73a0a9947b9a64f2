/*
 * Carries the e-sign data that AgreementPreviewActivity uses. preview_url is loaded into the
 * WebView, sign_url is opened from the sign button, and url_list becomes the row of protocol
 * links. It is Parcelable so it can travel in a Bundle as the activity's "data" argument.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.bradevik.application.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BestProtocolInfo implements Parcelable {

    private String contract_id;
    private String preview_url;
    private String sign_url;
    private String status;
    /**
     * This can be null; the activity checks it with AppUtils.isListNotEmpty before building links.
     */
    private List<BestProtocolRuleItem> url_list;
    private String web_url;

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public String getPreview_url() {
        return preview_url;
    }

    public void setPreview_url(String preview_url) {
        this.preview_url = preview_url;
    }

    public String getSign_url() {
        return sign_url;
    }

    public void setSign_url(String sign_url) {
        this.sign_url = sign_url;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<BestProtocolRuleItem> getUrl_list() {
        return url_list;
    }

    public void setUrl_list(List<BestProtocolRuleItem> url_list) {
        this.url_list = url_list;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contract_id);
        dest.writeString(this.preview_url);
        dest.writeString(this.sign_url);
        dest.writeString(this.status);
        // writeTypedList writes a null marker for a null list, and createTypedArrayList turns that
        // marker back into null, so a missing list survives the round trip.
        dest.writeTypedList(this.url_list);
        dest.writeString(this.web_url);
    }

    public BestProtocolInfo() {
    }

    /**
     * Reads in the order writeToParcel wrote: four strings, the typed list, then web_url.
     */
    public BestProtocolInfo(Parcel in) {
        this.contract_id = in.readString();
        this.preview_url = in.readString();
        this.sign_url = in.readString();
        this.status = in.readString();
        // Rebuilding the list depends on BestProtocolRuleItem's own CREATOR to recreate each
        // element.
        this.url_list = in.createTypedArrayList(BestProtocolRuleItem.CREATOR);
        this.web_url = in.readString();
    }

    public static final Parcelable.Creator<BestProtocolInfo> CREATOR = new Parcelable.Creator<BestProtocolInfo>() {
        @Override
        public BestProtocolInfo createFromParcel(Parcel source) {
            return new BestProtocolInfo(source);
        }

        @Override
        public BestProtocolInfo[] newArray(int size) {
            return new BestProtocolInfo[size];
        }
    };
}
