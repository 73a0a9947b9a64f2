/*
 * Describes one contract's checkout case as the server returns it: tenant and house, contract
 * dates, the selectable checkout date range, status, fee breakdown, photos and a refund account.
 * Gson fills it by key. Fields with @SerializedName map from the snake_case key given, and the
 * rest map from their own field names, including chekout_apply_from as spelled. Fees nest two
 * levels: checkout_fee_list holds CheckoutFeeListResp groups, and each group holds FeeListResp
 * lines with a type code, a charge factor and an amount. Numeric codes are ints and default to 0
 * when absent. Amounts and dates stay strings for the caller to parse.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CancelContractResp {
    @SerializedName("user_name")
    private String userName;

    @SerializedName("user_mobile")
    private String userMobile;

    /**
     * Kept as a string while contract_id is an int, so the two ids are not interchangeable in
     * Java.
     */
    @SerializedName("renter_user_id")
    private String renterUserId; //用户id

    /**
     * Because this is an int, an absent contract_id reads as 0, which callers cannot tell apart
     * from a real id of 0.
     */
    @SerializedName("contract_id")
    private int contractId;

    @SerializedName("house_address")
    private String houseAddress;

    /**
     * Also an int, so a missing key leaves 0, which is none of the five listed states. Code that
     * switches on this value needs a default branch.
     */
    @SerializedName("checkout_status")
    private int checkoutStatus; //退租状态：1未申请 2待审核 3审核失败 4已完成 5已驳回

    /**
     * 看房日期
     */
    @SerializedName("check_room_date")
    private String checkRoomDate;

    /**
     * 插入时间
     */
    @SerializedName("checkout_date")
    private String checkoutDate;

    /**
     * 合同开始时间
     */
    @SerializedName("start_date")
    private String startDate;

    /**
     * 合同结束时间
     */
    @SerializedName("end_date")
    private String endDate;

    /**
     * 租客所选的离最新账单提前退租的最小天数
     */
    @SerializedName("can_choose_min_checkout_date")
    private String canChooseMinCheckoutDate;

    /**
     * 所选的离最新账单提前退租的默认时间，可修改
     */
    @SerializedName("can_choose_max_checkout_date")
    private String canChooseMaxCheckoutDate;

    /**
     * 帮助文档loc
     */
    @SerializedName("checkout_rules_url")
    private String checkoutRulesUrl;

    /**
     * Kept as text. Gson turns a numeric JSON value such as 3274 into the string "3274", so
     * callers parse it themselves.
     */
    @SerializedName("checkout_total_amount")
    private String checkoutTotalAmount; //提前退租费用

    /**
     * 图片来源(1房东审核时添加;2租客添加,无理由退租时)
     */
    @SerializedName("chekout_apply_from")
    private int checkoutApplyFrom;

    /**
     * 照片列表
     */
    @SerializedName("photo_list")
    private List<CancelContractPhotosResp> photoList;

    private String is_seven_day_no_reason_refund;
    private String seven_day_no_reason_refund_notice;
    private String return_elastic_frame;//微信公众号弹框区域
    private String checkout_memo;//入住人退租备注
    private String service_mobile;

    /**
     * Holds plain strings. By contrast, photo_list entries are CancelContractPhotosResp groups,
     * each with its own title and list.
     */
    @SerializedName("seat_photo_list")
    private List<String> seatPhotoList;//工位图片

    /**
     * Uses the same element type as CancelContractChooseDateResp, so a fee group parsed from
     * either response can be handled alike.
     */
    @SerializedName("checkout_fee_list")
    private List<CheckoutFeeListResp> checkoutFeeList;

    /**
     * Declared ahead of its field, which Java allows. The value is whatever Gson read from
     * account_info, or null if that key was missing.
     */
    public AccountInfor getAccountInfo() {
        return accountInfo;
    }

    @SerializedName("account_info")
    private AccountInfor accountInfo;//租客账户信息

    /**
     * Both date bounds come straight from the server as strings. Nothing here checks that the
     * minimum comes before the maximum.
     */
    public String getCanChooseMaxCheckoutDate() {
        return canChooseMaxCheckoutDate;
    }

    public String getCanChooseMinCheckoutDate() {
        return canChooseMinCheckoutDate;
    }

    public int getContractId() {
        return contractId;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public String getRenterUserId() {
        return renterUserId;
    }

    public String getCheckoutDate() {
        return checkoutDate;
    }

    public String getCheckoutRulesUrl() {
        return checkoutRulesUrl;
    }

    public String getCheckoutTotalAmount() {
        return checkoutTotalAmount;
    }

    public String getCheckRoomDate() {
        return checkRoomDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserName() {
        return userName;
    }

    public int getCheckoutStatus() {
        return checkoutStatus;
    }

    /**
     * Returns the list held by this object, or null if photo_list was absent.
     */
    public List<CancelContractPhotosResp> getPhotoList() {
        return photoList;
    }

    public int getCheckoutApplyFrom() {
        return checkoutApplyFrom;
    }

    public List<CheckoutFeeListResp> getCheckoutFeeList() {
        return checkoutFeeList;
    }

    public String getIs_seven_day_no_reason_refund() {
        return is_seven_day_no_reason_refund;
    }

    public String getSeven_day_no_reason_refund_notice() {
        return seven_day_no_reason_refund_notice;
    }

    public String getCheckout_memo() {
        return checkout_memo;
    }

    public String getReturn_elastic_frame() {
        return return_elastic_frame;
    }

    public String getService_mobile() {
        return service_mobile;
    }

    public List<String> getSeatPhotoList() {
        return seatPhotoList;
    }

    /**
     * Replaces the whole account object; individual fields are not merged.
     */
    public void setAccountInfo(AccountInfor accountInfo) {
        this.accountInfo = accountInfo;
    }

    public void setCanChooseMaxCheckoutDate(String canChooseMaxCheckoutDate) {
        this.canChooseMaxCheckoutDate = canChooseMaxCheckoutDate;
    }

    public void setCanChooseMinCheckoutDate(String canChooseMinCheckoutDate) {
        this.canChooseMinCheckoutDate = canChooseMinCheckoutDate;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public void setRenterUserId(String renterUserId) {
        this.renterUserId = renterUserId;
    }

    public void setCheckoutDate(String checkoutDate) {
        this.checkoutDate = checkoutDate;
    }

    public void setCheckoutRulesUrl(String checkoutRulesUrl) {
        this.checkoutRulesUrl = checkoutRulesUrl;
    }

    public void setCheckoutTotalAmount(String checkoutTotalAmount) {
        this.checkoutTotalAmount = checkoutTotalAmount;
    }

    public void setCheckRoomDate(String checkRoomDate) {
        this.checkRoomDate = checkRoomDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCheckoutStatus(int checkoutStatus) {
        this.checkoutStatus = checkoutStatus;
    }

    public void setPhotoList(List<CancelContractPhotosResp> photoList) {
        this.photoList = photoList;
    }

    public void setCheckoutApplyFrom(int checkoutApplyFrom) {
        this.checkoutApplyFrom = checkoutApplyFrom;
    }

    public void setCheckoutFeeList(List<CheckoutFeeListResp> checkoutFeeList) {
        this.checkoutFeeList = checkoutFeeList;
    }

    public void setIs_seven_day_no_reason_refund(String is_seven_day_no_reason_refund) {
        this.is_seven_day_no_reason_refund = is_seven_day_no_reason_refund;
    }

    public void setSeven_day_no_reason_refund_notice(String seven_day_no_reason_refund_notice) {
        this.seven_day_no_reason_refund_notice = seven_day_no_reason_refund_notice;
    }

    public void setCheckout_memo(String checkout_memo) {
        this.checkout_memo = checkout_memo;
    }

    public void setReturn_elastic_frame(String return_elastic_frame) {
        this.return_elastic_frame = return_elastic_frame;
    }

    public void setService_mobile(String service_mobile) {
        this.service_mobile = service_mobile;
    }

    public void setSeatPhotoList(List<String> seatPhotoList) {
        this.seatPhotoList = seatPhotoList;
    }

    /**
     * Read from account_info. Every field, including bank_id, is a string, and each one is null
     * when its key is absent.
     */
    public static class AccountInfor {//租客账户信息
        /**
         * The Java name differs from the key: payMethod is filled from card_type, so search for
         * card_type when matching server data.
         */
        @SerializedName("card_type")
        private String payMethod; //是否为工商银行，工商银行只能使用银行卡
        @SerializedName("bank_id")
        private String bankId;
        @SerializedName("bank_name")
        private String bankName;
        @SerializedName("bank_account")
        private String bankAccount;
        @SerializedName("account_name")
        private String accountName;

        public String getAccountName() {
            return accountName;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public String getBankId() {
            return bankId;
        }

        public String getBankName() {
            return bankName;
        }

        public String getPayMethod() {
            return payMethod;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public void setPayMethod(String payMethod) {
            this.payMethod = payMethod;
        }
    }

    /**
     * One titled group of fee lines. feeList is null when the group carries no fee_list key.
     */
    public static class CheckoutFeeListResp {
        @SerializedName("title")
        private String title;

        @SerializedName("fee_list")
        private List<FeeListResp> feeList;

        public List<FeeListResp> getFeeList() {
            return feeList;
        }

        public String getTitle() {
            return title;
        }

        public void setFeeList(List<FeeListResp> feeList) {
            this.feeList = feeList;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One fee line. type and factor are ints, so a missing key yields 0. For factor, that 0 cannot
     * be told apart from the listed 0 code. For type, 0 matches none of the listed codes.
     */
    public static class FeeListResp {
        @SerializedName("fee_desc")
        private String feeDesc; //费用描述

        @SerializedName("refund_name")
        private String refundName; //人民币

        @SerializedName("fee_type")
        private int type; //费用类型：1人民币 2垫付款 3押金 4总计

        @SerializedName("factor")
        private int factor; //是否收取费用：1收取 0不收取 -1不确定

        @SerializedName("amount")
        private String amount; //费用

        private String right_notice;//展示双十二

        private String able_edit;//是否修改

        /**
         * Stored as text beside amount; this class does not compare the two values.
         */
        @SerializedName("max_amount")
        private String maxAmount;

        @SerializedName("tip_desc")
        private String tipDesc;//弹窗提示

        public String getTipDesc() {
            return tipDesc;
        }

        public void setTipDesc(String tipDesc) {
            this.tipDesc = tipDesc;
        }

        public String getAble_edit() {
            return able_edit;
        }

        public String getRight_notice() {
            return right_notice;
        }

        public void setAble_edit(String able_edit) {
            this.able_edit = able_edit;
        }

        public void setRight_notice(String right_notice) {
            this.right_notice = right_notice;
        }

        public String getMaxAmount() {
            return maxAmount;
        }

        public void setMaxAmount(String maxAmount) {
            this.maxAmount = maxAmount;
        }

        public String getAmount() {
            return amount;
        }

        public int getFactor() {
            return factor;
        }

        public String getFeeDesc() {
            return feeDesc;
        }

        public String getRefundName() {
            return refundName;
        }

        /**
         * Returns the fee_type code; the Java field is named type, not feeType.
         */
        public int getType() {
            return type;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setFactor(int factor) {
            this.factor = factor;
        }

        public void setFeeDesc(String feeDesc) {
            this.feeDesc = feeDesc;
        }

        public void setRefundName(String refundName) {
            this.refundName = refundName;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
