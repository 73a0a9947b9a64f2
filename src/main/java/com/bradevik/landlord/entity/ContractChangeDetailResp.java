/*
 * Holds the detail of one contract change request (termination or modification) as parsed from a
 * JSON response, using Gson's @SerializedName to map snake_case keys onto fields. The top level
 * carries the request status, the renter, result texts and server-decided button flags. changeInfo
 * nests one section object per changeable area, and most sections pair an old_* value with its new
 * value so a screen can show before and after side by side. Gson fills the fields directly by
 * reflection, and a key missing from the response leaves an int at 0 and any string, list or
 * object at null.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;
import com.bradevik.componentservice.entity.ContractDetailEntity;

import java.util.List;

/**
 * Every nested type is static, so Gson can build it without an enclosing instance.
 * contractChangeStatus holds the codes listed in its comment, 0 to 5, exactly as sent. A missing
 * contract_change_status key also reads as 0, the same value as "applied", so the two cases can't
 * be told apart here.
 */
public class ContractChangeDetailResp {

    /**
     * 公共
     */
    @SerializedName("contract_change_status")
    private int contractChangeStatus; //合同变更状态(0-已申请,1-同意,2-拒绝,3-取消,4-签约成功,5-签约失败)
    @SerializedName("house_desc")
    private String houseDesc; // 房源描述
    /**
     * Only 1 (terminate) and 2 (modify) are named. A missing key yields 0, which matches neither,
     * so code that branches on this needs a fallback case.
     */
    @SerializedName("contract_change_type")
    private int contractChangeType; // 变更类型 1.终止合同 2.变更合同
    @SerializedName("renter_name")
    private String renterName; // 租客姓名
    @SerializedName("renter_mobile")
    private String renterMobile; // 租客电话
    /**
     * Kept as the server's text and never parsed into a date here, so any date comparison needs
     * its own parsing.
     */
    @SerializedName("last_time")
    private String lastTime; // 最后一次发起的时间
    /**
     * The JSON keys are spelled "faild_memo" and "faild_reason", and that spelling must be kept in
     * the annotations or both fields will stay null. The Java names can change freely.
     */
    @SerializedName("faild_memo")
    private String faildMemo; // 失败原因说明
    @SerializedName("faild_reason")
    private String faildReason; // 失败原因
    @SerializedName("success_desc")
    private String successDesc; // 成功描述
    /**
     * Null when the response has no change_info key, so callers must null-check it before reading
     * any section.
     */
    @SerializedName("change_info")
    private ChangeInfoResp changeInfo;
    /**
     * An int flag rather than a boolean, so read it by comparing with 1. Absent means 0.
     */
    @SerializedName("is_e_contract")
    private int isEContract;    //是否电子合同
    /**
     * These four button flags come straight from the server and are not derived from
     * contractChangeStatus anywhere in this class. A missing key gives 0, which per the comments
     * means the button is hidden.
     */
    @SerializedName("is_show_cancle_button")
    private int isShowCancleButton;    //是否显示取消按钮 0不显示 1显示
    @SerializedName("is_show_sure_button")
    private int isShowSureButton;    //是否显示确认按钮 0不显示 1显示
    @SerializedName("is_show_sign_button")
    private int isShowSignButton;    //是否显示申请电子合同签约按钮 0不显示 1显示
    @SerializedName("is_show_refuse_button")
    private int isShowRefuseButton;    //是否显示拒绝按钮 0不显示 1显示
    /**
     * Stored as received, and nothing here checks it against isEContract. It is null when the key
     * is absent.
     */
    @SerializedName("e_contract_url")
    private String eContractUrl;    //电子合同地址
    /**
     * The numbered change items arrive as one string that this class never splits or parses.
     */
    @SerializedName("change_item")
    private String changeItem; //变更项信息（编号）
    /**
     * The JSON key "is_access_74" differs from the field name. Gson matches on the annotation
     * string, so renaming the field is harmless, but editing the string stops the value from
     * loading and leaves it at 0.
     */
    @SerializedName("is_access_74")
    private  int isAccessContractChange;  //是否开启统一变更合同


    /**
     * Returns the raw int. Per the field comment, a nonzero value means the unified change flow is
     * on.
     */
    public int getIsAccessContractChange() {
        return isAccessContractChange;
    }

