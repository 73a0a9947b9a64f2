/*
 * Carries a protocol URL, tip text, a countdown, a sign button title and a list of additional
 * agreements, each with a name and a URL. Gson fills the outer fields through @SerializedName
 * keys. The outer class and the nested AggrementEntity are both Parcelable, so the whole object
 * can be packed into a Parcel and rebuilt. writeToParcel writes four strings and then the list,
 * and the Parcel constructor reads them back in that same order.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PrivateAggrementEntity implements Parcelable {

    @SerializedName("protocol_url")
    private String protocolUrl;
    @SerializedName("tip_text")
    private String tipText;
    /**
     * A String rather than a number, so callers must parse it before doing any arithmetic with it.
     */
    @SerializedName("countdown")
    private String countdown;
    @SerializedName("sign_btn_title")
    private String signBtnTitle;
    @SerializedName("additional_agreement")
    private List<AggrementEntity> additionalAgreement;

    public PrivateAggrementEntity() {
    }

    public List<AggrementEntity> getAdditionalAgreement() {
        return additionalAgreement;
    }

    public String getCountdown() {
        return countdown;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public String getSignBtnTitle() {
        return signBtnTitle;
    }

    public String getTipText() {
        return tipText;
    }

    public void setAdditionalAgreement(List<AggrementEntity> additionalAgreement) {
        this.additionalAgreement = additionalAgreement;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    public void setSignBtnTitle(String signBtnTitle) {
        this.signBtnTitle = signBtnTitle;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.protocolUrl);
        parcel.writeString(this.tipText);
        parcel.writeString(this.countdown);
        parcel.writeString(this.signBtnTitle);
        // writeList stores each element through the Parcel's generic value writing, which for a
        // Parcelable element records its class so the element can be rebuilt later.
        parcel.writeList(this.additionalAgreement);
    }

    public static final Parcelable.Creator<PrivateAggrementEntity> CREATOR = new Parcelable.Creator<PrivateAggrementEntity>(){
        @Override
        public PrivateAggrementEntity createFromParcel(Parcel in) {
            return new PrivateAggrementEntity(in);
        }

        @Override
        public PrivateAggrementEntity[] newArray(int size) {
            return new PrivateAggrementEntity[size];
        }
    };

    public PrivateAggrementEntity(Parcel in){
        this.protocolUrl = in.readString();
        this.tipText = in.readString();
        this.countdown = in.readString();
        this.signBtnTitle = in.readString();
        // A fresh list is created before readList fills it, so additionalAgreement is never null
        // after unparceling. AggrementEntity's class loader lets the Parcel find that class's
        // CREATOR.
        this.additionalAgreement = new ArrayList<>();
        in.readList(this.additionalAgreement, AggrementEntity.class.getClassLoader());
    }


    /**
     * One additional agreement with a name and a url. It must stay Parcelable because the outer
     * list is written element by element through writeList.
     */
    public static class AggrementEntity implements Parcelable{
        private String name;
        private String url;

        public AggrementEntity() {
        }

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
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.name);
            parcel.writeString(this.url);
        }

        public static final Creator<AggrementEntity> CREATOR = new Creator<AggrementEntity>(){

            @Override
            public AggrementEntity createFromParcel(Parcel in) {
                return new AggrementEntity(in);
            }

            @Override
            public AggrementEntity[] newArray(int size) {
                return new AggrementEntity[size];
            }
        };

        /**
         * Reads name and then url, matching the write order in writeToParcel.
         */
        public AggrementEntity(Parcel in) {
            this.name = in.readString();
            this.url = in.readString();
        }
    }
}
