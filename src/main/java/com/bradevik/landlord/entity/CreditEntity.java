/*
 * Holds a credit summary read from JSON and keeps it Java-Serializable so it can be stored or
 * passed as a whole. Most fields are Strings bound to JSON keys that match their field names,
 * since only isAccessOperateContractLoan carries @SerializedName; the getters and setters pass
 * values through unchanged. Nested data comes in two lists, mouthData built from the static
 * MouthData class and product_list of LeaseLoanProductEntity, and both travel with this object
 * when it is serialized.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CreditEntity implements Serializable {
    /**
     * Fixed so that instances serialized earlier still deserialize after compatible field changes;
     * changing the number makes old serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = -469548857869998230L;

    /**
     * Scores and flags are kept as text exactly as the server sends them; no code here parses or
     * range-checks them.
     */
    private String elvalioScore;
    private String contractNum;
    private String creditSum;
    private String isHasCheck;
    private String waitRepay;
    private String creditLine;
    private String renterScore;
    private String isHaveUpgrade;
    private String canCredit;
    private String warning_content;
    private String violation_dispose_rules_title;
    private String violation_dispose_rules_url;
    private String url;
    /**
     * Java serialization writes this list's elements too, so each element type must be
     * Serializable; MouthData declares that itself.
     */
    private List<MouthData> mouthData;
    /**
     * is_upgrade and isHaveUpgrade are separate fields read from separate keys; nothing here keeps
     * them in agreement.
     */
    private String is_upgrade;
    private String credit_protocol;
    private String protocol_no;

    public String getProtocol_no() {
        return protocol_no;
    }

    public void setProtocol_no(String protocol_no) {
        this.protocol_no = protocol_no;
    }

    /**
     * Gson reads this int from the key "is_access_43" rather than from the field name; it stays 0
     * when the key is missing.
     */
    @SerializedName("is_access_43")
    private int isAccessOperateContractLoan;

    public int getIsAccessOperateContractLoan() {
        return isAccessOperateContractLoan;
    }

    public void setIsAccessOperateContractLoan(int isAccessOperateContractLoan) {
        this.isAccessOperateContractLoan = isAccessOperateContractLoan;
    }

    public String getCredit_protocol() {
        return credit_protocol;
    }

    public void setCredit_protocol(String credit_protocol) {
        this.credit_protocol = credit_protocol;
    }

    public String getIs_upgrade() {
        return is_upgrade;
    }

    public void setIs_upgrade(String is_upgrade) {
        this.is_upgrade = is_upgrade;
    }

    public String getViolation_dispose_rules_url() {
        return violation_dispose_rules_url;
    }

    public void setViolation_dispose_rules_url(String violation_dispose_rules_url) {
        this.violation_dispose_rules_url = violation_dispose_rules_url;
    }

    public String getViolation_dispose_rules_title() {
        return violation_dispose_rules_title;
    }

    public void setViolation_dispose_rules_title(String violation_dispose_rules_title) {
        this.violation_dispose_rules_title = violation_dispose_rules_title;
    }

    /**
     * Declared among the methods but still an ordinary field; without a JSON key named
     * isShowCredit it keeps the int default 0.
     */
    private int isShowCredit;

    public int getIsShowCredit() {
        return isShowCredit;
    }

    public void setIsShowCredit(int isShowCredit) {
        this.isShowCredit = isShowCredit;
    }

    /**
     * Java serialization of this object reaches every element of this list, so those elements must
     * be Serializable for writeObject to succeed.
     */
    private List<LeaseLoanProductEntity> product_list;

    public List<LeaseLoanProductEntity> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<LeaseLoanProductEntity> product_list) {
        this.product_list = product_list;
    }

    public String getElvalioScore() {
        return elvalioScore;
    }

    public void setElvalioScore(String elvalioScore) {
        this.elvalioScore = elvalioScore;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public String getCreditSum() {
        return creditSum;
    }

    public void setCreditSum(String creditSum) {
        this.creditSum = creditSum;
    }

    public String getIsHasCheck() {
        return isHasCheck;
    }

    public void setIsHasCheck(String isHasCheck) {
        this.isHasCheck = isHasCheck;
    }

    public String getWaitRepay() {
        return waitRepay;
    }

    public void setWaitRepay(String waitRepay) {
        this.waitRepay = waitRepay;
    }

    public String getCreditLine() {
        return creditLine;
    }

    public void setCreditLine(String creditLine) {
        this.creditLine = creditLine;
    }

    public String getRenterScore() {
        return renterScore;
    }

    public void setRenterScore(String renterScore) {
        this.renterScore = renterScore;
    }

    public String getIsHaveUpgrade() {
        return isHaveUpgrade;
    }

    public void setIsHaveUpgrade(String isHaveUpgrade) {
        this.isHaveUpgrade = isHaveUpgrade;
    }

    public String getCanCredit() {
        return canCredit;
    }

    public void setCanCredit(String canCredit) {
        this.canCredit = canCredit;
    }

    public String getWarning_content() {
        return warning_content;
    }

    public void setWarning_content(String warning_content) {
        this.warning_content = warning_content;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object.
     */
    public List<MouthData> getMouthData() {
        return mouthData;
    }

    public void setMouthData(List<MouthData> mouthData) {
        this.mouthData = mouthData;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * One entry of mouthData; like the outer class it is Serializable with its own fixed
     * serialVersionUID, and its eight String fields take JSON keys equal to their names.
     */
    public static class MouthData implements Serializable {
        private static final long serialVersionUID = 8748370263688667184L;

        private String content;
        /**
         * Kept as text; nothing here interprets its value.
         */
        private String is_instalment;
        private String month;
        private String rate;
        private String tag;
        private String name;
        private String str;
        /**
         * Stored as a String and never checked here; the caller decides what a selected entry
         * looks like.
         */
        private String select;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIs_instalment() {
            return is_instalment;
        }

        public void setIs_instalment(String is_instalment) {
            this.is_instalment = is_instalment;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStr() {
            return str;
        }

        public void setStr(String str) {
            this.str = str;
        }

        public String getSelect() {
            return select;
        }

        public void setSelect(String select) {
            this.select = select;
        }
    }
}
