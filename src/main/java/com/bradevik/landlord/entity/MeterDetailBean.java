/*
 * Gson fills this flat holder from one JSON object, binding snake_case keys to camelCase fields
 * through @SerializedName, and also fills a nested list of HousesBean entries. Nothing is
 * validated or derived: each getter returns the field as parsed and each setter overwrites it. A
 * key missing from the JSON leaves int and double fields at 0 and String and list fields at null.
 * HousesBean also implements MultiItemEntity, so parsed entries can go straight into a
 * BaseRecyclerViewAdapterHelper multi-type adapter.
 */
package com.bradevik.landlord.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so Java serialization computes one from the
 * class shape. Adding, removing or retyping a field changes that value, and data written before
 * the change then fails to read back with InvalidClassException.
 */
public class MeterDetailBean implements Serializable {
    /**
     * 品牌
     */
    @SerializedName("brand")
    private String brand;
    /**
     * 当前供电状态
     */
    @SerializedName("current_supply")
    private int currentSupply;
    /**
     * 当前供电房间
     */
    @SerializedName("current_value")
    private String currentValue;
    /**
     * 启用状态
     */
    @SerializedName("enable_state")
    private int enableState;
    /**
     * 事项处理时间
     */
    @SerializedName("event_handle_time")
    private String eventHandleTime;
    /**
     * 房屋名称
     */
    @SerializedName("house_title")
    private String houseTitle;
    /**
     * 房间列表
     */
    private List<HousesBean> houses;
    /**
     * 授权状态
     */
    @SerializedName("is_empower")
    private int isEmpower;

    // 是否跳转支付
    @SerializedName("is_jump_pay")
    private int isJumpPay;

    /**
     * 是否共享电表
     */
    @SerializedName("is_openshare")
    private String isOpenshare;

    /**
     * 跳转渠道
     */
    @SerializedName("jump_path")
    private String jumpPath;
    /**
     * 租赁类型
     */
    @SerializedName("lease_type")
    private int leaseType;
    /**
     * 电表厂商
     */
    @SerializedName("maker")
    private int maker;
    /**
     * 地址
     */
    @SerializedName("meter_address")
    private String meterAddress;
    /**
     * 电表id
     */
    @SerializedName("meter_id")
    private int meterId;
    /**
     * 电表价格
     */
    @SerializedName("meter_price")
    private String meterPrice;
    /**
     * 电表状态
     */
    @SerializedName("meter_status")
    private int meterStatus;
    /**
     * 支付方式
     */
    @SerializedName("pay_type")
    private int payType;
    /**
     * 充值操作权限限制
     */
    @SerializedName("recharge_type")
    private int rechargeType;
    /**
     * 剩余电量
     */
    @SerializedName("remaining_capacity")
    private double remainingCapacity;
    /**
     * 剩余电量显示字段
     */
    @SerializedName("remaining_capacity_type")
    private int remainingCapacityType;
    /**
     * 剩余清单展示状态
     */
    @SerializedName("remaining_list_type")
    private int remainingListType;
    /**
     * 保存的充值方式名称
     */
    @SerializedName("save_recharge_name")
    private String saveRechargeName;
    /**
     * 保存的状态模式类型
     */
    @SerializedName("save_status_mode_type")
    private int saveStatusModeType;
    /**
     * 分摊模式
     */
    @SerializedName("share_mode")
    private String shareMode;
    /**
     * 分摊比例
     */
    @SerializedName("share_percent")
    private String sharePercent;
    /**
     * 分摊方式
     */
    @SerializedName("share_way")
    private String shareWay;
    /**
     * 状态模式
     */
    @SerializedName("status_mode")
    private int statusMode;
    /**
     * 状态模式名称
     */
    @SerializedName("status_mode_name")
    private String statusModeName;
    /**
     * 房屋使用类型
     */
    @SerializedName("use_type")
    private int useType;
    /**
     * 电表维修视频
     */
    @SerializedName("repair_video")
    private String video;
    /**
     * 保存的清零方式名称
     */
    @SerializedName("save_zero_clearing_name")
    private String zeroClearingName;
    /**
     * 清零类型
     */
    @SerializedName("zero_clearing_type")
    private int zeroClearingType;

