/*
 * Describes one person on a rental, either the tenant or a substitute payer, holding identity and
 * contact data plus server and local paths for the ID photos. Gson maps idcard_font and
 * idcard_back onto front_name and back_name, and the fields marked LocalField hold client-side
 * values. The Parcelable methods move position and seven server fields in a fixed order. The two
 * local photo paths are not written, so a copy rebuilt from a parcel has them null.
 */
package com.bradevik.componentservice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import e2.LocalField;

public class Persion implements Parcelable, Cloneable {

    /**
     * card_type;//证件类型(1:身份证；2:护照；3:港澳通行证；4:港澳居留许可;5:台湾通行证；6:台湾居留许可)
     * mobile;//手机号
     * name;//真实姓名
     * idCardNo;//身份证号
     * idcard_font;//证件正面图片地址
     * idcard_back;//证件反面图片地址
     * relationship:与被代缴人关系(1:父子 2:父女 3:母子 4:母女 5:合同人 6:其他) 必填
     */
    private String relationship;
    /**
     * card_type and relationship are Strings that hold the numeric codes listed above, so an
     * identity card arrives as the text "1".
     */
    private String card_type;
    private String mobile;
    private String name;
    private String idCardNo;
    @SerializedName("idcard_font")
    private String front_name;
    @SerializedName("idcard_back")
    private String back_name;
    /**
     * Set through the constructor and written as the first int in the parcel, ahead of all
     * strings.
     */
    @LocalField
    private int position;

    /**
     * 本地证件正反面路径
     */
    @LocalField
    private String localFrontName;
    /**
     * Neither local path goes into the parcel, so they exist only on the instance where they were
     * set.
     */
    @LocalField
    private String localBackName;

    /**
     * @param position position > 0 : 代缴人
     *                 position = 0 : 租客
     */
    public Persion(int position) {
        this.position = position;
    }

    public String getBack_name() {
        return back_name;
    }

    public String getCard_type() {
        return card_type;
    }

    public String getFront_name() {
        return front_name;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getLocalBackName() {
        return localBackName;
    }

    public String getLocalFrontName() {
        return localFrontName;
    }


    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setBack_name(String back_name) {
        this.back_name = back_name;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public void setFront_name(String front_name) {
        this.front_name = front_name;
    }

    public void setIdCardNo(String idCard) {
        this.idCardNo = idCard;
    }

    public void setLocalBackName(String localBackName) {
        this.localBackName = localBackName;
    }

    public void setLocalFrontName(String localFrontName) {
        this.localFrontName = localFrontName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Writes position as an int and then seven strings. The Parcel constructor reads this exact
     * sequence, so a new field, for example a local path, must be added at the same position on
     * both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
        dest.writeString(this.idCardNo);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.card_type);
        dest.writeString(this.front_name);
        dest.writeString(back_name);
        dest.writeString(this.relationship);
    }

    /**
     * Reads position and then the seven strings. Unlike Persion(int), it takes position from the
     * data, and it leaves both local paths null.
     */
    public Persion(Parcel in) {
        this.position = in.readInt();
        this.idCardNo = in.readString();
        this.name = in.readString();
        this.mobile = in.readString();
        this.card_type = in.readString();
        this.front_name = in.readString();
        this.back_name = in.readString();
        this.relationship = in.readString();
    }

    public static final Creator<Persion> CREATOR = new Creator<Persion>() {
        @Override
        public Persion createFromParcel(Parcel source) {
            return new Persion(source);
        }

        @Override
        public Persion[] newArray(int size) {
            return new Persion[size];
        }
    };
}
