/*
 * Holds one contract customer's identity and contact data. Gson fills it from snake_case JSON
 * keys, and as a Parcelable it passes between Android components. The parcel carries no field
 * names, so writeToParcel and the Parcel constructor must handle the same fields in the same
 * order. CREATOR is how the platform rebuilds an instance from a parcel. Nullable Integer fields
 * travel as a presence byte followed by the value, so a null stays null after the round trip
 * instead of turning into zero.
 */
package com.bradevik.componentservice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.bradevik.basic.entity.ContractPhoto;

/**
 * Each field is optional JSON data; the boxed Integer fields can be null, while canCallMobile is a
 * primitive and defaults to 0 when the key is absent.
 */
public class ContractUserInfoEntity implements Parcelable {
    @SerializedName("user_id")
    private String userId; //用户ID
    @SerializedName("user_name")
    private String userName; //客户姓名
    @SerializedName("user_mobile")
    private String userMobile; //客户电话
    @SerializedName("can_call_mobile")
    private int canCallMobile; //是否可以打电话
    private String gender; //性别
    @SerializedName("overdue_days")
    private Integer overdueDays; //逾期天数
    @SerializedName("end_days")
    private Integer endDays; //到期天数
    @SerializedName("card_type")
    private Integer cardType; //证件类型
    private String idcard; //证件号码
    @SerializedName("idcard_font")
    private ContractPhoto idcard_front;
    @SerializedName("idcard_back")
    private ContractPhoto idcard_back;
    @SerializedName("is_third_party")
    private String mIsThirdParty; // 是否第三方

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side without the other shifts every later read onto the wrong bytes.
     */
    public ContractUserInfoEntity(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        userMobile = in.readString();
        canCallMobile = in.readInt();
        gender = in.readString();
        // A marker byte of 0 means the writer had null and wrote no int after it; any other marker
        // means an int follows. For overdueDays of 5 the parcel holds 1 then 5, for null it holds
        // only 0.
        if (in.readByte() == 0) {
            overdueDays = null;
        } else {
            overdueDays = in.readInt();
        }
        if (in.readByte() == 0) {
            endDays = null;
        } else {
            endDays = in.readInt();
        }
        if (in.readByte() == 0) {
            cardType = null;
        } else {
            cardType = in.readInt();
        }
        idcard = in.readString();
        // ContractPhoto's class loader lets the nested Parcelable's creator be found; a photo
        // written as null comes back as null.
        idcard_front = in.readParcelable(ContractPhoto.class.getClassLoader());
        idcard_back = in.readParcelable(ContractPhoto.class.getClassLoader());
        mIsThirdParty = in.readString();
    }

    /**
     * Parcel and Bundle call this to build single instances and typed arrays of this class when
     * unparceling.
     */
    public static final Creator<ContractUserInfoEntity> CREATOR = new Creator<ContractUserInfoEntity>() {
        @Override
        public ContractUserInfoEntity createFromParcel(Parcel in) {
            return new ContractUserInfoEntity(in);
        }

        @Override
        public ContractUserInfoEntity[] newArray(int size) {
            return new ContractUserInfoEntity[size];
        }
    };

    public int getCanCallMobile() {
        return canCallMobile;
    }

    public Integer getCardType() {
        return cardType;
    }

    public Integer getEndDays() {
        return endDays;
    }

    public String getGender() {
        return gender;
    }

    public String getIdcard() {
        return idcard;
    }

    public ContractPhoto getIdcard_back() {
        return idcard_back;
    }

    public ContractPhoto getIdcard_front() {
        return idcard_front;
    }

    public String getIsThirdParty() {
        return mIsThirdParty;
    }

    public Integer getOverdueDays() {
        return overdueDays;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setCanCallMobile(int canCallMobile) {
        this.canCallMobile = canCallMobile;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setEndDays(Integer endDays) {
        this.endDays = endDays;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setIdcard_back(ContractPhoto idcard_back) {
        this.idcard_back = idcard_back;
    }

    public void setIdcard_front(ContractPhoto idcard_front) {
        this.idcard_front = idcard_front;
    }

    public void setIsThirdParty(String isThirdParty) {
        mIsThirdParty = isThirdParty;
    }

    public void setOverdueDays(Integer overdueDays) {
        this.overdueDays = overdueDays;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(userMobile);
        dest.writeInt(canCallMobile);
        dest.writeString(gender);
        // Null is written as a lone 0 byte so the reader can tell it apart from a real 0, which is
        // written as 1 followed by 0.
        if (overdueDays == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(overdueDays);
        }
        if (endDays == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(endDays);
        }
        if (cardType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(cardType);
        }
        dest.writeString(idcard);
        // The caller's flags are passed on so the nested photos are written under the same flags
        // as this object.
        dest.writeParcelable(idcard_front, flags);
        dest.writeParcelable(idcard_back, flags);
        dest.writeString(mIsThirdParty);
    }

    /**
     * Lets Gson and callers create an empty instance; strings and Integers start null and
     * canCallMobile starts at 0.
     */
    public ContractUserInfoEntity() {
    }
}