    public void setIsAccessContractChange(int isAccessContractChange) {
        this.isAccessContractChange = isAccessContractChange;
    }

    public String getChangeItem() {
        return changeItem;
    }

    public void setChangeItem(String changeItem) {
        this.changeItem = changeItem;
    }


    /*********************** 变更合同部分  ***********************/

    @SerializedName("contract_id")
    private String contractId; //合同ID

    /*********************** 变更合同部分  ***********************/

    public int getContractChangeStatus() {
        // Returns the raw status code with no mapping. Per the note on the class, 0 covers both
        // "applied" and a missing key.
        return contractChangeStatus;
    }

    public String getHouseDesc() {
        return houseDesc;
    }

    public int getContractChangeType() {
        return contractChangeType;
    }

    public String getRenterName() {
        return renterName;
    }

    public String getRenterMobile() {
        return renterMobile;
    }

    public String getLastTime() {
        return lastTime;
    }

    public String getFaildMemo() {
        return faildMemo;
    }

    public String getFaildReason() {
        return faildReason;
    }

    public String getSuccessDesc() {
        return successDesc;
    }

    /**
     * Returns the stored ChangeInfoResp itself, not a copy. Changes made through it show up in
     * this response, and the result is null when change_info was absent.
     */
    public ChangeInfoResp getChangeInfo() {
        return changeInfo;
    }

    /**
     * Gson does not call these setters during parsing. They only matter to code that builds or
     * edits an instance by hand, so changing them has no effect on what is read from JSON.
     */
    public void setContractChangeStatus(int contractChangeStatus) {
        this.contractChangeStatus = contractChangeStatus;
    }

    public void setHouseDesc(String houseDesc) {
        this.houseDesc = houseDesc;
    }

    public void setContractChangeType(int contractChangeType) {
        this.contractChangeType = contractChangeType;
    }

    public void setRenterName(String renterName) {
        this.renterName = renterName;
    }

