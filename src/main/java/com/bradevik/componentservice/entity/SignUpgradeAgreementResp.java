/*
 * Carries a sign-upgrade agreement response. Gson fills the fields from JSON, and Parcelable lets
 * the object pass through a Parcel. writeToParcel and the Parcel constructor share one order: four
 * strings, two ints, then the URL list. The nested UrlListResp is its own type, separate from
 * SignDiscountResp.UrlListResp even though both have the same two fields and the same parcel
 * layout, so their CREATORs are not interchangeable.
 */
package com.bradevik.componentservice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SignUpgradeAgreementResp implements Parcelable {
    @SerializedName("contract_id")
    private String contractId;
    @SerializedName("text_content")
    private String textContent;
    @SerializedName("sign_url")
    private String signUrl;
    @SerializedName("is_auth")
    private int isAuth;
    @SerializedName("status")
    private int status;
    @SerializedName("preview_url")
    private String previewUrl;
    /**
     * Declared as ArrayList rather than List, which matches the ArrayList that
     * createTypedArrayList returns in the Parcel constructor.
     */
    @SerializedName("url_list")
    private ArrayList<UrlListResp> urlList;

    /**
     * Lets Gson create the object before setting fields. Missing keys leave isAuth and status at 0
     * and the strings and list at null.
     */
    public SignUpgradeAgreementResp() {}

    public String getContractId() {
        return contractId;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getTextContent() {
        return textContent;
    }

    public ArrayList<UrlListResp> getUrlList() {
        return urlList;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public void setUrlList(ArrayList<UrlListResp> urlList) {
        this.urlList = urlList;
    }

    /**
     * Name and URL pair for this response. Unlike its counterpart in SignDiscountResp, it is not
     * final, and it is parcelled as name then url.
     */
    public static class UrlListResp implements Parcelable {
        @SerializedName("name")
        private String name;
        @SerializedName("url")
        private String url;

        public UrlListResp() {}

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public void setName(String name) {
            this.name = name;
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
            dest.writeString(this.name);
            dest.writeString(this.url);
        }

        public UrlListResp(Parcel in) {
            this.name = in.readString();
            this.url = in.readString();
        }

        public static final Creator<UrlListResp> CREATOR = new Creator<UrlListResp>() {
            @Override
            public UrlListResp createFromParcel(Parcel source) {
                return new UrlListResp(source);
            }

            @Override
            public UrlListResp[] newArray(int size) {
                return new UrlListResp[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contractId);
        dest.writeString(this.textContent);
        dest.writeString(this.signUrl);
        dest.writeString(this.previewUrl);
        dest.writeInt(this.isAuth);
        dest.writeInt(this.status);
        dest.writeTypedList(this.urlList);
    }

    /**
     * Must read in exactly the order writeToParcel wrote. Reading status before isAuth, for
     * instance, would swap the two ints without any error.
     */
    public SignUpgradeAgreementResp(Parcel in) {
        this.contractId = in.readString();
        this.textContent = in.readString();
        this.signUrl = in.readString();
        this.previewUrl = in.readString();
        this.isAuth = in.readInt();
        this.status = in.readInt();
        this.urlList = in.createTypedArrayList(UrlListResp.CREATOR);
    }

    public static final Creator<SignUpgradeAgreementResp> CREATOR = new Creator<SignUpgradeAgreementResp>() {
        @Override
        public SignUpgradeAgreementResp createFromParcel(Parcel source) {
            return new SignUpgradeAgreementResp(source);
        }

        @Override
        public SignUpgradeAgreementResp[] newArray(int size) {
            return new SignUpgradeAgreementResp[size];
        }
    };
}
