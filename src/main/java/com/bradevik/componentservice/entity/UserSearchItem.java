/*
 * Carries one user found by a search: Gson fills its four string fields from the JSON keys
 * user_id, user_name, user_mobile and contract_id, a multi-item adapter reads its fixed view type,
 * and Android can pass it between components as a Parcelable.
 */
package com.bradevik.componentservice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class UserSearchItem implements MultiItemEntity, Parcelable {

    /**
     * View type returned by getItemType for every instance, so a multi-item adapter can pick the
     * layout registered under 2.
     */
    public static final int ITEM_TYPE = 2;

    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_name")
    private String username;
    @SerializedName("user_mobile")
    private String userMobile;
    @SerializedName("contract_id")
    private String contractId;

    public UserSearchItem() {

    }

    public String getContractId() {
        return contractId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUsername() {
        return username;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four fields in a fixed order that the Parcel constructor reads back in the same
     * order; reordering either side swaps values, for example userId would receive the name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(username);
        dest.writeString(userMobile);
        dest.writeString(contractId);
    }

    public UserSearchItem(Parcel in) {
        userId = in.readString();
        username = in.readString();
        userMobile = in.readString();
        contractId = in.readString();
    }

    /**
     * Required by the Parcelable contract; Android uses it to rebuild single items and typed
     * arrays when unparcelling.
     */
    public static final Parcelable.Creator<UserSearchItem> CREATOR = new Parcelable.Creator<UserSearchItem>() {
        @Override
        public UserSearchItem createFromParcel(Parcel in) {
            return new UserSearchItem(in);
        }

        @Override
        public UserSearchItem[] newArray(int size) {
            return new UserSearchItem[size];
        }
    };
}
