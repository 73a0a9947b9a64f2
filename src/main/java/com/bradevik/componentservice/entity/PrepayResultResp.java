/*
 * Holds the result returned after a prepay or payment call: status flags, split-bill items,
 * signing data, points text and subdistrict names, all filled by Gson from snake_case keys. Most
 * flags are Strings carrying codes such as "1" or "0", while isImmediatePay is an int. Keys absent
 * from the JSON leave their fields null, or 0 for the int.
 */
package com.bradevik.componentservice.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrepayResultResp {


    /**
     * Stored as the raw word, so checks compare against the exact text pay or renew.
     */
    @SerializedName("use_pay_method")
    private String usePayMethod;//使用这次支付的用户操作(pay:缴费 renew:续租)
    @SerializedName("can_share_coupon")
    private String canShareCoupon;//是否能分享优惠券(1能 0不能)
    /**
     * Stays null rather than an empty list when split_bill_list is absent, so it needs a null
     * check before iterating.
     */
    @SerializedName("split_bill_list")
    private List<SpiltBillItemResp> splitBillList;
    @SerializedName("next_pay_date")
    private String nextPayDate;//下次代缴日期
    @SerializedName("able_renew")
    private String ableRenew;//在缴费页面是否可以续租(1,0)
    @SerializedName("process_mode")
    private String processMode;//2:万客
    /**
     * sign and seqId are kept exactly as received, and nothing in this class validates them.
     */
    @SerializedName("sign")
    private String sign;
    @SerializedName("seq_id")
    private String seqId;
    /**
     * The only numeric flag in this class, so compare it with ints, not with the text "1".
     */
    @SerializedName("is_immediate_pay")
    private int isImmediatePay;
    @SerializedName("user_points_earn_desc")
    private String userPointsEarnDesc;
    @SerializedName("xianyu_url")
    private String xianyuUrl;
    @SerializedName("substitute_method")
    private String substituteMethod;
    @SerializedName("is_show_success_page")
    private String isShowSuccessPage;
    /**
     * subdistrictName and subdistrictAddress are plain text from the response and have only
     * getters and setters.
     */
    @SerializedName("subdistrict_name")
    private String subdistrictName;
    @SerializedName("subdistrict_address")
    private String subdistrictAddress;

    public String getSubdistrictName() {
        return subdistrictName;
    }

    public void setSubdistrictName(String subdistrictName) {
        this.subdistrictName = subdistrictName;
    }

    public String getSubdistrictAddress() {
        return subdistrictAddress;
    }

    public void setSubdistrictAddress(String subdistrictAddress) {
        this.subdistrictAddress = subdistrictAddress;
    }

    public String getIsShowSuccessPage() {
        return isShowSuccessPage;
    }

    public void setIsShowSuccessPage(String isShowSuccessPage) {
        this.isShowSuccessPage = isShowSuccessPage;
    }



    public String getSubstituteMethod() {
        return substituteMethod;
    }

    public void setSubstituteMethod(String substituteMethod) {
        this.substituteMethod = substituteMethod;
    }




    public String getUserPointsEarnDesc() {
        return userPointsEarnDesc;
    }

    public void setUserPointsEarnDesc(String userPointsEarnDesc) {
        this.userPointsEarnDesc = userPointsEarnDesc;
    }

    public int getIsImmediatePay() {
        return isImmediatePay;
    }

    public void setIsImmediatePay(int isImmediatePay) {
        this.isImmediatePay = isImmediatePay;
    }

    public String getSeqId() {
        return seqId;
    }

    public void setSeqId(String seqId) {
        this.seqId = seqId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getProcessMode() {
        return processMode;
    }

    public void setProcessMode(String processMode) {
        this.processMode = processMode;
    }

    public String getAbleRenew() {
        return ableRenew;
    }

    public void setAbleRenew(String ableRenew) {
        this.ableRenew = ableRenew;
    }

    public String getNextPayDate() {
        return nextPayDate;
    }

    public void setNextPayDate(String nextPayDate) {
        this.nextPayDate = nextPayDate;
    }

    public List<SpiltBillItemResp> getSplitBillList() {
        return splitBillList;
    }

    public void setSplitBillList(List<SpiltBillItemResp> splitBillList) {
        this.splitBillList = splitBillList;
    }

    public String getCanShareCoupon() {
        return canShareCoupon;
    }

    public void setCanShareCoupon(String canShareCoupon) {
        this.canShareCoupon = canShareCoupon;
    }

    public String getUsePayMethod() {
        return usePayMethod;
    }

    public void setUsePayMethod(String usePayMethod) {
        this.usePayMethod = usePayMethod;
    }

    public String getXianyuUrl() {
        return xianyuUrl;
    }

    public void setXianyuUrl(String xianyuUrl) {
        this.xianyuUrl = xianyuUrl;
    }


}
