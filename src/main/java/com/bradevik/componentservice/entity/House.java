/*
 * Represents one house or community entry from a Gson-mapped response, with household counts,
 * hire-way flags, address fields, a room list and two boolean flags. It serves as an item in a
 * multi-type list adapter and moves between components as a Parcelable. writeToParcel and the
 * Parcel constructor walk the fields in one fixed order. Boxed numbers get a presence byte so that
 * null survives, and the room list is handled through Room's own CREATOR.
 */
package com.bradevik.componentservice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class House implements MultiItemEntity, Parcelable {
    @SerializedName("house_num")
    private Integer houseNum; //户数
    @SerializedName("subdistrict_id")
    private Long subdistrictId; //小区编号
    @SerializedName("substrict_name")
    private String substrictName; //小区名
    @SerializedName("room_detail")
    private String roomDetail; //房
    @SerializedName("is_hire_way1")
    private Integer isHireWay1; //整租
    @SerializedName("is_hire_way2")
    private Integer isHireWay2; //合租
    @SerializedName("house_num_tao")
    private String numTao; //户数（套）
    @SerializedName("house_num_jian")
    private String numJian; //户数（间）
    /**
     * Declared as ArrayList because setRoomList and createTypedArrayList both deal in ArrayList;
     * getRoomList returns this same object, so edits made through it change the house.
     */
    @SerializedName("room_list")
    private ArrayList<Room> roomList;

    /**
     * Has no SerializedName, so Gson uses the Java field name as the JSON key; Expose only matters
     * when the Gson instance excludes fields without it.
     */
    @Expose
    private boolean houseIsSelect;

    /**
     * Same Gson rules as houseIsSelect; it is parcelled as the very last byte.
     */
    @Expose
    private boolean houseIsSetValue;

    @SerializedName("hire_way_one")
    private String mHireWayOne;

    @SerializedName("appointment_type")
    private String mAppointmentType;

    @SerializedName("substrict_address")
    private String mSubstrictAddress;

    @SerializedName("house_info_id")
    private String mHouseInfoId;

    /**
     * int rather than Integer, so a missing JSON key leaves 0, and it is parcelled directly with
     * no presence byte.
     */
    @SerializedName("has_common_smart_door")
    private int hasCommonSmartDoor;

    @SerializedName("has_house_info")
    private int hasHouseInfo;

    /**
     * Kept as a string flag and parcelled with writeString, so null is preserved.
     */
    @SerializedName("is_need_sign_daoke_agreement")
    private String isNeedSignDaokeAgreement;

    //道可协议提示
    @SerializedName("sign_daoke_agreement_notice")
    private String signDaokeAgreementNotice;

    public String getAppointmentType() {
        return mAppointmentType;
    }

    public int getHasCommonSmartDoor() {
        return hasCommonSmartDoor;
    }

    public int getHasHouseInfo() {
        return hasHouseInfo;
    }

    public String getHireWayOne() {
        return mHireWayOne;
    }

    public String getHouseInfoId() {
        return mHouseInfoId;
    }

    /**
     * Reads the same field as isHouseIsSelect.
     */
    public boolean getHouseIsSelect() {
        return houseIsSelect;
    }

    public boolean getHouseIsSetValue() {
        return houseIsSetValue;
    }

    public Integer getHouseNum() {
        return houseNum;
    }

    public Integer getIsHireWay1() {
        return isHireWay1;
    }

    public Integer getIsHireWay2() {
        return isHireWay2;
    }

    public String getIsNeedSignDaokeAgreement() {
        return isNeedSignDaokeAgreement;
    }

    public String getNumJian() {
        return numJian;
    }

    public String getNumTao() {
        return numTao;
    }

    public String getRoomDetail() {
        return roomDetail;
    }

    public List<Room> getRoomList() {
        return roomList;
    }

    public String getSignDaokeAgreementNotice() {
        return signDaokeAgreementNotice;
    }

    public Long getSubdistrictId() {
        return subdistrictId;
    }

    public String getSubstrictAddress() {
        return mSubstrictAddress;
    }

    public String getSubstrictName() {
        return substrictName;
    }

    public boolean isHouseIsSelect() {
        return houseIsSelect;
    }

    public boolean isHouseIsSetValue() {
        return houseIsSetValue;
    }

    public void setAppointmentType(String mAppointmentType) {
        this.mAppointmentType = mAppointmentType;
    }

    public void setHasCommonSmartDoor(int hasCommonSmartDoor) {
        this.hasCommonSmartDoor = hasCommonSmartDoor;
    }

    public void setHasHouseInfo(int hasHouseInfo) {
        this.hasHouseInfo = hasHouseInfo;
    }

    public void setHireWayOne(String mHireWayOne) {
        this.mHireWayOne = mHireWayOne;
    }

    public void setHouseInfoId(String mHouseInfoId) {
        this.mHouseInfoId = mHouseInfoId;
    }

    public void setHouseIsSelect(boolean houseIsSelect) {
        this.houseIsSelect = houseIsSelect;
    }

    public void setHouseIsSetValue(boolean houseIsSetValue) {
        this.houseIsSetValue = houseIsSetValue;
    }

    public void setHouseNum(Integer houseNum) {
        this.houseNum = houseNum;
    }

    public void setIsHireWay1(Integer isHireWay1) {
        this.isHireWay1 = isHireWay1;
    }

    public void setIsHireWay2(Integer isHireWay2) {
        this.isHireWay2 = isHireWay2;
    }

    public void setIsNeedSignDaokeAgreement(String isNeedSignDaokeAgreement) {
        this.isNeedSignDaokeAgreement = isNeedSignDaokeAgreement;
    }

    public void setNumJian(String numJian) {
        this.numJian = numJian;
    }

    public void setNumTao(String numTao) {
        this.numTao = numTao;
    }

    public void setRoomDetail(String roomDetail) {
        this.roomDetail = roomDetail;
    }

    public void setRoomList(ArrayList<Room> roomList) {
        this.roomList = roomList;
    }

    public void setSignDaokeAgreementNotice(String signDaokeAgreementNotice) {
        this.signDaokeAgreementNotice = signDaokeAgreementNotice;
    }

    public void setSubdistrictId(Long subdistrictId) {
        this.subdistrictId = subdistrictId;
    }

    public void setSubstrictAddress(String mSubstrictAddress) {
        this.mSubstrictAddress = mSubstrictAddress;
    }

    public void setSubstrictName(String substrictName) {
        this.substrictName = substrictName;
    }

    @Override
    public int getItemType() {
        // Constant 2 for every instance, so a multi-type adapter gives all houses one layout; the
        // number has to differ from those of other item types in the same list.
        return 2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boxed number is written as a presence byte, followed by the value only when
        // present. Example: houseNum 5 writes byte 1 then int 5, while null writes byte 0 alone
        // and the reader skips the int.
        if (houseNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(houseNum);
        }
        if (subdistrictId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(subdistrictId);
        }
        dest.writeString(substrictName);
        dest.writeString(roomDetail);
        if (isHireWay1 == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isHireWay1);
        }
        if (isHireWay2 == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isHireWay2);
        }
        dest.writeString(numTao);
        dest.writeString(numJian);
        // writeTypedList writes a count (-1 for a null list), then each Room through its own
        // writeToParcel, so a change in Room's parcel layout is picked up here without edits.
        dest.writeTypedList(roomList);
        dest.writeString(mHireWayOne);
        dest.writeString(mAppointmentType);
        dest.writeString(mSubstrictAddress);
        dest.writeString(mHouseInfoId);
        dest.writeInt(hasCommonSmartDoor);
        dest.writeInt(hasHouseInfo);
        dest.writeString(isNeedSignDaokeAgreement);
        dest.writeString(signDaokeAgreementNotice);
        // The two booleans go last as single bytes, 1 for true and 0 for false, and the
        // constructor reads them last as well.
        dest.writeByte((byte) (houseIsSelect ? 1 : 0));
        dest.writeByte((byte) (houseIsSetValue ? 1 : 0));
    }

    /**
     * Mirrors writeToParcel step by step; a new field must be inserted at the same point in both
     * methods, since a missed or extra read shifts every value after it.
     */
    public House(Parcel in) {
        // A 0 presence byte restores null; any other value means an int follows.
        if (in.readByte() == 0) {
            houseNum = null;
        } else {
            houseNum = in.readInt();
        }
        // Same presence check, but a long follows for the community id.
        if (in.readByte() == 0) {
            subdistrictId = null;
        } else {
            subdistrictId = in.readLong();
        }
        substrictName = in.readString();
        roomDetail = in.readString();
        if (in.readByte() == 0) {
            isHireWay1 = null;
        } else {
            isHireWay1 = in.readInt();
        }
        if (in.readByte() == 0) {
            isHireWay2 = null;
        } else {
            isHireWay2 = in.readInt();
        }
        numTao = in.readString();
        numJian = in.readString();
        // Gives null when a null list was written, and otherwise a new ArrayList built with
        // Room.CREATOR.
        roomList = in.createTypedArrayList(Room.CREATOR);
        mHireWayOne = in.readString();
        mAppointmentType = in.readString();
        mSubstrictAddress = in.readString();
        mHouseInfoId = in.readString();
        hasCommonSmartDoor = in.readInt();
        hasHouseInfo = in.readInt();
        isNeedSignDaokeAgreement = in.readString();
        signDaokeAgreementNotice = in.readString();
        houseIsSelect = in.readByte() != 0;
        houseIsSetValue = in.readByte() != 0;
    }

    public static final Creator<House> CREATOR = new Creator<House>() {
        @Override
        public House createFromParcel(Parcel in) {
            return new House(in);
        }

        @Override
        public House[] newArray(int size) {
            return new House[size];
        }
    };


    public House() {
    }


}
