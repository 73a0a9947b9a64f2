/*
 * Holds the login response that Gson builds from JSON keys such as land_user_id and token, and
 * lets it pass between Android components as a Parcelable. All thirteen fields are strings. Gson
 * maps each one through its SerializedName key, and the Parcel constructor rebuilds them in the
 * same sequence that writeToParcel emits them. Nothing here validates or derives values: the
 * getters and setters just expose the stored fields.
 */
package com.bradevik.basic.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LoginEntity implements Parcelable {
    @SerializedName("land_user_id")
    private String landUserId;
    @SerializedName("land_user_mobile")
    private String landUserMobile;
    @SerializedName("land_user_name")
    private String landUserName;
    @SerializedName("land_address_book")
    private String landAddressBook;
    @SerializedName("head_portrait")
    private String headPortrait;

    @SerializedName("ut")
    private String ut;

    @SerializedName("kefu_phone")
    private String kefuPhone;

    @SerializedName("token")
    private String token;

    @SerializedName("co_id")
    private String coId;
    @SerializedName("co_name")
    private String coName;
    @SerializedName("ag_level")
    private String agLevel;
    /**
     * Held as a String, so whatever value the server sends is kept as text and no boolean parsing
     * happens here.
     */
    @SerializedName("is_oper")
    private String isOper;
    @SerializedName("bill_url")
    private String billUrl;


    public String getAgLevel() {
        return agLevel;
    }

    public String getBillUrl() {
        return billUrl;
    }

    public String getCoId() {
        return coId;
    }

    public String getCoName() {
        return coName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getIsOper() {
        return isOper;
    }

    public String getKefuPhone() {
        return kefuPhone;
    }

    public String getLandAddressBook() {
        return landAddressBook;
    }

    public String getLandUserId() {
        return landUserId;
    }

    public String getLandUserMobile() {
        return landUserMobile;
    }

    public String getLandUserName() {
        return landUserName;
    }

    public String getToken() {
        return token;
    }

    public String getUt() {
        return ut;
    }

    public void setAgLevel(String agLevel) {
        this.agLevel = agLevel;
    }

    public void setBillUrl(String billUrl) {
        this.billUrl = billUrl;
    }

    public void setCoId(String coId) {
        this.coId = coId;
    }

    public void setCoName(String coName) {
        this.coName = coName;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setIsOper(String isOper) {
        this.isOper = isOper;
    }

    public void setKefuPhone(String kefuPhone) {
        this.kefuPhone = kefuPhone;
    }

    public void setLandAddressBook(String landAddressBook) {
        this.landAddressBook = landAddressBook;
    }

    public void setLandUserId(String landUserId) {
        this.landUserId = landUserId;
    }

    public void setLandUserMobile(String landUserMobile) {
        this.landUserMobile = landUserMobile;
    }

    public void setLandUserName(String landUserName) {
        this.landUserName = landUserName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }

    /**
     * A no-argument constructor lets Gson create the object before it fills the fields by
     * reflection.
     */
    public LoginEntity() {
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field is written as one string in a fixed sequence. The Parcel has no keys, so the
        // constructor below must read the strings back in exactly this order. A field added here
        // must be added at the same position there, or every later field shifts.
        dest.writeString(this.landUserId);
        dest.writeString(this.landUserMobile);
        dest.writeString(this.landUserName);
        dest.writeString(this.landAddressBook);
        dest.writeString(this.headPortrait);
        dest.writeString(this.ut);
        dest.writeString(this.kefuPhone);
        dest.writeString(this.token);
        dest.writeString(this.coId);
        dest.writeString(this.coName);
        dest.writeString(this.agLevel);
        dest.writeString(this.isOper);
        dest.writeString(this.billUrl);
    }

    /**
     * Reads the thirteen strings in writeToParcel's order; a null field comes back as null because
     * writeString and readString both carry null.
     */
    public LoginEntity(Parcel in) {
        this.landUserId = in.readString();
        this.landUserMobile = in.readString();
        this.landUserName = in.readString();
        this.landAddressBook = in.readString();
        this.headPortrait = in.readString();
        this.ut = in.readString();
        this.kefuPhone = in.readString();
        this.token = in.readString();
        this.coId = in.readString();
        this.coName = in.readString();
        this.agLevel = in.readString();
        this.isOper = in.readString();
        this.billUrl = in.readString();
    }

    /**
     * The Android framework looks up CREATOR by name to rebuild instances from a Parcel, and it
     * delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<LoginEntity> CREATOR = new Parcelable.Creator<LoginEntity>() {
        @Override
        public LoginEntity createFromParcel(Parcel source) {
            return new LoginEntity(source);
        }

        @Override
        public LoginEntity[] newArray(int size) {
            return new LoginEntity[size];
        }
    };
}
