/*
 * Room is a data holder for one room row. Gson fills it from JSON through the @SerializedName
 * keys, a multi-type list adapter reads getItemType to place it, and Parcelable lets a Room pass
 * between Android components. Most fields are boxed, so an absent JSON key stays null rather than
 * zero or false. The parcel format is position-based: writeToParcel and the Room(Parcel)
 * constructor must read and write the same fields in the same order, using the same null-marker
 * scheme.
 */
package com.bradevik.componentservice.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * MultiItemEntity lets rooms share one adapter with other row kinds, such as RoomDetailEntity.
 * Each kind is told apart only by the integer from getItemType.
 */
public class Room implements Parcelable, MultiItemEntity {
    ///设备信息
    @SerializedName("is_device")
    private Integer isDevice;
    /**
     * Stored and parcelled as a plain string right after the isDevice marker; nothing here checks
     * it against isDevice.
     */
    @SerializedName("device_link")
    private String deviceLink;

    //房源ID
    @SerializedName("house_id")
    private String houseId;
    // 是否等于1可发消息
    @SerializedName("can_im")
    private String canIm;
    //房间名称
    @SerializedName("room_name")
    private String roomName;
    @SerializedName("room_name_alias")
    private String roomNameAlias;
    // 短租价格
    private String short_rent;
    //空置天数
    @SerializedName("vacancy_days")
    private String vacancy_days;
    /**
     * Both exposure counts are kept as text rather than numbers, so callers must parse them before
     * doing arithmetic.
     */
    @SerializedName("exposure_operator_times")
    private String exposureOperatorTimes;
    @SerializedName("exposure_renter_times")
    private String exposureRenterTimes;
    //	是否有合同 true 有 false 无
    @SerializedName("is_contract")
    private Boolean hasContract;
    //出租人id
    @SerializedName("user_id")
    private String renterId;

    //出租人姓名
    @SerializedName("user_name")
    private String renterName;


    //房屋状态 true：不可出租   false：可出租
    @SerializedName("status")
    private Boolean houseStatus;

    //预出租金额
    @SerializedName("amount")
    private Integer amount;

    //是否月付 是:true 否：false
    @SerializedName("is_monthly_pay")
    private Boolean isMonthlyPay;
    //逾期天数
    @SerializedName("yu_qi_day")
    private Integer yuQiDays;
    //带收天数
    @SerializedName("dai_shou_day")
    private Integer daiShouDays;
    //合同到期天数
    @SerializedName("contract_end_day")
    private Integer contractEndDay;

    //是否合租
    @SerializedName("is_charter")
    private Boolean isCharter;

    /**
     * A Long, so it is parcelled with writeLong and read back with readLong behind its own null
     * marker. RoomDetailEntity keeps the same JSON key as a String.
     */
    @SerializedName("contract_id")
    private Long contractId;

    /**
     * A primitive, so a missing JSON key leaves it false. In the Parcel it takes one byte with no
     * null state, unlike the boxed flags.
     */
    @SerializedName("is_renew_contract")
    private boolean isRenewContract;

    /**
     * Boxed so that an absent value stays null; the parcel code keeps that null through its marker
     * byte.
     */
    @SerializedName("hire_way")
    private Integer hireWay;

    @SerializedName("kong_day")
    private Integer kongDay;

    @SerializedName("rent_out_but_no_contract")
    private String tipsRentOutButNoContract;

    /**
     * Gson builds Room through the public no-argument constructor, so this initializer runs. A row
     * keeps type 3 unless JSON carries an itemType key or setItemType changes it. The Parcel
     * constructor does not set it either, so a parcelled copy also reports 3.
     */
    private int itemType = 3;

    /**
     * A primitive int, so a missing key gives 0, which is neither of the two listed values.
     */
    @SerializedName("is_check_house")
    private int rentBetterCheckFlag;//是否验房  1:是 2:否


    @SerializedName("charter_record_time")
    private String tipsCharterRecordTime;


