/*
 * Carries a user and session record received as JSON, with every one of its twelve fields a String
 * behind a plain getter and setter. It can move between Android components either as a Parcelable
 * or through Java serialization. writeToParcel and the Parcel constructor move all twelve fields
 * in one fixed sequence, so the two must change together.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing both interfaces lets the object go into an Intent or Bundle either way.
 * Serializable copies every non-transient field, including any added later, with no further code.
 * Parcelable picks up a new field only once it is added to both writeToParcel and the Parcel
 * constructor.
 */
public class LoginEntity implements Parcelable, Serializable {
    private String land_user_id;
    private String land_user_mobile;
    private String land_user_name;
    private String ut;
    private String head_portrait;
    private String token;
    private String kefu_phone;
    private String is_oper;
    @SerializedName("bill_url")
    private String billUrl;

    private String land_address_book;

    public String getLand_address_book() {
        return land_address_book;
    }

    public void setLand_address_book(String land_address_book) {
        this.land_address_book = land_address_book;
    }

    public String getIs_oper() {
        return is_oper;
    }

    public String getBillUrl() {
        return billUrl;
    }

    public void setBillUrl(String billUrl) {
        this.billUrl = billUrl;
    }

    public void setIs_oper(String is_oper) {
        this.is_oper = is_oper;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getKefu_phone() {
        return kefu_phone;
    }

    public void setKefu_phone(String kefu_phone) {
        this.kefu_phone = kefu_phone;
    }

    private String co_id;

    public String getCo_id() {
        return co_id;
    }

    public void setCo_id(String co_id) {
        this.co_id = co_id;
    }

    private String ag_level;

    public String getAg_level() {
        return ag_level;
    }

    public void setAg_level(String ag_level) {
        this.ag_level = ag_level;
    }

    public String getLand_user_id() {
        return land_user_id;
    }

    public void setLand_user_id(String land_user_id) {
        this.land_user_id = land_user_id;
    }

    public String getLand_user_mobile() {
        return land_user_mobile;
    }

    public void setLand_user_mobile(String land_user_mobile) {
        this.land_user_mobile = land_user_mobile;
    }

    public String getLand_user_name() {
        return land_user_name;
    }

    public void setLand_user_name(String land_user_name) {
        this.land_user_name = land_user_name;
    }

    public String getUt() {
        return ut;
    }

    public void setUt(String ut) {
        this.ut = ut;
    }

    @Override
    public String toString() {
        // Prints nine of the twelve fields; is_oper, billUrl and land_address_book do not appear,
        // so a logged value shows nothing about them.
        return "LoginEntity{" +
                "land_user_id='" + land_user_id + '\'' +
                ", land_user_mobile='" + land_user_mobile + '\'' +
                ", land_user_name='" + land_user_name + '\'' +
                ", ut='" + ut + '\'' +
                ", head_portrait='" + head_portrait + '\'' +
                ", token='" + token + '\'' +
                ", kefu_phone='" + kefu_phone + '\'' +
                ", co_id='" + co_id + '\'' +
                ", ag_level='" + ag_level + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A parcel stores values in sequence with no field names, so this order is the contract
        // with the Parcel constructor. writeString also encodes null, so null fields round-trip as
        // null.
        dest.writeString(this.land_user_id);
        dest.writeString(this.land_user_mobile);
        dest.writeString(this.land_user_name);
        dest.writeString(this.ut);
        dest.writeString(this.head_portrait);
        dest.writeString(this.token);
        dest.writeString(this.kefu_phone);
        dest.writeString(this.co_id);
        dest.writeString(this.ag_level);
        dest.writeString(this.is_oper);
        dest.writeString(this.billUrl);
        dest.writeString(this.land_address_book);
    }

    public LoginEntity() {
    }

    protected LoginEntity(Parcel in) {
        // Reads back in exactly the order of writeToParcel. Swapping two reads, for example
        // ag_level before co_id, would put each value into the other's field with no error, since
        // both are strings.
        this.land_user_id = in.readString();
        this.land_user_mobile = in.readString();
        this.land_user_name = in.readString();
        this.ut = in.readString();
        this.head_portrait = in.readString();
        this.token = in.readString();
        this.kefu_phone = in.readString();
        this.co_id = in.readString();
        this.ag_level = in.readString();
        this.is_oper = in.readString();
        this.billUrl = in.readString();
        this.land_address_book = in.readString();
    }

    /**
     * Android's unparcelling looks up this public static field by its name CREATOR.
     * createFromParcel delegates to the protected constructor, and newArray supplies typed arrays
     * for parcel array reads.
     */
    public static final Creator<LoginEntity> CREATOR = new Creator<LoginEntity>() {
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
