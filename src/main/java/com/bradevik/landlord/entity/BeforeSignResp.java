/*
 * Gson-mapped pre-signing response that decides which dialogs to show and with what text. The
 * flags mix types: is_need_alert_change_day_ahead and is_need_alert_service_tip are ints, while
 * is_need_alert_house_info_att, is_need_choose_out_money_style and is_multiple_contract are
 * strings, so each check must compare against the matching type. A missing int key reads as 0 and
 * a missing string key as null.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

public class BeforeSignResp {

    //急要的弹框信息
    @SerializedName("alert_content")
    private String alertContent;
    //急要的弹框信息标题
    @SerializedName("alert_title")
    private String alertTitle;
    //房屋设施弹框信息
    @SerializedName("house_info_att_alert_content")
    private String houseInfoAttAlertContent;
    //是否已经存在多份合约
    @SerializedName("is_multiple_contract")
    private String isMultipleContract;
    //更换首日是否需要打开弹框
    @SerializedName("is_need_alert_change_day_ahead")
    private int isNeedAlertChangeDayAhead;
    //房屋设施是否需要打开弹框
    @SerializedName("is_need_alert_house_info_att")
    private String isNeedAlertHouseInfoAtt;
    //服务费是否需要打开弹框
    @SerializedName("is_need_alert_service_tip")
    private int isNeedAlertServiceTip;
    //选择租金的时候是否需要打开弹框
    @SerializedName("is_need_choose_out_money_style")
    private String isNeedChooseOutMoneyStyle;
    //服务费弹框内容
    @SerializedName("service_alert_content")
    private String serviceAlertContent;
    //服务费弹框标题
    @SerializedName("service_alert_title")
    private String serviceAlertTitle;

    /**
     * Title and content come under separate keys, so either one can be null while the other is
     * set.
     */
    public String getAlertContent() {
        return alertContent;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public String getHouseInfoAttAlertContent() {
        return houseInfoAttAlertContent;
    }

    /**
     * String flag that is null when absent; compare it null-safely, for example with
     * Objects.equals.
     */
    public String getIsMultipleContract() {
        return isMultipleContract;
    }

    /**
     * Returns 0 when the key is absent, the same as an explicit 0.
     */
    public int getIsNeedAlertChangeDayAhead() {
        return isNeedAlertChangeDayAhead;
    }

    /**
     * String flag that may be null; calling equals on it directly would throw a
     * NullPointerException, so put the literal first or use Objects.equals.
     */
    public String getIsNeedAlertHouseInfoAtt() {
        return isNeedAlertHouseInfoAtt;
    }

    /**
     * An int like the change-day flag, so it cannot be tested with the string comparisons used for
     * the other flags.
     */
    public int getIsNeedAlertServiceTip() {
        return isNeedAlertServiceTip;
    }

    /**
     * String flag read independently of the alert flags; a missing key yields null, not "0".
     */
    public String getIsNeedChooseOutMoneyStyle() {
        return isNeedChooseOutMoneyStyle;
    }

    /**
     * Pairs with getServiceAlertTitle, and the two keys are independent, so check each one for
     * null before building a dialog.
     */
    public String getServiceAlertContent() {
        return serviceAlertContent;
    }

    public String getServiceAlertTitle() {
        return serviceAlertTitle;
    }

    public void setAlertContent(String alertContent) {
        this.alertContent = alertContent;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public void setHouseInfoAttAlertContent(String houseInfoAttAlertContent) {
        this.houseInfoAttAlertContent = houseInfoAttAlertContent;
    }

    public void setIsMultipleContract(String isMultipleContract) {
        this.isMultipleContract = isMultipleContract;
    }

    public void setIsNeedAlertChangeDayAhead(int isNeedAlertChangeDayAhead) {
        this.isNeedAlertChangeDayAhead = isNeedAlertChangeDayAhead;
    }

    public void setIsNeedAlertHouseInfoAtt(String isNeedAlertHouseInfoAtt) {
        this.isNeedAlertHouseInfoAtt = isNeedAlertHouseInfoAtt;
    }

    public void setIsNeedAlertServiceTip(int isNeedAlertServiceTip) {
        this.isNeedAlertServiceTip = isNeedAlertServiceTip;
    }

    public void setIsNeedChooseOutMoneyStyle(String isNeedChooseOutMoneyStyle) {
        this.isNeedChooseOutMoneyStyle = isNeedChooseOutMoneyStyle;
    }

    public void setServiceAlertContent(String serviceAlertContent) {
        this.serviceAlertContent = serviceAlertContent;
    }

    public void setServiceAlertTitle(String serviceAlertTitle) {
        this.serviceAlertTitle = serviceAlertTitle;
    }
}