    /**
     * Also a primitive, so an absent key reads as 0, the "no" value.
     */
    @SerializedName("has_smart_door")
    private int hasSmartDoor;  ///是否有智能门锁设备 [是：1是0否]

    /**
     * Unlike the other keys, this one is camelCase in the JSON.
     */
    @SerializedName("mainPicUrl")
    private String mainPicUrl;

    //特色
    private List<String> feature_list;


    public List<String> getFeature_list() {
        return feature_list;
    }

    public void setFeature_list(List<String> feature_list) {
        this.feature_list = feature_list;
    }


    public void setMainPicUrl(String mainPicUrl) {
        this.mainPicUrl = mainPicUrl;
    }

    public String getMainPicUrl() {
        return mainPicUrl;
    }

    public int getHasSmartDoor() {
        return hasSmartDoor;
    }

    public void setHasSmartDoor(int hasSmartDoor) {
        this.hasSmartDoor = hasSmartDoor;
    }

    public String getTipsCharterRecordTime() {
        return tipsCharterRecordTime;
    }

    public void setTipsCharterRecordTime(String tipsCharterRecordTime) {
        this.tipsCharterRecordTime = tipsCharterRecordTime;
    }

    public int getRentBetterCheckFlag() {
        return rentBetterCheckFlag;
    }

