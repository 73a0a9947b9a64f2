/*
 * Models a key list response: an address plus a list of keys. Each key has a name, id, status, two
 * int display flags and a list of left/right text rows. KeyResp and its OperateResp rows are
 * Parcelable, so a key and its rows can pass through an Intent or Bundle, but KeyListResp cannot.
 * KeyResp writes its rows with writeTypedList and reads them through OperateResp.CREATOR, so the
 * two parcel formats nest and must stay in step.
 */
package com.bradevik.landlord.entity.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KeyListResp {

    @SerializedName("address")
    private String address;
    /**
     * The JSON key is key_list, while the field and accessors are named pwdList. Renaming either
     * side must keep this SerializedName value.
     */
    @SerializedName("key_list")
    private List<KeyResp> pwdList;

    public String getAddress() {
        return address;
    }

    public List<KeyResp> getPwdList() {
        return pwdList;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPwdList(List<KeyResp> pwdList) {
        this.pwdList = pwdList;
    }

    public static class KeyResp implements Parcelable {

        @SerializedName("key_name")
        private String keyName;
        @SerializedName("key_desc")
        private List<OperateResp> keyDesc;
        @SerializedName("key_id")
        private String keyId;
        /**
         * Both display flags are ints read as-is and stay 0 when their keys are absent.
         */
        @SerializedName("is_show_change_expiry_date")
        private int isShowChangeExpiryDate;
        @SerializedName("is_show_delete_password")
        private int isShowDeletePassword;

        /**
         * Status arrives as a String, so callers compare text rather than numbers.
         */
        @SerializedName("key_status")
        private String keyStatus;



        public int getIsShowChangeExpiryDate() {
            return isShowChangeExpiryDate;
        }

        public int getIsShowDeletePassword() {
            return isShowDeletePassword;
        }

        public List<OperateResp> getKeyDesc() {
            return keyDesc;
        }

        public String getKeyId() {
            return keyId;
        }

        public String getKeyName() {
            return keyName;
        }

        public String getKeyStatus() {
            return keyStatus;
        }

        public void setIsShowChangeExpiryDate(int isShowChangeExpiryDate) {
            this.isShowChangeExpiryDate = isShowChangeExpiryDate;
        }

        public void setIsShowDeletePassword(int isShowDeletePassword) {
            this.isShowDeletePassword = isShowDeletePassword;
        }

        public void setKeyDesc(List<OperateResp> keyDesc) {
            this.keyDesc = keyDesc;
        }

        public void setKeyId(String keyId) {
            this.keyId = keyId;
        }

        public void setKeyName(String keyName) {
            this.keyName = keyName;
        }

        public void setKeyStatus(String keyStatus) {
            this.keyStatus = keyStatus;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all six fields in a fixed order that differs from the declaration order, and
         * KeyResp(Parcel) reads the same sequence. writeTypedList writes the row count and then
         * each OperateResp's own output, or -1 for a null list. For example, two rows go out as 2
         * followed by six strings.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.keyId);
            dest.writeString(this.keyStatus);
            dest.writeString(this.keyName);
            dest.writeTypedList(this.keyDesc);
            dest.writeInt(this.isShowChangeExpiryDate);
            dest.writeInt(this.isShowDeletePassword);
        }

        public KeyResp() {
        }

        /**
         * Reads three strings, a typed list, then two ints, matching writeToParcel.
         * createTypedArrayList returns null for a list written as null, so keyDesc can be null
         * after a parcel round trip as well as after JSON parsing.
         */
        public KeyResp(Parcel in) {
            this.keyId = in.readString();
            this.keyStatus = in.readString();
            this.keyName = in.readString();
            this.keyDesc = in.createTypedArrayList(KeyResp.OperateResp.CREATOR);
            this.isShowChangeExpiryDate = in.readInt();
            this.isShowDeletePassword = in.readInt();
        }

        public static final Parcelable.Creator<KeyResp> CREATOR = new Parcelable.Creator<KeyResp>() {
            @Override
            public KeyResp createFromParcel(Parcel source) {
                return new KeyResp(source);
            }

            @Override
            public KeyResp[] newArray(int size) {
                return new KeyResp[size];
            }
        };

        /**
         * One text row of a key description. left and right have no SerializedName, so Gson
         * matches them to the JSON keys left and right by field name, unless the Gson instance
         * sets a naming policy.
         */
        public static class OperateResp implements Parcelable {
            private String left;
            private String right;
            /**
             * is_valid_time arrives as a String, not a boolean or int, so callers compare its
             * text.
             */
            @SerializedName("is_valid_time")
            private String isValidTime;

            public String getIsValidTime() {
                return isValidTime;
            }

            public void setIsValidTime(String isValidTime) {
                this.isValidTime = isValidTime;
            }

            public String getLeft() {
                return left;
            }

            public String getRight() {
                return right;
            }

            public void setLeft(String left) {
                this.left = left;
            }

            public void setRight(String right) {
                this.right = right;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes three strings in the order left, right, isValidTime, and OperateResp(Parcel)
             * must read them in that same order. Each row adds exactly three strings inside
             * KeyResp's typed list.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.left);
                dest.writeString(this.right);
                dest.writeString(this.isValidTime);
            }

            public OperateResp() {
            }

            public OperateResp(Parcel in) {
                this.left = in.readString();
                this.right = in.readString();
                this.isValidTime = in.readString();
            }

            public static final Parcelable.Creator<OperateResp> CREATOR = new Parcelable.Creator<OperateResp>() {
                @Override
                public OperateResp createFromParcel(Parcel source) {
                    return new OperateResp(source);
                }

                @Override
                public OperateResp[] newArray(int size) {
                    return new OperateResp[size];
                }
            };
        }
    }
}
