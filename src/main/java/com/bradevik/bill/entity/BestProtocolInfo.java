/*
 * Holds a contract id, preview, signing and web URL strings, a status string and a list of
 * BestProtocolRuleItem entries. It is Parcelable, so it can travel in an Intent or Bundle.
 * writeToParcel and the Parcel constructor exchange the fields in one fixed order, with the list
 * carried as a typed list between the fourth string and web_url.
 */
package com.bradevik.bill.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradevik.application.entity.BestProtocolRuleItem;

import java.util.List;

public class BestProtocolInfo implements  Parcelable {

    private String contract_id;
    private String preview_url;
    private String sign_url;
    private String status;
    private List<BestProtocolRuleItem> url_list;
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
        return 0;
    }

    /**
     * The order is four strings, then the typed list, then web_url. writeTypedList writes a length
     * (or -1 for a null list) followed by each element's own writeToParcel output, so
     * BestProtocolRuleItem must keep its own write and read symmetric as well.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(contract_id);
        out.writeString(preview_url);
        out.writeString(sign_url);
        out.writeString(status);
        out.writeTypedList(url_list);
        out.writeString(web_url);
    }

    public static final Creator<BestProtocolInfo> CREATOR = new Creator<BestProtocolInfo>() {

        @Override
        public BestProtocolInfo[] newArray(int size) {
            return new BestProtocolInfo[size];
        }

        @Override
        public BestProtocolInfo createFromParcel(Parcel in) {
            return new BestProtocolInfo(in);
        }
    };

    public BestProtocolInfo(Parcel in) {
        contract_id = in.readString();
        preview_url = in.readString();
        sign_url = in.readString();
        status = in.readString();
        // createTypedArrayList returns null when the writer saw a null list, so in that case
        // url_list comes back null rather than empty.
        url_list = in.createTypedArrayList(BestProtocolRuleItem.CREATOR);
        web_url = in.readString();
    }

    public BestProtocolInfo(){}

}
