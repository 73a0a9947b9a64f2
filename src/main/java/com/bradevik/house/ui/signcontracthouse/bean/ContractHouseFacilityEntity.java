/*
 * Bundles a facility check form for a contract: required and optional facility lists, prompt and
 * flag strings, and a set of access-key, token, expiration, endpoint and bucket strings, all made
 * Parcelable so the whole bundle can be handed between screens. writeToParcel writes the two lists
 * first and then ten strings, and the Parcel constructor reads them back in that same order, so
 * any new field must sit at the same position on both sides. Flags such as is_checked and
 * upload_all are strings rather than booleans, so their meaning lies in the text values that
 * callers set.
 */
package com.bradevik.house.ui.signcontracthouse.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ContractHouseFacilityEntity implements Parcelable {

    /**
     * These credential and storage-location strings are written into the parcel as plain strings
     * along with the form data.
     */
    private String AccessKeySecret;
    private String AccessKeyId;
    private String SecurityToken;
    private String upload_all;
    private String OSS_END_POINT;
    private String OSS_BUCKET;
    private String Expiration;
    private String prompt;
    /**
     * Defaults to the string "0" rather than null; the Parcel constructor overwrites it with
     * whatever was written, including null if the sender held null.
     */
    private String is_checked = "0";
    private String is_show_skip;


    private List<HouseCheckFacilityEntity> required_list;
    private List<HouseCheckFacilityEntity> optional_list;


    public String getUpload_all() {
        return upload_all;
    }

    public void setUpload_all(String upload_all) {
        this.upload_all = upload_all;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getIs_checked() {
        return is_checked;
    }

    public void setIs_checked(String is_checked) {
        this.is_checked = is_checked;
    }

    public String getIs_show_skip() {
        return is_show_skip;
    }

    public void setIs_show_skip(String is_show_skip) {
        this.is_show_skip = is_show_skip;
    }

    public List<HouseCheckFacilityEntity> getRequired_list() {
        return required_list;
    }

    public void setRequired_list(List<HouseCheckFacilityEntity> required_list) {
        this.required_list = required_list;
    }

    public List<HouseCheckFacilityEntity> getOptional_list() {
        return optional_list;
    }

    public void setOptional_list(List<HouseCheckFacilityEntity> optional_list) {
        this.optional_list = optional_list;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String AccessKeySecret) {
        this.AccessKeySecret = AccessKeySecret;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String AccessKeyId) {
        this.AccessKeyId = AccessKeyId;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String SecurityToken) {
        this.SecurityToken = SecurityToken;
    }

    public String getOSS_BUCKET() {
        return OSS_BUCKET;
    }

    public void setOSS_BUCKET(String OSS_BUCKET) {
        this.OSS_BUCKET = OSS_BUCKET;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String Expiration) {
        this.Expiration = Expiration;
    }

    public String getOSS_END_POINT() {
        return OSS_END_POINT;
    }

    public void setOSS_END_POINT(String OSS_END_POINT) {
        this.OSS_END_POINT = OSS_END_POINT;
    }

    public ContractHouseFacilityEntity() {
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // writeList stores each element through Parcel's generic value writer, so every element of
        // both lists must be a type that writer supports, such as a Parcelable.
        dest.writeList(this.required_list);
        dest.writeList(this.optional_list);
        dest.writeString(this.AccessKeySecret);
        dest.writeString(this.AccessKeyId);
        dest.writeString(this.SecurityToken);
        dest.writeString(this.upload_all);
        dest.writeString(this.OSS_END_POINT);
        dest.writeString(this.OSS_BUCKET);
        dest.writeString(this.Expiration);
        dest.writeString(this.prompt);
        dest.writeString(this.is_checked);
        dest.writeString(this.is_show_skip);
    }

    public ContractHouseFacilityEntity(Parcel in) {
        // Each list is created empty before readList fills it, so after unparceling both lists are
        // non-null; the class loader of HouseCheckFacilityEntity is what lets the elements be
        // rebuilt.
        this.required_list = new ArrayList<HouseCheckFacilityEntity>();
        in.readList(this.required_list, HouseCheckFacilityEntity.class.getClassLoader());
        this.optional_list = new ArrayList<HouseCheckFacilityEntity>();
        in.readList(this.optional_list, HouseCheckFacilityEntity.class.getClassLoader());
        // The ten strings follow in write order, from the access-key secret through to
        // is_show_skip.
        this.AccessKeySecret = in.readString();
        this.AccessKeyId = in.readString();
        this.SecurityToken = in.readString();
        this.upload_all = in.readString();
        this.OSS_END_POINT = in.readString();
        this.OSS_BUCKET = in.readString();
        this.Expiration = in.readString();
        this.prompt = in.readString();
        this.is_checked = in.readString();
        this.is_show_skip = in.readString();
    }

    public static final Parcelable.Creator<ContractHouseFacilityEntity> CREATOR = new Parcelable.Creator<ContractHouseFacilityEntity>() {
        @Override
        public ContractHouseFacilityEntity createFromParcel(Parcel source) {
            return new ContractHouseFacilityEntity(source);
        }

        @Override
        public ContractHouseFacilityEntity[] newArray(int size) {
            return new ContractHouseFacilityEntity[size];
        }
    };

}
