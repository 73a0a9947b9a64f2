/*
 * Carries the figures of a borrowing or instalment quote as strings, together with account details
 * and a list of repayment entries. Every member is a plain getter or setter with no computation.
 * Callers must parse amounts and rates themselves, and must handle null wherever a key was absent.
 * The class is Serializable, so the whole object can be passed as one value.
 */
package com.bradevik.landlord.entity;

import com.bradevik.house.entity.RepayDateArr;

import java.io.Serializable;
import java.util.List;

public class BorrowMoneyEntity implements Serializable {
    /**
     * Fixed so that serialized copies still read back after fields are added or removed. Java
     * serialization also requires AccountInfo and each RepayDateArr element to be serializable.
     */
    private static final long serialVersionUID = 4563791258147043335L;
    private AccountInfo accountInfo;
    private String rate;//月利率
    private String poundage;//分期手续费
    private String url;
    /**
     * All amounts are held as text exactly as received, so no rounding or conversion happens here.
     */
    private String realAmount;//实际到账金额
    private String month;//分期月数
    private String monthRepay;//月分期信用卡还款
    private String monthPoundage;//月分期手续费
    /**
     * This flag is kept as a string, so compare it with "1" rather than parsing it. A missing
     * value stays null.
     */
    private String is_instalment;//是否支持分期贷 1是  0否
    private String credit_protocol;//是否支持信用卡 1是 0否
    private String creditSum;//信用额度
    /**
     * The getter returns this list by reference, so changes a caller makes to it show up in this
     * object.
     */
    private List<RepayDateArr> repayDateArr;//还款列表数组
    private String repay_amount;//一次性还款金额

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public String getCreditSum() {
        return creditSum;
    }

    public String getCredit_protocol() {
        return credit_protocol;
    }

    public String getIs_instalment() {
        return is_instalment;
    }

    public String getMonth() {
        return month;
    }

    public String getMonthPoundage() {
        return monthPoundage;
    }

    public String getMonthRepay() {
        return monthRepay;
    }

    public String getPoundage() {
        return poundage;
    }

    public String getRate() {
        return rate;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public List<RepayDateArr> getRepayDateArr() {
        return repayDateArr;
    }

    public String getRepay_amount() {
        return repay_amount;
    }

    public String getUrl() {
        return url;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    public void setCreditSum(String creditSum) {
        this.creditSum = creditSum;
    }

    public void setCredit_protocol(String credit_protocol) {
        this.credit_protocol = credit_protocol;
    }

    public void setIs_instalment(String is_instalment) {
        this.is_instalment = is_instalment;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setMonthPoundage(String monthPoundage) {
        this.monthPoundage = monthPoundage;
    }

    public void setMonthRepay(String monthRepay) {
        this.monthRepay = monthRepay;
    }

    public void setPoundage(String poundage) {
        this.poundage = poundage;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public void setRepayDateArr(List<RepayDateArr> repayDateArr) {
        this.repayDateArr = repayDateArr;
    }

    public void setRepay_amount(String repay_amount) {
        this.repay_amount = repay_amount;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