    public void setRenterMobile(String renterMobile) {
        this.renterMobile = renterMobile;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setFaildMemo(String faildMemo) {
        this.faildMemo = faildMemo;
    }

    public void setFaildReason(String faildReason) {
        this.faildReason = faildReason;
    }

    public void setSuccessDesc(String successDesc) {
        this.successDesc = successDesc;
    }

    public void setChangeInfo(ChangeInfoResp changeInfo) {
        this.changeInfo = changeInfo;
    }

    public int getIsEContract() {
        return isEContract;
    }

    public void setIsEContract(int isEContract) {
        this.isEContract = isEContract;
    }

    public int getIsShowCancleButton() {
        return isShowCancleButton;
    }

    public void setIsShowCancleButton(int isShowCancleButton) {
        this.isShowCancleButton = isShowCancleButton;
    }

    public int getIsShowSureButton() {
        return isShowSureButton;
    }

    public void setIsShowSureButton(int isShowSureButton) {
        this.isShowSureButton = isShowSureButton;
    }

    public int getIsShowSignButton() {
        return isShowSignButton;
    }

    public void setIsShowSignButton(int isShowSignButton) {
        this.isShowSignButton = isShowSignButton;
    }

    public int getIsShowRefuseButton() {
        return isShowRefuseButton;
    }

    public void setIsShowRefuseButton(int isShowRefuseButton) {
        this.isShowRefuseButton = isShowRefuseButton;
    }

    public String getEContractUrl() {
        return eContractUrl;
    }

    public void setEContractUrl(String eContractUrl) {
        this.eContractUrl = eContractUrl;
    }

    /**
     * Filled from "contract_id". The field sits between the accessor groups, which has no effect
     * on Gson, because Gson maps by annotation and not by position.
     */
    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    /**
     * Each field is an independent section object, and any of them is null when its key is missing
     * from change_info. Check each section separately rather than assuming that one present
     * section implies the others are present.
     */
    public static class ChangeInfoResp {
        /*********************** 变更合同部分  ***********************/

        //基础信息==============================================

        @SerializedName("start_date_info")
        private StartDateInfoResp startDateInfo; // 租期
        /**
         * The Java name latestSignDateResp doesn't follow the key "last_sign_date_info". Only the
         * annotation string decides which JSON value lands here.
         */
        @SerializedName("last_sign_date_info")
        private LatestSignDateResp latestSignDateResp; // 最晚签约时间
        @SerializedName("change_house_info")
        private ChangeHouseInfoResp changeHouseInfo; // 换房信息
        @SerializedName("residents_info")
        private ResidentsInfoResp residentsInfo; // 入住信息
        @SerializedName("emergency_info")
        private EmergencyInfoResp emergencyInfo; // 紧急联系人信息
        /**
         * Rent collection timing lives in PayDateInfoResp. That includes both the rolling and the
         * fixed schedules, each with old and new values.
         */
        @SerializedName("pay_date_info")
        private PayDateInfoResp payDateInfo; // 租金缴纳时间信息
        @SerializedName("way_rent_info")
        private WayRentInfoResp wayRentInfo; // 收租方式信息
        @SerializedName("fixed_fee_info")
        private FixedFeeInfoResp fixedFeeInfo; // 固定费用信息
        @SerializedName("bill_pay_date_info")
        private BillPayDateInfoResp billPayDateInfo; // 账单缴纳信息
        @SerializedName("bill_pay_way_info")
        private BillPayWayInfoResp billPayWayInfo; // 账单缴纳时间信息
        /**
         * ContractPhotoInfoResp and OtherAgreementsInfoResp are declared in the outer class, not
         * in ChangeInfoResp. They resolve here through Java's enclosing scope, but from elsewhere
         * they are named ContractChangeDetailResp.ContractPhotoInfoResp and so on.
         */
        @SerializedName("contract_photo_info")
        private ContractPhotoInfoResp contractPhotoInfo; // 合同照片
        @SerializedName("other_agreements_info")
        private OtherAgreementsInfoResp otherAgreementsInfo; // 其他条款

        /**
         * All accessors in this class return the stored section object itself, so a caller that
         * edits the result edits this ChangeInfoResp too.
         */
        public PayDateInfoResp getPayDateInfo() {
            return payDateInfo;
        }

        public void setPayDateInfo(PayDateInfoResp payDateInfo) {
            this.payDateInfo = payDateInfo;
        }

        public LatestSignDateResp getLatestSignDateResp() {
            return latestSignDateResp;
        }

        public void setLatestSignDateResp(LatestSignDateResp latestSignDateResp) {
            this.latestSignDateResp = latestSignDateResp;
        }

        public StartDateInfoResp getStartDateInfo() {
            return startDateInfo;
        }

        public void setStartDateInfo(StartDateInfoResp startDateInfo) {
            this.startDateInfo = startDateInfo;
        }

        public ChangeHouseInfoResp getChangeHouseInfo() {
            return changeHouseInfo;
        }

        public void setChangeHouseInfo(ChangeHouseInfoResp changeHouseInfo) {
            this.changeHouseInfo = changeHouseInfo;
        }

        public ResidentsInfoResp getResidentsInfo() {
            return residentsInfo;
        }

        public void setResidentsInfo(ResidentsInfoResp residentsInfo) {
            this.residentsInfo = residentsInfo;
        }

        public EmergencyInfoResp getEmergencyInfo() {
            return emergencyInfo;
        }

        public void setEmergencyInfo(EmergencyInfoResp emergencyInfo) {
            this.emergencyInfo = emergencyInfo;
        }

        public WayRentInfoResp getWayRentInfo() {
            return wayRentInfo;
        }

        public void setWayRentInfo(WayRentInfoResp wayRentInfo) {
            this.wayRentInfo = wayRentInfo;
        }

        public FixedFeeInfoResp getFixedFeeInfo() {
            return fixedFeeInfo;
        }

        public void setFixedFeeInfo(FixedFeeInfoResp fixedFeeInfo) {
            this.fixedFeeInfo = fixedFeeInfo;
        }

        public BillPayDateInfoResp getBillPayDateInfo() {
            return billPayDateInfo;
        }

        public void setBillPayDateInfo(BillPayDateInfoResp billPayDateInfo) {
            this.billPayDateInfo = billPayDateInfo;
        }

        public BillPayWayInfoResp getBillPayWayInfo() {
            return billPayWayInfo;
        }

        public void setBillPayWayInfo(BillPayWayInfoResp billPayWayInfo) {
            this.billPayWayInfo = billPayWayInfo;
        }

        public ContractPhotoInfoResp getContractPhotoInfo() {
            return contractPhotoInfo;
        }

        public void setContractPhotoInfo(ContractPhotoInfoResp contractPhotoInfo) {
            this.contractPhotoInfo = contractPhotoInfo;
        }

        public OtherAgreementsInfoResp getOtherAgreementsInfo() {
            return otherAgreementsInfo;
        }

        public void setOtherAgreementsInfo(OtherAgreementsInfoResp otherAgreementsInfo) {
            this.otherAgreementsInfo = otherAgreementsInfo;
        }


        //基础信息 begin==========================================

        /**
         * 时间期限
         */
        public static class StartDateInfoResp {
            /**
             * The start dates are plain strings with no parsing or format checks here, so they
             * reach the screen exactly as the server formats them.
             */
            @SerializedName("old_start_date")
            private String oldStartDate; // 原 合同开始日期
            @SerializedName("old_term_desc")
            private String oldTermDesc; // 原 租期描述
            /**
             * Each old/new pair is filled independently. A response can carry the new start date
             * while the old one stays null, so display code should handle either side being
             * missing.
             */
            @SerializedName("start_date")
            private String startDate; // 合同开始日期
            @SerializedName("term_desc")
            private String termDesc; // 租期描述

            public String getOldStartDate() {
                return oldStartDate;
            }

            public String getOldTermDesc() {
                return oldTermDesc;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getTermDesc() {
                return termDesc;
            }

            public void setOldStartDate(String oldStartDate) {
                this.oldStartDate = oldStartDate;
            }

            public void setOldTermDesc(String oldTermDesc) {
                this.oldTermDesc = oldTermDesc;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public void setTermDesc(String termDesc) {
                this.termDesc = termDesc;
            }
        }

        public static class LatestSignDateResp {
            /**
             * The new value is listed before the old one here, unlike the other sections. Field
             * order has no effect on Gson mapping.
             */
            @SerializedName("last_sign_date")
            private String lastSignDate; // 最晚签约日期
            @SerializedName("old_last_sign_date")
            private String oldLastSignDate; // 原 最晚签约日期

            public String getLastSignDate() {
                return lastSignDate;
            }

            public String getOldLastSignDate() {
                return oldLastSignDate;
            }

            public void setLastSignDate(String lastSignDate) {
                this.lastSignDate = lastSignDate;
            }

            public void setOldLastSignDate(String oldLastSignDate) {
                this.oldLastSignDate = oldLastSignDate;
            }

        }

        /**
         * 换房信息
         */
        public static class ChangeHouseInfoResp {

            /**
             * A public String, not an int or boolean, so compare it with the text "1" as listed in
             * its comment. Because it is public it can be read without the getter. It is null when
             * the key is absent.
             */
            @SerializedName("is_change_house")
            public String isChangeHouse; // (0:未修改;1:房源信息有变更)
            @SerializedName("old_house_address")
            private String oldHouseAddress;  // 原 房源地址
            @SerializedName("old_month_rent")
            private String oldMonthRent;  // 原 月租金
            /**
             * Fee entries reuse ContractDetailEntity.Fee from the componentservice package, so
             * their shape and keys are defined by that class and not here.
             */
            @SerializedName("old_fee_list")
            private List<ContractDetailEntity.Fee> oldFeeList; // 原 变更房源费用信息
            @SerializedName("house_address")
            private String houseAddress; // 房源地址
            /**
             * The monthly rent arrives as text. Any arithmetic or comparison between oldMonthRent
             * and monthRent needs explicit parsing first.
             */
            @SerializedName("month_rent")
            private String monthRent; // 月租金
            @SerializedName("fee_list")
            private List<ContractDetailEntity.Fee> feeList; // 变更房源费用信息

            public String getOldHouseAddress() {
                return oldHouseAddress;
            }

            public String getOldMonthRent() {
                return oldMonthRent;
            }

            /**
             * Returns the stored list itself, so adding or removing entries changes this object.
             * The result is null, not an empty list, when old_fee_list was absent.
             */
            public List<ContractDetailEntity.Fee> getOldFeeList() {
                return oldFeeList;
            }

            public String getHouseAddress() {
                return houseAddress;
            }

            public String getMonthRent() {
                return monthRent;
            }

            public List<ContractDetailEntity.Fee> getFeeList() {
                return feeList;
            }

            public String getIsChangeHouse() {
                return isChangeHouse;
            }

            public void setIsChangeHouse(String isChangeHouse) {
                this.isChangeHouse = isChangeHouse;
            }

            public void setOldHouseAddress(String oldHouseAddress) {
                this.oldHouseAddress = oldHouseAddress;
            }

            public void setOldMonthRent(String oldMonthRent) {
                this.oldMonthRent = oldMonthRent;
            }

            public void setOldFeeList(List<ContractDetailEntity.Fee> oldFeeList) {
                this.oldFeeList = oldFeeList;
            }

            public void setHouseAddress(String houseAddress) {
                this.houseAddress = houseAddress;
            }

            public void setMonthRent(String monthRent) {
                this.monthRent = monthRent;
            }

            public void setFeeList(List<ContractDetailEntity.Fee> feeList) {
                this.feeList = feeList;
            }
        }

        //基础信息 end ==========================================

        /**
         * 入住信息
         */
        public static class ResidentsInfoResp {
            /**
             * Defaults to 0 when the key is missing, which looks the same as a real limit of zero.
             * Nothing in this class compares residentsInfo's size against this limit.
             */
            @SerializedName("number_of_residents_limit")
            private int numberOfResidentsLimit; // 入住人数上限
            /**
             * The element type ResidentsInfoItemResp is declared in the outer class and reached
             * here through the enclosing scope.
             */
            @SerializedName("old_residents_info")
            private List<ResidentsInfoItemResp> oldResidentsInfo; // 原 入住信息列表
            @SerializedName("residents_info")
            private List<ResidentsInfoItemResp> residentsInfo; // 入住信息列表

            public int getNumberOfResidentsLimit() {
                return numberOfResidentsLimit;
            }

            public List<ResidentsInfoItemResp> getOldResidentsInfo() {
                return oldResidentsInfo;
            }

            public List<ResidentsInfoItemResp> getResidentsInfo() {
                return residentsInfo;
            }

            public void setNumberOfResidentsLimit(int numberOfResidentsLimit) {
                this.numberOfResidentsLimit = numberOfResidentsLimit;
            }

            public void setOldResidentsInfo(List<ResidentsInfoItemResp> oldResidentsInfo) {
                this.oldResidentsInfo = oldResidentsInfo;
            }

            public void setResidentsInfo(List<ResidentsInfoItemResp> residentsInfo) {
                this.residentsInfo = residentsInfo;
            }
        }

        /**
         * 紧急联系人信息
         */
        public static class EmergencyInfoResp {

            /**
             * Names and phone numbers are kept as plain strings with no format checks. Any of the
             * four may be null on its own.
             */
            @SerializedName("old_emergency_name")
            private String oldEmergencyName; // 原 紧急联系人
            @SerializedName("old_emergency_mobile")
            private String oldEmergencyMobile; // 原 紧急联系人电话
            @SerializedName("emergency_name")
            private String emergencyName; // 紧急联系人
            @SerializedName("emergency_mobile")
            private String emergencyMobile; // 紧急联系人电话

            public String getOldEmergencyName() {
                return oldEmergencyName;
            }

            public String getOldEmergencyMobile() {
                return oldEmergencyMobile;
            }

            public String getEmergencyName() {
                return emergencyName;
            }

            public String getEmergencyMobile() {
                return emergencyMobile;
            }

            public void setOldEmergencyName(String oldEmergencyName) {
                this.oldEmergencyName = oldEmergencyName;
            }

            public void setOldEmergencyMobile(String oldEmergencyMobile) {
                this.oldEmergencyMobile = oldEmergencyMobile;
            }

            public void setEmergencyName(String emergencyName) {
                this.emergencyName = emergencyName;
            }

            public void setEmergencyMobile(String emergencyMobile) {
                this.emergencyMobile = emergencyMobile;
            }
        }

        /**
         * 租金缴纳时间
         */

        public static class PayDateInfoResp {
            /**
             * Per the comments, both next-pay dates are YYYY-MM-DD text. They are never parsed or
             * compared here.
             */
            @SerializedName("old_next_pay_date")
            private String oldNextPayDate; //原 下次收款时间 (YYYY-MM-DD)
            @SerializedName("next_pay_date")
            private String nextPayDate; //下次收款时间 (YYYY-MM-DD)
            /**
             * maxDayAhead and minDayAhead are just received values. Nothing here clamps dayAhead
             * into that range. For example, with min 1 and max 15, a received dayAhead of 20 is
             * stored unchanged.
             */
            @SerializedName("max_day_ahead")
            private int maxDayAhead; // 最大提前天数
            /**
             * Per the comments, 0 means rolling collection and 1 means fixed collection. For type
             * 0 the relevant number is dayAhead (or oldDayAhead), and for type 1 it is
             * fixedDayAhead (or oldFixedDayAhead). All of them are parsed whatever the type is.
             */
            @SerializedName("old_pay_date_type")
            private int oldPayDateType; //原 收款方式(0滚动收款 1固定收款)
            @SerializedName("old_day_ahead")
            private int oldDayAhead; //原 提前天数(滚动收款方式下)
            /**
             * The fixed offset has only an upper bound in this class. There is no minimum
             * counterpart to minDayAhead for it.
             */
            @SerializedName("max_fixed_day_ahead")
            private int maxFixedDayAhead;//最大日期偏移(天)
            @SerializedName("min_day_ahead")
            private int minDayAhead; //最小提前天数
            @SerializedName("old_fixed_day_ahead")
            private int oldFixedDayAhead; //原 日期偏移(固定收款方式下)
            /**
             * Like the other ints here, this reads 0 when absent, and 0 also means rolling
             * collection. A missing pay_date_type therefore looks like a rolling schedule.
             */
            @SerializedName("pay_date_type")
            private int payDateType;// 收款方式(0滚动收款 1固定收款)
            @SerializedName("day_ahead")
            private int dayAhead; //提前天数(滚动收款方式下)
            @SerializedName("fixed_day_ahead")
            private int fixedDayAhead;//日期偏移(天)

            public String getOldNextPayDate() {
                return oldNextPayDate;
            }

            public String getNextPayDate() {
                return nextPayDate;
            }

            public int getMaxDayAhead() {
                return maxDayAhead;
            }

            public int getOldPayDateType() {
                return oldPayDateType;
            }

            public int getOldDayAhead() {
                return oldDayAhead;
            }

            public int getMaxFixedDayAhead() {
                return maxFixedDayAhead;
            }

            public int getMinDayAhead() {
                return minDayAhead;
            }

            public int getOldFixedDayAhead() {
                return oldFixedDayAhead;
            }

            public int getPayDateType() {
                return payDateType;
            }

            public int getDayAhead() {
                return dayAhead;
            }

            public int getFixedDayAhead() {
                return fixedDayAhead;
            }

            public void setOldNextPayDate(String oldNextPayDate) {
                this.oldNextPayDate = oldNextPayDate;
            }

            public void setNextPayDate(String nextPayDate) {
                this.nextPayDate = nextPayDate;
            }

            public void setMaxDayAhead(int maxDayAhead) {
                this.maxDayAhead = maxDayAhead;
            }

            public void setOldPayDateType(int oldPayDateType) {
                this.oldPayDateType = oldPayDateType;
            }

            public void setOldDayAhead(int oldDayAhead) {
                this.oldDayAhead = oldDayAhead;
            }

            public void setMaxFixedDayAhead(int maxFixedDayAhead) {
                this.maxFixedDayAhead = maxFixedDayAhead;
            }

            public void setMinDayAhead(int minDayAhead) {
                this.minDayAhead = minDayAhead;
            }

            public void setOldFixedDayAhead(int oldFixedDayAhead) {
                this.oldFixedDayAhead = oldFixedDayAhead;
            }

            public void setPayDateType(int payDateType) {
                this.payDateType = payDateType;
            }

            public void setDayAhead(int dayAhead) {
                this.dayAhead = dayAhead;
            }

            public void setFixedDayAhead(int fixedDayAhead) {
                this.fixedDayAhead = fixedDayAhead;
            }
        }

        /**
         * 收租方式
         */
        public static class WayRentInfoResp {
            /**
             * The collection method is carried as text, while the options in wayRentList have int
             * ids. This class does not link the chosen text to a list entry.
             */
            @SerializedName("old_way_rent")
            private String oldWayRent;  // 原 收租方式
            @SerializedName("way_rent")
            private String wayRent;  // 收租方式
            /**
             * Holds the selectable collection methods as received. It is null when the key is
             * missing.
             */
            @SerializedName("way_rent_list")
            private List<WayRentListResp> wayRentList;  // 收租方式列表


            public String getOldWayRent() {
                return oldWayRent;
            }

            public String getWayRent() {
                return wayRent;
            }

            public List<WayRentListResp> getWayRentList() {
                return wayRentList;
            }

            public void setOldWayRent(String oldWayRent) {
                this.oldWayRent = oldWayRent;
            }

            public void setWayRent(String wayRent) {
                this.wayRent = wayRent;
            }

            public void setWayRentList(List<WayRentListResp> wayRentList) {
                this.wayRentList = wayRentList;
            }

            /**
             * One selectable collection method, with an int id and a display name. A missing id
             * reads as 0.
             */
            public static class WayRentListResp {
                @SerializedName("id")
                private int id; //收账方式id
                @SerializedName("name")
                private String name; //收账方式名称

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        /**
         * 固定费用
         */
        public static class FixedFeeInfoResp {
            /**
             * The old and the new fee lists both use OldFixedFeeResp as their element type, so
             * that class describes any single fixed fee despite its name.
             */
            @SerializedName("old_fixed_fee")
            private List<OldFixedFeeResp> oldFixedFee; // 原 固定费用信息
            @SerializedName("fixed_fee")
            private List<OldFixedFeeResp> fixedFee; // 固定费用信息

            public List<OldFixedFeeResp> getOldFixedFee() {
                return oldFixedFee;
            }

            public List<OldFixedFeeResp> getFixedFee() {
                return fixedFee;
            }

            public void setOldFixedFee(List<OldFixedFeeResp> oldFixedFee) {
                this.oldFixedFee = oldFixedFee;
            }

            public void setFixedFee(List<OldFixedFeeResp> fixedFee) {
                this.fixedFee = fixedFee;
            }

            public static class OldFixedFeeResp {
                /**
                 * The fee amount is kept as text, so totals across fixed fees need parsing first.
                 */
                @SerializedName("amount")
                private String amount; //费用金额
                @SerializedName("fee_name")
                private String feeName; //费用名称

                public String getAmount() {
                    return amount;
                }

                public String getFeeName() {
                    return feeName;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public void setFeeName(String feeName) {
                    this.feeName = feeName;
                }
            }
        }

        /**
         * 账单缴纳期限
         */
        public static class BillPayDateInfoResp {
            /**
             * Both lists hold BillPayDateResp entries, which are declared in the outer class. Each
             * entry pairs a period description with a pay-date description.
             */
            @SerializedName("old_pay_date_list")
            private List<BillPayDateResp> oldPayDateList; // 原 账单期
            @SerializedName("pay_date_list")
            private List<BillPayDateResp> payDateList; // 账单期

            public List<BillPayDateResp> getOldPayDateList() {
                return oldPayDateList;
            }

            public List<BillPayDateResp> getPayDateList() {
                return payDateList;
            }

            public void setOldPayDateList(List<BillPayDateResp> oldPayDateList) {
                this.oldPayDateList = oldPayDateList;
            }

            public void setPayDateList(List<BillPayDateResp> payDateList) {
                this.payDateList = payDateList;
            }
        }

        /**
         * 账单缴纳时间
         */
        public static class BillPayWayInfoResp {
            /**
             * Entries are PayWayListItemResp, declared in the outer class. Each one carries a
             * period description, a way-rent text and an amount.
             */
            @SerializedName("old_pay_way_list")
            private List<PayWayListItemResp> oldPayWayList; // 原 应收租金
            @SerializedName("pay_way_list")
            private List<PayWayListItemResp> payWayList; // 应收租金

            public List<PayWayListItemResp> getOldPayWayList() {
                return oldPayWayList;
            }

            public List<PayWayListItemResp> getPayWayList() {
                return payWayList;
            }

            public void setOldPayWayList(List<PayWayListItemResp> oldPayWayList) {
                this.oldPayWayList = oldPayWayList;
            }

            public void setPayWayList(List<PayWayListItemResp> payWayList) {
                this.payWayList = payWayList;
            }
        }
    }

    /**
     * 合同照片
     */
    public static class ContractPhotoInfoResp {
        /**
         * Photos are plain strings with no further structure. Old and new lists are filled
         * independently, and each is null when its key is absent.
         */
        @SerializedName("old_contract_photos")
        private List<String> oldContractPhotos; //原 合同照片
        @SerializedName("contract_photos")
        private List<String> contractPhotos; //合同照片

        public List<String> getOldContractPhotos() {
            return oldContractPhotos;
        }

        public List<String> getContractPhotos() {
            return contractPhotos;
        }

        public void setOldContractPhotos(List<String> oldContractPhotos) {
            this.oldContractPhotos = oldContractPhotos;
        }

        public void setContractPhotos(List<String> contractPhotos) {
            this.contractPhotos = contractPhotos;
        }
    }

    /**
     * 其他条款
     */
    public static class OtherAgreementsInfoResp {

        /**
         * The other-terms text is stored as one string, old and new, with no structure or length
         * checks here.
         */
        @SerializedName("old_other_agreements")
        private String oldOtherAgreements; //原 其他条款
        @SerializedName("other_agreements")
        private String otherAgreements; //其他条款

        public String getOldOtherAgreements() {
            return oldOtherAgreements;
        }

        public String getOtherAgreements() {
            return otherAgreements;
        }

        public void setOldOtherAgreements(String oldOtherAgreements) {
            this.oldOtherAgreements = oldOtherAgreements;
        }

        public void setOtherAgreements(String otherAgreements) {
            this.otherAgreements = otherAgreements;
        }
    }

    /**
     * Declared final and kept at the outer level so that ResidentsInfoResp can use it for both its
     * old and its new resident lists.
     */
    public static final class ResidentsInfoItemResp {

        @SerializedName("name")
        private String name;
        @SerializedName("mobile")
        private String mobile;
        /**
         * The key is the single word "idcard". The value is stored as received with no format
         * checks.
         */
        @SerializedName("idcard")
        private String idcard;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }
    }

    /**
     * Both fields are ready-made description strings. No numeric period or date is kept, so
     * ordering or comparing periods can't be done from this class alone.
     */
    public static final class BillPayDateResp {

        @SerializedName("period_desc")
        private String periodDesc;
        @SerializedName("pay_date_desc")
        private String payDateDesc;

        public String getPeriodDesc() {
            return periodDesc;
        }

        public String getPayDateDesc() {
            return payDateDesc;
        }

        public void setPeriodDesc(String periodDesc) {
            this.periodDesc = periodDesc;
        }

        public void setPayDateDesc(String payDateDesc) {
            this.payDateDesc = payDateDesc;
        }


    }

    /**
     * 账单缴纳时间 返回JSON的节点
     */
    public static class PayWayListItemResp {
        /**
         * Shares the key "period_desc" with BillPayDateResp, but the two are separate classes and
         * are filled from different lists.
         */
        @SerializedName("period_desc")
        private String periodDesc; //账单期描述
        /**
         * Uses the same key "way_rent" as WayRentInfoResp.wayRent, but here, per its comment, it
         * describes the payment amount for the period.
         */
        @SerializedName("way_rent")
        private String wayRent;             // 缴纳金额描述
        /**
         * The amount is kept as text like every other money value in this response, so summing
         * periods needs explicit parsing.
         */
        @SerializedName("amount")
        private String amount;              // 金额

        public String getPeriodDesc() {
            return periodDesc;
        }

        public String getWayRent() {
            return wayRent;
        }

        public String getAmount() {
            return amount;
        }

        public void setPeriodDesc(String periodDesc) {
            this.periodDesc = periodDesc;
        }

        public void setWayRent(String wayRent) {
            this.wayRent = wayRent;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
