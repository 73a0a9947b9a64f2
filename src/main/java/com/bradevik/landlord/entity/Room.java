/*
 * Describes one room entry mapped by Gson from JSON. It serves both as a Parcelable and as a list
 * item for a multi-type adapter, which reads getItemType to choose how to bind it. Thirteen of the
 * eighteen values are boxed Integer, Long or Boolean, so a key missing from the JSON stays null
 * rather than becoming 0 or false. writeToParcel stores these with writeValue, which tags each
 * entry with its type. The Parcel constructor reads them back with readValue and a cast in the
 * same order, so null survives the round trip.
 */
package com.bradevik.landlord.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class Room implements Parcelable, MultiItemEntity {

    //设备连接url
    @SerializedName("device_link")
    private String deviceLink;
    //是否有设备
    @SerializedName("is_device")
    private Integer isDevice;

    //房间所属
    @SerializedName("house_id")
    private Long houseId;

    //房间名
    @SerializedName("room_name")
    private String roomName;
    /**
     * Read from room_name_alias and placed in the parcel right after roomName, both as plain
     * strings.
     */
    @SerializedName("room_name_alias")
    private String roomNameAlias;
    //房间租金
    @SerializedName("amount")
    private Integer amount;

    //出租方式
    @SerializedName("hire_way")
    private Integer hireWay;

    /**
     * A boxed Long read from contract_id; it is null when the key is absent, and readValue keeps
     * that null across a parcel.
     */
    @SerializedName("contract_id")
    private Long contractId;
    //空房天数
    @SerializedName("kong_day")
    private Integer kongDay;
    //是否有持有合同
    @SerializedName("is_contract")
    private Boolean hasContract;
    //用户id
    @SerializedName("user_id")
    private String renterId;

    //用户姓名
    @SerializedName("user_name")
    private String renterName;

    //房间状态
    @SerializedName("status")
    private Boolean houseStatus;

    //逾期天数
    @SerializedName("yu_qi_day")
    private Integer yuQiDays;

    //是否月付
    @SerializedName("is_monthly_pay")
    private Boolean isMonthlyPay;

    //待收天数
    @SerializedName("dai_shou_day")
    private Integer daiShouDays;

    //合同结束天数
    @SerializedName("contract_end_day")
    private Integer contractEndDay;

    //是否包租
    @SerializedName("is_charter")
    private Boolean isCharter;

    public String getDeviceLink() {
        return deviceLink;
    }

    public void setDeviceLink(String deviceLink) {
        this.deviceLink = deviceLink;
    }

    /**
     * The accessors for isMonthlyPay drop the is prefix, as getCharter and setCharter do for
     * isCharter. The Boolean may be null, so unboxing it directly in a condition throws
     * NullPointerException when the key was missing.
     */
    public Boolean getMonthlyPay() {
        return isMonthlyPay;
    }

    public void setMonthlyPay(Boolean monthlyPay) {
        isMonthlyPay = monthlyPay;
    }

    public String getRoomNameAlias() {
        return roomNameAlias;
    }

    public void setRoomNameAlias(String roomNameAlias) {
        this.roomNameAlias = roomNameAlias;
    }

    public Boolean getCharter() {
        return isCharter;
    }

    public void setCharter(Boolean charter) {
        isCharter = charter;
    }

    public Integer getContractEndDay() {
        return contractEndDay;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public void setContractEndDay(Integer contractEndDay) {
        this.contractEndDay = contractEndDay;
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

    /**
     * isDevice is an Integer rather than a Boolean, and it is null when is_device is absent.
     */
    public Integer getIsDevice() {
        return isDevice;
    }

    public void setIsDevice(Integer isDevice) {
        this.isDevice = isDevice;
    }

    public Long getHouseId() {
        return houseId;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getRenterId() {
        return renterId;
    }

    public void setRenterId(String renterId) {
        this.renterId = renterId;
    }

    public String getRenterName() {
        return renterName;
    }

    /**
     * houseStatus comes from the JSON key status as a Boolean and may be null.
     */
    public Boolean getHouseStatus() {
        return houseStatus;
    }

    public void setHouseStatus(Boolean houseStatus) {
        this.houseStatus = houseStatus;
    }

    public void setRenterName(String renterName) {
        this.renterName = renterName;
    }

    public Integer getHireWay() {
        return hireWay;
    }

    public void setHireWay(Integer hireWay) {
        this.hireWay = hireWay;
    }

    public Integer getKongDay() {
        return kongDay;
    }

    public void setKongDay(Integer kongDay) {
        this.kongDay = kongDay;
    }

    public Boolean getHasContract() {
        return hasContract;
    }

    public void setHasContract(Boolean hasContract) {
        this.hasContract = hasContract;
    }

    /**
     * Gson uses this no-arg constructor and then sets only the keys present in the JSON, leaving
     * every other field null.
     */
    public Room() {
    }

    @Override
    public int getItemType() {
        // Every Room reports item type 3, so a multi-type adapter binds it with whatever it has
        // registered for type 3. Changing the number means the adapter's registration must change
        // to match.
        return 3;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence begins with isDevice and then deviceLink, the reverse of their declaration
        // order. The constructor below follows this sequence, not the declaration order.
        dest.writeValue(this.isDevice);
        dest.writeString(this.deviceLink);
        dest.writeValue(this.houseId);
        dest.writeString(this.roomName);
        dest.writeString(this.roomNameAlias);
        dest.writeValue(this.amount);
        dest.writeValue(this.hireWay);
        dest.writeValue(this.contractId);
        dest.writeValue(this.kongDay);
        dest.writeValue(this.hasContract);
        dest.writeString(this.renterId);
        dest.writeString(this.renterName);
        dest.writeValue(this.houseStatus);
        dest.writeValue(this.yuQiDays);
        dest.writeValue(this.isMonthlyPay);
        dest.writeValue(this.daiShouDays);
        dest.writeValue(this.contractEndDay);
        dest.writeValue(this.isCharter);
    }

    protected Room(Parcel in) {
        // Each cast must match the type written at that position, because readValue returns
        // whatever object its tag names. Casting the houseId slot to Integer here would throw
        // ClassCastException on the Long it holds.
        this.isDevice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.deviceLink = in.readString();
        this.houseId = (Long) in.readValue(Long.class.getClassLoader());
        this.roomName = in.readString();
        this.roomNameAlias = in.readString();
        this.amount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.hireWay = (Integer) in.readValue(Integer.class.getClassLoader());
        this.contractId = (Long) in.readValue(Long.class.getClassLoader());
        this.kongDay = (Integer) in.readValue(Integer.class.getClassLoader());
        this.hasContract = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.renterId = in.readString();
        this.renterName = in.readString();
        this.houseStatus = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.yuQiDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isMonthlyPay = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.daiShouDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.contractEndDay = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isCharter = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Found by name when a Room is unparcelled. createFromParcel delegates to the protected
     * constructor, and newArray backs array reads.
     */
    public static final Parcelable.Creator<Room> CREATOR = new Parcelable.Creator<Room>() {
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