    public String getBrand() {
        return brand;
    }

    public int getCurrentSupply() {
        return currentSupply;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public int getEnableState() {
        return enableState;
    }

    public String getEventHandleTime() {
        return eventHandleTime;
    }

    public String getHouseTitle() {
        return houseTitle;
    }

    public List<HousesBean> getHouses() {
        return houses;
    }

    public int getIsEmpower() {
        return isEmpower;
    }

    public int getIsJumpPay() {
        return isJumpPay;
    }

    /**
     * Unlike the int flags beside it, is_openshare is kept as a String, as are shareMode,
     * sharePercent and shareWay. Checks on it must therefore compare text with equals rather than
     * numbers with ==, and it is null when the key is missing.
     */
    public String getIsOpenshare() {
        return isOpenshare;
    }

    public String getJumpPath() {
        return jumpPath;
    }

    public int getLeaseType() {
        return leaseType;
    }

    public int getMaker() {
        return maker;
    }

    public String getMeterAddress() {
        return meterAddress;
    }

    public int getMeterId() {
        return meterId;
    }

    /**
     * The price is kept as a String, so Gson also accepts a JSON number here and stores its text,
     * for example 0.60 stays 0.60. Any arithmetic with it needs parsing first.
     */
    public String getMeterPrice() {
        return meterPrice;
    }

    public int getMeterStatus() {
        return meterStatus;
    }

    public int getPayType() {
        return payType;
    }

    public int getRechargeType() {
        return rechargeType;
    }

    /**
     * Parsed as a double, so a JSON 12 becomes 12.0 and a decimal such as 3.75 is held as a binary
     * approximation.
     */
    public double getRemainingCapacity() {
        return remainingCapacity;
    }

    public int getRemainingCapacityType() {
        return remainingCapacityType;
    }

    public int getRemainingListType() {
        return remainingListType;
    }

    public String getSaveRechargeName() {
        return saveRechargeName;
    }

    public int getSaveStatusModeType() {
        return saveStatusModeType;
    }

    public String getShareMode() {
        return shareMode;
    }

    public String getSharePercent() {
        return sharePercent;
    }

    public String getShareWay() {
        return shareWay;
    }

    public int getStatusMode() {
        return statusMode;
    }

    public String getStatusModeName() {
        return statusModeName;
    }

    public int getUseType() {
        return useType;
    }

    /**
     * The Java name video differs from the JSON key repair_video. Renaming the field or getter is
     * harmless for parsing, but editing the annotation string breaks the binding and leaves the
     * value null.
     */
    public String getVideo() {
        return video;
    }

    /**
     * Bound to save_zero_clearing_name, a different key from the zero_clearing_type behind
     * getZeroClearingType. The saved name and the type code therefore arrive independently and are
     * never checked against each other.
     */
    public String getZeroClearingName() {
        return zeroClearingName;
    }

    public int getZeroClearingType() {
        return zeroClearingType;
    }

    /**
     * Setters only assign. Gson sets fields directly by reflection without calling them, so logic
     * added to a setter will not run for parsed objects.
     */
    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCurrentSupply(int currentSupply) {
        this.currentSupply = currentSupply;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    public void setEnableState(int enableState) {
        this.enableState = enableState;
    }

    public void setEventHandleTime(String eventHandleTime) {
        this.eventHandleTime = eventHandleTime;
    }

    public void setHouseTitle(String houseTitle) {
        this.houseTitle = houseTitle;
    }

    public void setHouses(List<HousesBean> houses) {
        this.houses = houses;
    }

    public void setIsEmpower(int isEmpower) {
        this.isEmpower = isEmpower;
    }

    public void setIsJumpPay(int isJumpPay) {
        this.isJumpPay = isJumpPay;
    }

    public void setIsOpenshare(String isOpenshare) {
        this.isOpenshare = isOpenshare;
    }

    public void setJumpPath(String jumpPath) {
        this.jumpPath = jumpPath;
    }

    public void setLeaseType(int leaseType) {
        this.leaseType = leaseType;
    }

    public void setMaker(int maker) {
        this.maker = maker;
    }

    public void setMeterAddress(String meterAddress) {
        this.meterAddress = meterAddress;
    }

    public void setMeterId(int meterId) {
        this.meterId = meterId;
    }

    public void setMeterPrice(String meterPrice) {
        this.meterPrice = meterPrice;
    }

    public void setMeterStatus(int meterStatus) {
        this.meterStatus = meterStatus;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setRechargeType(int rechargeType) {
        this.rechargeType = rechargeType;
    }

    public void setRemainingCapacity(double remainingCapacity) {
        this.remainingCapacity = remainingCapacity;
    }

    public void setRemainingCapacityType(int remainingCapacityType) {
        this.remainingCapacityType = remainingCapacityType;
    }

    public void setRemainingListType(int remainingListType) {
        this.remainingListType = remainingListType;
    }

    public void setSaveRechargeName(String saveRechargeName) {
        this.saveRechargeName = saveRechargeName;
    }

    public void setSaveStatusModeType(int saveStatusModeType) {
        this.saveStatusModeType = saveStatusModeType;
    }

    public void setShareMode(String shareMode) {
        this.shareMode = shareMode;
    }

    public void setSharePercent(String sharePercent) {
        this.sharePercent = sharePercent;
    }

    public void setShareWay(String shareWay) {
        this.shareWay = shareWay;
    }

    public void setStatusMode(int statusMode) {
        this.statusMode = statusMode;
    }

    public void setStatusModeName(String statusModeName) {
        this.statusModeName = statusModeName;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setZeroClearingName(String zeroClearingName) {
        this.zeroClearingName = zeroClearingName;
    }

    public void setZeroClearingType(int zeroClearingType) {
        this.zeroClearingType = zeroClearingType;
    }

    /**
     * Overload for int arguments: the value is widened to double, so setRemainingCapacity(5)
     * stores 5.0. Java resolves an int argument to this method and a double argument to the double
     * version at compile time, and both write the same field.
     */
    public void setRemainingCapacity(int remainingCapacity) {
        this.remainingCapacity = remainingCapacity;
    }

    /**
     * 房间列表对象
     */
    public static class HousesBean implements MultiItemEntity,Serializable{
        /**
         * 是否当前供电房间
         */
        @SerializedName("current_room")
        private int currentRoom;
        /**
         * 房间id
         */
        @SerializedName("house_id")
        private String houseId;
        /**
         * 房间名称
         */
        @SerializedName("house_title")
        private String houseTitle;
        /**
         * 占比
         */
        @SerializedName("percent")
        private String percent;
        /**
         * 使用类型
         */
        @SerializedName("use_type")
        private int useType;
        /**
         * 权重
         */
        @SerializedName("weight")
        private int weight;


        /**
         * currentRoom is an int kept on each entry, while the outer bean holds currentValue as a
         * String. No code here keeps the two in step or limits how many entries have a nonzero
         * currentRoom.
         */
        public int getCurrentRoom() {
            return currentRoom;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getHouseTitle() {
            return houseTitle;
        }

        /**
         * percent is text and weight an int, each as sent. Nothing here sums them across entries
         * or checks a range, so percents that do not add up to 100 pass through unchanged.
         */
        public String getPercent() {
            return percent;
        }

        public int getUseType() {
            return useType;
        }

        public int getWeight() {
            return weight;
        }

        public void setCurrentRoom(int currentRoom) {
            this.currentRoom = currentRoom;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public void setHouseTitle(String houseTitle) {
            this.houseTitle = houseTitle;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public void setUseType(int useType) {
            this.useType = useType;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }


        /**
         * Every entry reports 2 regardless of its fields, so a BaseRecyclerViewAdapterHelper
         * multi-type adapter maps all of them to the layout registered for type 2.
         * MeterRechargeEntity.SearchListBean.DataBean reports the same value, so the two kinds
         * cannot be told apart by item type within one list.
         */
        @Override
        public int getItemType() {
            return 2;
        }

    }

}
