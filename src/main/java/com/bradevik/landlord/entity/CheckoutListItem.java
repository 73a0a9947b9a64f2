/*
 * Describes one row of a checkout list, filled from JSON by Gson through the @SerializedName key
 * on each field, plus a nested ContractInfoResp for blocks of title, content and highlight text.
 * Most status-like values (sheet status, type, pay status, equipment check) arrive as Strings,
 * while contract status, the auto-refund flag and refund days are ints. Getters and setters only
 * store and return values; nothing is converted or validated.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckoutListItem {

    @SerializedName("check_room_date")
    private String checkRoomDate;

    @SerializedName("checkout_sheet_status")
    private String checkoutSheetStatus;

    /**
     * The total amount stays a String, so any arithmetic or formatting needs parsing first and
     * must handle a null or non-numeric value.
     */
    @SerializedName("checkout_total_amount")
    private String checkoutTotalAmount;

    @SerializedName("checkout_type")
    private String checkoutType;

    @SerializedName("contract_id")
    private String contractId;

    /**
     * Null if the JSON omits contract_info; an empty JSON array gives an empty list.
     */
    @SerializedName("contract_info")
    private List<ContractInfoResp> contractInfo;

    /**
     * Starts at 2. Gson runs the implicit no-argument constructor, so a response without
     * contract_status keeps 2, while one with contract_status 0 overwrites it to 0.
     */
    @SerializedName("contract_status")
    private int contractStatus = 2;

    @SerializedName("house_address")
    private String houseAddress;

    /**
     * Plain int flag with no initializer, so it reads 0 when the key is absent.
     */
    @SerializedName("is_auto_refund")
    private int isAutoRefund;

    @SerializedName("is_confirm_equipment_check")
    private String isConfirmEquipmentCheck;

    /**
     * Has no annotation, so Gson matches the JSON key notice by field name.
     */
    private String notice;

    @SerializedName("pay_status")
    private String payStatus;

    /**
     * A count of days as an int. It is 0 both when the server sends 0 and when the key is missing,
     * and the two cases cannot be told apart.
     */
    @SerializedName("refund_left_day")
    private int refundLeftDay;

    @SerializedName("user_name")
    private String userName;

    public String getCheckRoomDate() {
        return checkRoomDate;
    }

    public String getCheckoutSheetStatus() {
        return checkoutSheetStatus;
    }

    public String getCheckoutTotalAmount() {
        return checkoutTotalAmount;
    }

    public String getCheckoutType() {
        return checkoutType;
    }

    public String getContractId() {
        return contractId;
    }

    public List<ContractInfoResp> getContractInfo() {
        return contractInfo;
    }

    public int getContractStatus() {
        return contractStatus;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public int getIsAutoRefund() {
        return isAutoRefund;
    }

    public String getIsConfirmEquipmentCheck() {
        return isConfirmEquipmentCheck;
    }

    public String getNotice() {
        return notice;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public int getRefundLeftDay() {
        return refundLeftDay;
    }

    public String getUserName() {
        return userName;
    }

    public void setCheckRoomDate(String checkRoomDate) {
        this.checkRoomDate = checkRoomDate;
    }

    public void setCheckoutSheetStatus(String checkoutSheetStatus) {
        this.checkoutSheetStatus = checkoutSheetStatus;
    }

    public void setCheckoutTotalAmount(String checkoutTotalAmount) {
        this.checkoutTotalAmount = checkoutTotalAmount;
    }

    public void setCheckoutType(String checkoutType) {
        this.checkoutType = checkoutType;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setContractInfo(List<ContractInfoResp> contractInfo) {
        this.contractInfo = contractInfo;
    }

    public void setContractStatus(int contractStatus) {
        this.contractStatus = contractStatus;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public void setIsAutoRefund(int isAutoRefund) {
        this.isAutoRefund = isAutoRefund;
    }

    public void setIsConfirmEquipmentCheck(String isConfirmEquipmentCheck) {
        this.isConfirmEquipmentCheck = isConfirmEquipmentCheck;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setRefundLeftDay(int refundLeftDay) {
        this.refundLeftDay = refundLeftDay;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Static nested, so Gson can create it without an enclosing CheckoutListItem; each field maps
     * to a JSON key of the same name.
     */
    public static class ContractInfoResp {
        @SerializedName("content")
        private String content;

        @SerializedName("content_high_light")
        private String contentHighLight;

        @SerializedName("title")
        private String title;

        public String getContent() {
            return content;
        }

        public String getContentHighLight() {
            return contentHighLight;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContentHighLight(String contentHighLight) {
            this.contentHighLight = contentHighLight;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
