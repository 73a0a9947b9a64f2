/*
 * Models the renewal contract list response. Gson fills the outer bean from the "contract_list"
 * array and the "is_access_18" flag, and builds one nested ContractListBean per array element.
 * Each field takes its JSON key from its @SerializedName annotation, so a Java name can change
 * freely but the key string must not. Flags come in two shapes: ints holding 1 or 0, and Strings
 * holding YES or NO, so a caller must compare each flag with the matching type. The only computed
 * value is getExpirationDayStringData, which turns the signed day count into a display label.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RenewContractListBean {


    /**
     * Stays null when the response has no "contract_list" key, so code that iterates it needs a
     * null check.
     */
    @SerializedName("contract_list")
    private List<ContractListBean> contractList; //合同列表
    /**
     * The JSON key "is_access_18" does not match the Java name; only the annotation links the two.
     * An absent key leaves the int at 0, which reads the same as "not allowed".
     */
    @SerializedName("is_access_18")
    private int isAccessRenew; // 是否允许续租（1：允许，0：不允许）

    public List<ContractListBean> getContractList() {
        return contractList;
    }

    public int getIsAccessRenew() {
        return isAccessRenew;
    }

    public void setContractList(List<ContractListBean> contractList) {
        this.contractList = contractList;
    }

    public void setIsAccessRenew(int isAccessRenew) {
        this.isAccessRenew = isAccessRenew;
    }

    /**
     * Static nested class, so each element can be created without an outer RenewContractListBean
     * instance.
     */
    public static class ContractListBean {


        @SerializedName("contract_id")
        private String contractId; //合同id
        /**
         * Kept as an int, while contractStatusDesc next to it carries the text for the same state.
         */
        @SerializedName("contract_status")
        private int contractStatus; // 合同到期是否允许续租
        @SerializedName("contract_status_desc")
        private String contractStatusDesc; //是否允许续租描述（可以续租、不是转租合同不允许续租）
        @SerializedName("contract_term_date")
        private String contractTermDate; //合同开始日期和结束日期
        @SerializedName("expected_month")
        private String expectedMonth; //合同期限月数
        @SerializedName("expiration_day")
        private int expirationDay; //距离合同到期时间还有几天
        @SerializedName("house_address")
        private String houseAddress; // 房源地址
        /**
         * Int flag, like isSignLand and isSignUser below; an absent key leaves each of them at 0.
         */
        @SerializedName("is_access_to_sign_e_contract")
        private int  isAccessToSignEContract;
        @SerializedName("is_e_contract")
        private String  isEContract;//是否需要电子签 (YES：需要电子签。NO：不需要电子签)
        /**
         * isEnd, isMonthlyPay and isOverdue are Strings holding YES or NO. They must be compared
         * with equals, and each is null when its key is absent.
         */
        @SerializedName("is_end")
        private String isEnd; //是否过期(YES：已过期。NO：没过期)
        @SerializedName("is_monthly_pay")
        private String isMonthlyPay; //是否月付（YES：月付。NO：非月付）
        @SerializedName("is_overdue")
        private String isOverdue; //是否逾期 (YES：逾期。NO：没逾期)
        @SerializedName("is_sign_land")
        private int isSignLand;
        @SerializedName("is_sign_user")
        private int isSignUser;
        /**
         * Per-contract permission using the same 0/1 meaning as the list-level isAccessRenew. The
         * two values are stored independently, and nothing here keeps them consistent.
         */
        @SerializedName("opr_action")
        private int oprAction; //是否允许续租（0：不允许，1：允许）
        @SerializedName("pay_status")
        private String payStatus; //应付状态标签（在租、即将到期、待交房、申请退租、已退租的NO：未到期，YES：已到期）
        @SerializedName("user_name")
        private String userName; //租客姓名

        public String getContractId() {
            return contractId;
        }

        public int getContractStatus() {
            return contractStatus;
        }

        public String getContractStatusDesc() {
            return contractStatusDesc;
        }

        public String getContractTermDate() {
            return contractTermDate;
        }

        public String getExpectedMonth() {
            return expectedMonth;
        }

        public int getExpirationDay() {
            return expirationDay;
        }
        /**
         * Builds a label from expirationDay. Zero or more gives the remaining-days text, and a
         * negative count gives the overdue text. For example, 5 gives "还有5天到期", 0 gives "还有0天到期",
         * and -3 gives "逾期3天".
         */
        public String getExpirationDayStringData(){
            if(expirationDay>=0){
                return "还有"+expirationDay+"天到期";
            }else{
                // Unary minus binds before string concatenation, so -expirationDay turns -3 into 3
                // rather than adding a "-" sign to the text.
                return "逾期"+-expirationDay+"天";
            }
        }

        public String getHouseAddress() {
            return houseAddress;
        }

        public int getIsAccessToSignEContract() {
            return isAccessToSignEContract;
        }

        public String getIsEContract() {
            return isEContract;
        }

        public String getIsEnd() {
            return isEnd;
        }

        public String getIsMonthlyPay() {
            return isMonthlyPay;
        }

        public String getIsOverdue() {
            return isOverdue;
        }

        public int getIsSignLand() {
            return isSignLand;
        }

        public int getIsSignUser() {
            return isSignUser;
        }

        public int getOprAction() {
            return oprAction;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public String getUserName() {
            return userName;
        }

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public void setContractStatus(int contractStatus) {
            this.contractStatus = contractStatus;
        }

        public void setContractStatusDesc(String contractStatusDesc) {
            this.contractStatusDesc = contractStatusDesc;
        }

        public void setContractTermDate(String contractTermDate) {
            this.contractTermDate = contractTermDate;
        }

        public void setExpectedMonth(String expectedMonth) {
            this.expectedMonth = expectedMonth;
        }

        public void setExpirationDay(int expirationDay) {
            this.expirationDay = expirationDay;
        }

        public void setHouseAddress(String houseAddress) {
            this.houseAddress = houseAddress;
        }

        public void setIsAccessToSignEContract(int isAccessToSignEContract) {
            this.isAccessToSignEContract = isAccessToSignEContract;
        }

        public void setIsEContract(String isEContract) {
            this.isEContract = isEContract;
        }

        public void setIsEnd(String isEnd) {
            this.isEnd = isEnd;
        }

        public void setIsMonthlyPay(String isMonthlyPay) {
            this.isMonthlyPay = isMonthlyPay;
        }

        public void setIsOverdue(String isOverdue) {
            this.isOverdue = isOverdue;
        }

        public void setIsSignLand(int isSignLand) {
            this.isSignLand = isSignLand;
        }

        public void setIsSignUser(int isSignUser) {
            this.isSignUser = isSignUser;
        }

        public void setOprAction(int oprAction) {
            this.oprAction = oprAction;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