    public void setRentBetterCheckFlag(int rentBetterCheckFlag) {
        this.rentBetterCheckFlag = rentBetterCheckFlag;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Selection state for the list UI. It is not mapped from JSON, but it is written to the
     * Parcel, so a selected room stays selected after crossing components.
     */
    public boolean getRoomIsSelect() {
        return roomIsSelect;
    }

    public void setRoomIsSelect(boolean roomIsSelect) {
        this.roomIsSelect = roomIsSelect;
    }

    @Expose(serialize = false, deserialize = false)
    private boolean roomIsSelect;

    public String getTipsRentOutButNoContract() {
        return tipsRentOutButNoContract;
    }

    public void setTipsRentOutButNoContract(String tipsRentOutButNoContract) {
        this.tipsRentOutButNoContract = tipsRentOutButNoContract;
    }

    /**
     * A primitive getter, so it can be used in conditions directly. The boxed getters such as
     * getCharter return null when the JSON had no value, and unboxing that null throws.
     */
    public boolean isRenewContract() {
        return isRenewContract;
    }

    public void setRenewContract(boolean renewContract) {
        isRenewContract = renewContract;
    }

    public Integer getKongDay() {
        return kongDay;
    }

    public void setKongDay(Integer kongDay) {
        this.kongDay = kongDay;
    }



    public String getShort_rent() {
        return short_rent;
    }

    public void setShort_rent(String short_rent) {
        this.short_rent = short_rent;
    }

    public String getVacancy_days() {
        return vacancy_days;
    }

    public void setVacancy_days(String vacancy_days) {
        this.vacancy_days = vacancy_days;
    }


    public Integer getHireWay() {
        return hireWay;
    }

    public void setHireWay(Integer hireWay) {
        this.hireWay = hireWay;
    }


    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getExposureOperatorTimes() {
        return exposureOperatorTimes;
    }

    public void setExposureOperatorTimes(String exposureOperatorTimes) {
        this.exposureOperatorTimes = exposureOperatorTimes;
    }

    public String getExposureRenterTimes() {
        return exposureRenterTimes;
    }

    public void setExposureRenterTimes(String exposureRenterTimes) {
        this.exposureRenterTimes = exposureRenterTimes;
    }

    @Expose(serialize = false, deserialize = false)
    private String mAppointmentType;


    /**
     * May return null; compare with Boolean.TRUE.equals(...) rather than unboxing.
     */
    public Boolean getCharter() {
        return isCharter;
    }

    public void setCharter(Boolean charter) {
        isCharter = charter;
    }

    public Boolean getMonthlyPay() {
        return isMonthlyPay;
    }

    public void setMonthlyPay(Boolean monthlyPay) {
        isMonthlyPay = monthlyPay;
    }

    public Integer getYuQiDays() {
        return yuQiDays;
    }

    public void setYuQiDays(Integer yuQiDays) {
        this.yuQiDays = yuQiDays;
    }

    public Integer getDaiShouDays() {
        return daiShouDays;
    }

    public void setDaiShouDays(Integer daiShouDays) {
        this.daiShouDays = daiShouDays;
    }

    public Integer getContractEndDay() {
        return contractEndDay;
    }

    public void setContractEndDay(Integer contractEndDay) {
        this.contractEndDay = contractEndDay;
    }

    public Boolean getHouseStatus() {
        return houseStatus;
    }

    public void setHouseStatus(Boolean houseStatus) {
        this.houseStatus = houseStatus;
    }

    public String getRenterName() {
        return renterName;
    }

    public void setRenterName(String renterName) {
        this.renterName = renterName;
    }

    public String getRenterId() {
        return renterId;
    }

    public void setRenterId(String renterId) {
        this.renterId = renterId;
    }

    public Boolean getHasContract() {
        return hasContract;
    }

    public void setHasContract(Boolean hasContract) {
        this.hasContract = hasContract;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getCanIm() {
        return canIm;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomNameAlias() {
        return roomNameAlias;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setCanIm(String canIm) {
        this.canIm = canIm;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomNameAlias(String roomNameAlias) {
        this.roomNameAlias = roomNameAlias;
    }

    public void setIsDevice(Integer isDevice) {
        this.isDevice = isDevice;
    }

    public Integer getIsDevice() {
        return isDevice;
    }


    public String getDeviceLink() {
        return deviceLink;
    }

    public void setDeviceLink(String deviceLink) {
        this.deviceLink = deviceLink;
    }

    public String getAppointmentType() {
        return mAppointmentType;
    }

    public void setAppointmentType(String mAppointmentType) {
        this.mAppointmentType = mAppointmentType;
    }

    public String getHouseStatusDesc() {
        return houseStatusDesc;
    }

    public void setHouseStatusDesc(String houseStatusDesc) {
        this.houseStatusDesc = houseStatusDesc;
    }

    /**
     * Mapped from JSON; it is the last value written to and read from the Parcel.
     */
    @SerializedName("house_status_desc")
    private String houseStatusDesc;     //房屋状态

    /**
     * 0 means the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nullable Integer and Long fields write a marker byte, 0 for null or 1 followed by the value.
     * Nullable Boolean fields write a single byte: 0 null, 1 true, 2 false. Fields not written
     * here, such as short_rent, vacancy_days, the exposure counts and feature_list, come back null
     * after a round trip. Any new field must be added here and in Room(Parcel) at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Without the marker, unboxing a null isDevice in writeInt would throw. With it, the
        // reader knows whether an int follows.
        if (isDevice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.isDevice);
        }
        dest.writeString(this.deviceLink);
        dest.writeString(this.houseId);
        dest.writeString(this.canIm);
        dest.writeString(this.roomName);
        dest.writeString(this.roomNameAlias);
        if (amount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.amount);
        }
        if (hireWay == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.hireWay);
        }
        if (contractId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.contractId);
        }
        if (kongDay == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.kongDay);
        }
        // Packs three states into one byte. For example, hasContract false writes 2, and the
        // reader turns 2 back into false because 2 is not 0 and not 1.
        dest.writeByte((byte) (hasContract == null ? 0 : hasContract ? 1 : 2));
        dest.writeString(this.renterId);
        dest.writeString(this.renterName);
        dest.writeByte((byte) (houseStatus == null ? 0 : houseStatus ? 1 : 2));
        if (yuQiDays == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.yuQiDays);
        }
        dest.writeByte((byte) (isMonthlyPay == null ? 0 : isMonthlyPay ? 1 : 2));
        if (daiShouDays == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.daiShouDays);
        }
        if (contractEndDay == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.contractEndDay);
        }
        dest.writeByte((byte) (isCharter == null ? 0 : isCharter ? 1 : 2));
        // Primitive booleans need only 1 or 0, since they cannot be null.
        dest.writeByte(this.isRenewContract ? (byte) 1 : (byte) 0);
        dest.writeString(this.tipsRentOutButNoContract);
        dest.writeString(this.tipsCharterRecordTime);
        dest.writeInt(this.rentBetterCheckFlag);
        dest.writeInt(this.hasSmartDoor);
        dest.writeString(this.mainPicUrl);
        dest.writeByte(this.roomIsSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.mAppointmentType);
        dest.writeString(this.houseStatusDesc);
    }

    /**
     * Used by Gson and by callers that fill a Room through setters.
     */
    public Room() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. A single missed or extra read
     * shifts every later field and corrupts the rest of the Room.
     */
    public Room(Parcel in) {
        byte isDeviceByte = in.readByte();
        // Only a 0 marker means null; any other marker byte is followed by an int that must be
        // consumed here.
        this.isDevice = isDeviceByte == 0 ? null : in.readInt();
        this.deviceLink = in.readString();
        this.houseId = in.readString();
        this.canIm = in.readString();
        this.roomName = in.readString();
        this.roomNameAlias = in.readString();
        byte amountByte = in.readByte();
        this.amount = amountByte == 0 ? null : in.readInt();
        byte hireWayByte = in.readByte();
        this.hireWay = hireWayByte == 0 ? null : in.readInt();
        byte contractIdByte = in.readByte();
        this.contractId = contractIdByte == 0 ? null : in.readLong();
        byte kongDayByte = in.readByte();
        this.kongDay = kongDayByte == 0 ? null : in.readInt();
        byte hasContractByte = in.readByte();
        // Turns the three-state byte back into a Boolean: 0 gives null, 1 gives true, and any
        // other value (2 when written by writeToParcel) gives false.
        this.hasContract = hasContractByte == 0 ? null : hasContractByte == 1;
        this.renterId = in.readString();
        this.renterName = in.readString();
        byte houseStatusByte = in.readByte();
        this.houseStatus = houseStatusByte == 0 ? null : houseStatusByte == 1;
        byte yuQiDaysByte = in.readByte();
        this.yuQiDays = yuQiDaysByte == 0 ? null : in.readInt();
        byte isMonthlyPayByte = in.readByte();
        this.isMonthlyPay = isMonthlyPayByte == 0 ? null : isMonthlyPayByte == 1;
        byte daiShouDaysByte = in.readByte();
        this.daiShouDays = daiShouDaysByte == 0 ? null : in.readInt();
        byte contractEndDayByte = in.readByte();
        this.contractEndDay = contractEndDayByte == 0 ? null : in.readInt();
        byte isCharterByte = in.readByte();
        this.isCharter = isCharterByte == 0 ? null : isCharterByte == 1;
        // Any nonzero byte reads as true, which matches the 1 or 0 written for primitives.
        this.isRenewContract = in.readByte() != 0;
        this.tipsRentOutButNoContract = in.readString();
        this.tipsCharterRecordTime = in.readString();
        this.rentBetterCheckFlag = in.readInt();
        this.hasSmartDoor = in.readInt();
        this.mainPicUrl = in.readString();
        this.roomIsSelect = in.readByte() != 0;
        this.mAppointmentType = in.readString();
        this.houseStatusDesc = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild Room objects; createFromParcel simply
     * delegates to the Parcel constructor.
     */
    public static final Creator<Room> CREATOR = new Creator<Room>() {
        @Override
        public Room createFromParcel(Parcel source) {
            return new Room(source);
        }

        @Override
        public Room[] newArray(int size) {
            return new Room[size];
        }
    };
}
