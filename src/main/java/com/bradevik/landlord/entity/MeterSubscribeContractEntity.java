/*
 * Holds the parsed reply as a single MeterContractBean under the "meter_contract" key. The bean
 * carries the contract's ids, bank details, prices, times, paired first_* and second_* fields and
 * signing state. Gson fills each field through its @SerializedName key or, for id, type and flag,
 * through the field name itself; getters and setters only read and replace fields. The
 * fdd_view_url and fdd_download_url keys are the same ones MeterSignInfoEntity reads. An absent
 * key leaves an int at 0 and a String at null.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Describe: 生成预定合同的返回的实体类
 */
public class MeterSubscribeContractEntity {

    /**
     * Null when the reply has no "meter_contract" object, so callers must check it before reading
     * any contract field.
     */
    @SerializedName("meter_contract")
    private MeterContractBean meterContract;

    public MeterContractBean getMeterContract() {
        return meterContract;
    }

    public void setMeterContract(MeterContractBean meterContract) {
        this.meterContract = meterContract;
    }

    /**
     * Static nested so Gson can build it without an outer instance. It declares no constructor, so
     * the compiler supplies the no-argument one that Gson can call.
     */
    public static class MeterContractBean {

        private int id;
        private int type;
        /**
         * Kept as Strings, so an account number sent as a JSON string keeps leading zeros that an
         * int or long field would drop.
         */
        @SerializedName("bank_name")
         private String bankName;
        @SerializedName("bank_user_account")
        private String bankUserAccount;
        /**
         * Prices are Strings. A JSON number is still accepted and read as its text, so 12.50 stays
         * "12.50" instead of passing through a double; callers convert it before any arithmetic.
         */
        @SerializedName("compensate_price")
        private String compensatePrice;
        /**
         * The time fields are int, so a JSON value above 2147483647 makes Gson fail the whole
         * parse rather than wrap.
         */
        @SerializedName("create_time")
        private int createTime;
        /**
         * Read as a whole number, so a fractional JSON value such as 1.5 makes Gson throw rather
         * than truncate.
         */
        @SerializedName("during_time")
         private int duringTime;
        @SerializedName("end_time")
        private int endTime;
        private int flag;
        /**
         * first_name pairs with second_name, and first_legal_name with second_legal_name. The
         * first_* and second_* fields below follow the same pairing for sign times and transaction
         * ids.
         */
        @SerializedName("first_name")
         private String firstName;
        @SerializedName("second_name")
         private String secondName;
        /**
         * An int like userId, so a large id hits the same int limit as the time fields.
         */
        @SerializedName("lan_co_id")
        private int lanCoId;
        @SerializedName("meter_price")
        private String meterPrice;
        @SerializedName("modify_time")
        private int modifyTime;
        @SerializedName("start_time")
        private int startTime;
        @SerializedName("template_id")
        private String templateId;
        @SerializedName("user_id")
        private int userId;
        @SerializedName("second_legal_name")
         private String secondLegalName;
        /**
         * Same key as MeterSignInfoEntity's view URL, so the same JSON fragment can fill either
         * class.
         */
        @SerializedName("fdd_view_url")
         private String fddViewUrl;
        @SerializedName("fdd_download_url")
         private String fddDownloadUrl;
        @SerializedName("first_legal_name")
         private String firstLegalName;
        @SerializedName("bank_user_name")
        private String bankUserName;
        /**
         * Stays 0 when absent, and callers can't tell that apart from a real 0 sent in the JSON.
         */
        @SerializedName("first_sign_time")
        private int firstSignTime;
        @SerializedName("second_sign_time")
        private int secondSignTime;
        /**
         * Nothing in this class ties it to the sign times or transaction ids; Gson or a setter
         * sets each one independently.
         */
        @SerializedName("is_sign")
        private int isSign;
        @SerializedName("first_sign_transaction_id")
         private String firstSignTransactionId;
        @SerializedName("second_sign_transaction_id")
         private String secondSignTransactionId;

        /**
         * Getters return the stored values unchanged and setters overwrite them with no checks, so
         * any value can be set, including a negative int or a null String.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankUserAccount() {
            return bankUserAccount;
        }

        public void setBankUserAccount(String bankUserAccount) {
            this.bankUserAccount = bankUserAccount;
        }

        public String getCompensatePrice() {
            return compensatePrice;
        }

        public void setCompensatePrice(String compensatePrice) {
            this.compensatePrice = compensatePrice;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public int getDuringTime() {
            return duringTime;
        }

        public void setDuringTime(int duringTime) {
            this.duringTime = duringTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getSecondName() {
            return secondName;
        }

        public void setSecondName(String secondName) {
            this.secondName = secondName;
        }

        public int getLanCoId() {
            return lanCoId;
        }

        public void setLanCoId(int lanCoId) {
            this.lanCoId = lanCoId;
        }

        public String getMeterPrice() {
            return meterPrice;
        }

        public void setMeterPrice(String meterPrice) {
            this.meterPrice = meterPrice;
        }

        public int getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(int modifyTime) {
            this.modifyTime = modifyTime;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public String getTemplateId() {
            return templateId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getSecondLegalName() {
            return secondLegalName;
        }

        public void setSecondLegalName(String secondLegalName) {
            this.secondLegalName = secondLegalName;
        }

        public String getFddViewUrl() {
            return fddViewUrl;
        }

        public void setFddViewUrl(String fddViewUrl) {
            this.fddViewUrl = fddViewUrl;
        }

        public String getFddDownloadUrl() {
            return fddDownloadUrl;
        }

        public void setFddDownloadUrl(String fddDownloadUrl) {
            this.fddDownloadUrl = fddDownloadUrl;
        }

        public String getFirstLegalName() {
            return firstLegalName;
        }

        public void setFirstLegalName(String firstLegalName) {
            this.firstLegalName = firstLegalName;
        }

        public String getBankUserName() {
            return bankUserName;
        }

        public void setBankUserName(String bankUserName) {
            this.bankUserName = bankUserName;
        }

        public int getFirstSignTime() {
            return firstSignTime;
        }

        public void setFirstSignTime(int firstSignTime) {
            this.firstSignTime = firstSignTime;
        }

        public int getSecondSignTime() {
            return secondSignTime;
        }

        public void setSecondSignTime(int secondSignTime) {
            this.secondSignTime = secondSignTime;
        }

        public int getIsSign() {
            return isSign;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }

        public String getFirstSignTransactionId() {
            return firstSignTransactionId;
        }

        public void setFirstSignTransactionId(String firstSignTransactionId) {
            this.firstSignTransactionId = firstSignTransactionId;
        }

        public String getSecondSignTransactionId() {
            return secondSignTransactionId;
        }

        public void setSecondSignTransactionId(String secondSignTransactionId) {
            this.secondSignTransactionId = secondSignTransactionId;
        }
    }
}
