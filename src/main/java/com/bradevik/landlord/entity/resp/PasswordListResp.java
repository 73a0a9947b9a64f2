/*
 * Models a Gson-parsed response made of an address, three int fields and a list of entries, each
 * entry a PwdListResp holding its own ints and strings. The outer object is not Parcelable, so
 * only single entries can be written to an Android Parcel. The entry's Parcel constructor and
 * writeToParcel must stay in step, reading back exactly the types and order that were written.
 * Gson fills both levels by reflection from the SerializedName keys, and the getters hand back the
 * stored references.
 */
package com.bradevik.landlord.entity.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PasswordListResp {

    @SerializedName("address")
    private String address;
    /**
     * The can_* values arrive as plain ints; nothing here tests them, so any meaning given to 0 or
     * other values lies with callers.
     */
    @SerializedName("can_look_up_root")
    private int canLookUpRoot;
    @SerializedName("can_manage")
    private int canManage;
    @SerializedName("can_modify_root")
    private int canModifyRoot;
    /**
     * Left null when the JSON has no pwd_list key; getPwdList returns this same list, so changes
     * made through it reach this object.
     */
    @SerializedName("pwd_list")
    private List<PwdListResp> pwdList;


    public String getAddress() {
        return address;
    }

    public int getCanLookUpRoot() {
        return canLookUpRoot;
    }

    public int getCanManage() {
        return canManage;
    }

    public int getCanModifyRoot() {
        return canModifyRoot;
    }

    public List<PwdListResp> getPwdList() {
        return pwdList;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCanLookUpRoot(int canLookUpRoot) {
        this.canLookUpRoot = canLookUpRoot;
    }

    public void setCanManage(int canManage) {
        this.canManage = canManage;
    }

    public void setCanModifyRoot(int canModifyRoot) {
        this.canModifyRoot = canModifyRoot;
    }

    public void setPwdList(List<PwdListResp> pwdList) {
        this.pwdList = pwdList;
    }

    /**
     * Entry type; implementing Parcelable lets one entry be written into a Parcel and rebuilt
     * through CREATOR.
     */
    public static class PwdListResp implements Parcelable {
        /**
         * Android looks up a public static field named exactly CREATOR to rebuild Parcelable
         * objects; createFromParcel delegates to the Parcel constructor, and newArray only
         * allocates a null-filled array of the given size.
         */
        public static final Creator<PwdListResp> CREATOR = new Creator<PwdListResp>() {
            @Override
            public PwdListResp createFromParcel(Parcel in) {
                return new PwdListResp(in);
            }

            @Override
            public PwdListResp[] newArray(int size) {
                return new PwdListResp[size];
            }
        };
        /**
         * Gson fills this field from brand_type or, failing that key, from brand_id; if a JSON
         * object carries both, the one Gson reads last wins. Both keys land in the same int, so
         * which one supplied the value is not recorded.
         */
        @SerializedName(alternate = "brand_id", value = "brand_type")
        private int brandType;
        @SerializedName("can_change_mobile")
        private int canChangeMobile;
        @SerializedName("can_change_name")
        private int canChangeName;
        /**
         * The is_* and can_change_* fields are ints, not booleans; how they are tested is up to
         * callers.
         */
        @SerializedName("is_freezed")
        private int isFreezed;
        @SerializedName("is_show_change_expiry_date")
        private int isShowChangeExpiryDate;
        @SerializedName("is_show_delete_password")
        private int isShowDeletePassword;
        @SerializedName("is_show_freeze_password")
        private int isShowFreezePassword;

        @SerializedName("is_show_look_password")
        private int isShowLookPassword;
        @SerializedName("is_show_reset_password")
        private int isShowResetPassword;

        @SerializedName("is_show_thaw_password")
        private int isShowThawPassword;
        @SerializedName("latest_oper_record")
        private String latestOperRecord;
        @SerializedName("operate_status")
        private String operateStatus;
        /**
         * Maximum and minimum are stored as received; nothing here checks that the minimum is at
         * most the maximum.
         */
        @SerializedName("password_length_max")
        private int passwordLengthMax;
        @SerializedName("password_length_min")
        private int passwordLengthMin;

        @SerializedName("psw_id")
        private String pswId;
        @SerializedName("psw_mobile")
        private String pswMobile;
        /**
         * pswStatus and pswType are raw ints, while pwdTypeText arrives as a separate string;
         * nothing here keeps them consistent.
         */
        @SerializedName("psw_status")
        private int pswStatus;
        @SerializedName("psw_type")
        private int pswType;
        @SerializedName("psw_user")
        private String pswUser;
        @SerializedName("pwd_type_text")
        private String pwdTypeText;
        @SerializedName("valid_time")
        private String validTime;

        /**
         * No-argument constructor for building entries in code; Gson can also use it when parsing,
         * leaving fields whose keys are absent at their defaults.
         */
        public PwdListResp() {
        }

        /**
         * Reads back the 21 values in the order writeToParcel wrote them, seven strings and
         * fourteen ints interleaved. A Parcel holds no field names, so each read must match both
         * the position and the type of its write; reading operateStatus before isFreezed, for
         * example, would shift every later value and misread the rest of the entry.
         */
        public PwdListResp(Parcel in) {
            // A null written by writeString comes back as null from readString, so null string
            // fields survive the round trip.
            pswId = in.readString();
            pswStatus = in.readInt();
            pswType = in.readInt();
            pswUser = in.readString();
            pswMobile = in.readString();
            validTime = in.readString();
            latestOperRecord = in.readString();
            isFreezed = in.readInt();
            operateStatus = in.readString();
            isShowResetPassword = in.readInt();
            isShowLookPassword = in.readInt();
            isShowChangeExpiryDate = in.readInt();
            isShowDeletePassword = in.readInt();
            isShowFreezePassword = in.readInt();
            isShowThawPassword = in.readInt();
            passwordLengthMin = in.readInt();
            passwordLengthMax = in.readInt();
            canChangeName = in.readInt();
            canChangeMobile = in.readInt();
            brandType = in.readInt();
            pwdTypeText = in.readString();
        }

        public int getBrandType() {
            return brandType;
        }

        public int getCanChangeMobile() {
            return canChangeMobile;
        }

        public int getCanChangeName() {
            return canChangeName;
        }

        public int getIsFreezed() {
            return isFreezed;
        }

        public int getIsShowChangeExpiryDate() {
            return isShowChangeExpiryDate;
        }

        public int getIsShowDeletePassword() {
            return isShowDeletePassword;
        }

        public int getIsShowFreezePassword() {
            return isShowFreezePassword;
        }

        public int getIsShowLookPassword() {
            return isShowLookPassword;
        }

        public int getIsShowResetPassword() {
            return isShowResetPassword;
        }

        public int getIsShowThawPassword() {
            return isShowThawPassword;
        }

        public String getLatestOperRecord() {
            return latestOperRecord;
        }

        public String getOperateStatus() {
            return operateStatus;
        }

        public int getPasswordLengthMax() {
            return passwordLengthMax;
        }

        public int getPasswordLengthMin() {
            return passwordLengthMin;
        }

        public String getPswId() {
            return pswId;
        }

        public String getPswMobile() {
            return pswMobile;
        }

        public int getPswStatus() {
            return pswStatus;
        }

        public int getPswType() {
            return pswType;
        }

        public String getPswUser() {
            return pswUser;
        }

        public String getPwdTypeText() {
            return pwdTypeText;
        }

        public String getValidTime() {
            return validTime;
        }

        public void setBrandType(int brandType) {
            this.brandType = brandType;
        }

        public void setCanChangeMobile(int canChangeMobile) {
            this.canChangeMobile = canChangeMobile;
        }

        public void setCanChangeName(int canChangeName) {
            this.canChangeName = canChangeName;
        }

        public void setIsFreezed(int isFreezed) {
            this.isFreezed = isFreezed;
        }

        public void setIsShowChangeExpiryDate(int isShowChangeExpiryDate) {
            this.isShowChangeExpiryDate = isShowChangeExpiryDate;
        }

        public void setIsShowDeletePassword(int isShowDeletePassword) {
            this.isShowDeletePassword = isShowDeletePassword;
        }

        public void setIsShowFreezePassword(int isShowFreezePassword) {
            this.isShowFreezePassword = isShowFreezePassword;
        }

        public void setIsShowLookPassword(int isShowLookPassword) {
            this.isShowLookPassword = isShowLookPassword;
        }

        public void setIsShowResetPassword(int isShowResetPassword) {
            this.isShowResetPassword = isShowResetPassword;
        }

        public void setIsShowThawPassword(int isShowThawPassword) {
            this.isShowThawPassword = isShowThawPassword;
        }

        public void setLatestOperRecord(String latestOperRecord) {
            this.latestOperRecord = latestOperRecord;
        }

        public void setOperateStatus(String operateStatus) {
            this.operateStatus = operateStatus;
        }

        public void setPasswordLengthMax(int passwordLengthMax) {
            this.passwordLengthMax = passwordLengthMax;
        }

        public void setPasswordLengthMin(int passwordLengthMin) {
            this.passwordLengthMin = passwordLengthMin;
        }

        public void setPswId(String pswId) {
            this.pswId = pswId;
        }

        public void setPswMobile(String pswMobile) {
            this.pswMobile = pswMobile;
        }

        public void setPswStatus(int pswStatus) {
            this.pswStatus = pswStatus;
        }

        public void setPswType(int pswType) {
            this.pswType = pswType;
        }

        public void setPswUser(String pswUser) {
            this.pswUser = pswUser;
        }

        public void setPwdTypeText(String pwdTypeText) {
            this.pwdTypeText = pwdTypeText;
        }

        public void setValidTime(String validTime) {
            this.validTime = validTime;
        }

        /**
         * 0 means the parcel holds no file descriptors or other special objects; every field here
         * is a plain string or int.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(pswId);
            dest.writeInt(pswStatus);
            dest.writeInt(pswType);
            dest.writeString(pswUser);
            dest.writeString(pswMobile);
            dest.writeString(validTime);
            dest.writeString(latestOperRecord);
            dest.writeInt(isFreezed);
            dest.writeString(operateStatus);
            dest.writeInt(isShowResetPassword);
            dest.writeInt(isShowLookPassword);
            dest.writeInt(isShowChangeExpiryDate);
            dest.writeInt(isShowDeletePassword);
            dest.writeInt(isShowFreezePassword);
            dest.writeInt(isShowThawPassword);
            dest.writeInt(passwordLengthMin);
            dest.writeInt(passwordLengthMax);
            dest.writeInt(canChangeName);
            dest.writeInt(canChangeMobile);
            // brandType is written as one int whether Gson filled it from brand_type or brand_id.
            dest.writeInt(brandType);
            dest.writeString(pwdTypeText);
        }
    }
}
