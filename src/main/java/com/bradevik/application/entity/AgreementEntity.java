/*
 * Holds the basic details of one agreement. Gson fills it from JSON using the keys in the
 * @SerializedName annotations, and it can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order and with
 * the same types, so any new field has to be added to both at the same position.
 */
package com.bradevik.application.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

// 合同基本信息实体
public class AgreementEntity implements Parcelable {

    /**
     * Gson matches JSON keys to these private fields through the annotation names, not through the
     * getters and setters.
     */
    @SerializedName("other_party")
    private String mOtherParty;
    @SerializedName("agreement_id")
    private String mAgreementId;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("create_time")
    private String mCreateTime;
    @SerializedName("download_url")
    private String mDownloadUrl;
    @SerializedName("viewpdf_url")
    private String mViewpdfUrl;

    /**
     * Both flags are plain ints, and an absent JSON key leaves them at 0.
     */
    @SerializedName("user_can_sign")
    private int mUserCanSign;
    @SerializedName("sign_type")
    private int mSignType;
    @SerializedName("protocol_type")
    private String protocolType;

    /**
     * Unlike the other fields, this one keeps the JSON key as its Java name, so its accessors are
     * named after it too.
     */
    @SerializedName("is_need_retrieve_best_sign_preview_url")
    private String is_need_retrieve_best_sign_preview_url;

    public String getAgreementId() {
        return mAgreementId;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public String getIs_need_retrieve_best_sign_preview_url() {
        return is_need_retrieve_best_sign_preview_url;
    }

    public String getOtherParty() {
        return mOtherParty;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public int getSignType() {
        return mSignType;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getUserCanSign() {
        return mUserCanSign;
    }

    public String getViewpdfUrl() {
        return mViewpdfUrl;
    }

    public void setAgreementId(String mAgreementId) {
        this.mAgreementId = mAgreementId;
    }

    public void setCreateTime(String mCreateTime) {
        this.mCreateTime = mCreateTime;
    }

    public void setDownloadUrl(String mDownloadUrl) {
        this.mDownloadUrl = mDownloadUrl;
    }

    public void setIs_need_retrieve_best_sign_preview_url(String value) {
        this.is_need_retrieve_best_sign_preview_url = value;
    }

    public void setOtherParty(String mOtherParty) {
        this.mOtherParty = mOtherParty;
    }

    public void setProtocolType(String value) {
        this.protocolType = value;
    }

    public void setSignType(int mSignType) {
        this.mSignType = mSignType;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setUserCanSign(int mUserCanSign) {
        this.mUserCanSign = mUserCanSign;
    }

    public void setViewpdfUrl(String mViewpdfUrl) {
        this.mViewpdfUrl = mViewpdfUrl;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the parceled fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mOtherParty);
        dest.writeString(this.mAgreementId);
        dest.writeString(this.mTitle);
        dest.writeString(this.mCreateTime);
        dest.writeString(this.mDownloadUrl);
        dest.writeString(this.mViewpdfUrl);
        dest.writeInt(this.mUserCanSign);
        dest.writeInt(this.mSignType);
        dest.writeString(this.protocolType);
        dest.writeString(this.is_need_retrieve_best_sign_preview_url);
    }

    public AgreementEntity() {
    }

    /**
     * Reads the fields back in the exact order writeToParcel wrote them. Any mismatch would shift
     * every later value into the wrong field.
     */
    public AgreementEntity(Parcel in) {
        this.mOtherParty = in.readString();
        this.mAgreementId = in.readString();
        this.mTitle = in.readString();
        this.mCreateTime = in.readString();
        this.mDownloadUrl = in.readString();
        this.mViewpdfUrl = in.readString();
        this.mUserCanSign = in.readInt();
        this.mSignType = in.readInt();
        this.protocolType = in.readString();
        this.is_need_retrieve_best_sign_preview_url = in.readString();
    }

    /**
     * Android finds this factory through the public static field named CREATOR when it rebuilds
     * the object from a Parcel.
     */
    public static final Parcelable.Creator<AgreementEntity> CREATOR = new Parcelable.Creator<AgreementEntity>() {
        @Override
        public AgreementEntity createFromParcel(Parcel source) {
            return new AgreementEntity(source);
        }

        @Override
        public AgreementEntity[] newArray(int size) {
            return new AgreementEntity[size];
        }
    };
}
