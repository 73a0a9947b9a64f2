/*
 * Holds one parsed response: Gson maps each JSON key in @SerializedName onto its field, and the
 * getters and setters read or replace single values with no checks or conversion. Flags come as
 * String for some keys and int for others, so callers must compare each in its own type. The
 * project list nests MineMenuEntity objects, each parsed by the same annotation rules.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Fields absent from the JSON keep Java defaults: null for String and List fields, 0 for int
 * fields, so a missing int flag reads the same as an explicit 0.
 */
public class MineResp {

    @SerializedName("corp_id")
    private String corpId;
    /**
     * isDeposit, isOpenReport and isShowEmployeeEntrance are kept as raw strings, so tests against
     * them must use string equality, not numeric checks.
     */
    @SerializedName("is_deposit")
    private String isDeposit;
    @SerializedName("is_open_report")
    private String isOpenReport;
    /**
     * An int field accepts a JSON number or a numeric string such as "1"; any other string makes
     * Gson throw while parsing the whole response.
     */
    @SerializedName("is_show_commission_rule")
    private int isShowCommissionRule;
    @SerializedName("is_show_employee_entrance")
    private String isShowEmployeeEntrance;
    @SerializedName("is_show_settle_style")
    private int isShowSettleStyle;
    @SerializedName("is_vip")
    private int isVip;
    @SerializedName("is_vip_tip_desc")
    private String isVipTipDesc;
    @SerializedName("jianzhengbao_red_point")
    private int jianzhengbaoRedPoint;
    /**
     * landlordLevel and nextLevel are independent ints; nothing here checks that nextLevel is
     * greater than landlordLevel.
     */
    @SerializedName("landlord_level")
    private int landlordLevel;
    @SerializedName("manage_report_alert_tip")
    private String manageReportAlertTip;
    @SerializedName("manage_report_url")
    private String manageReportUrl;
    @SerializedName("max_level_desc")
    private String maxLevelDesc;
    @SerializedName("member_center_desc")
    private String memberCenterDesc;
    @SerializedName("next_level")
    private int nextLevel;
    @SerializedName("next_level_high_light_tip_str")
    private String nextLevelHighLightTipStr;
    @SerializedName("next_level_need_contract_count")
    private int nextLevelNeedContractCount;
    @SerializedName("next_level_tip_str")
    private String nextLevelTipStr;
    /**
     * The JSON key rent_well_desc is stored under a field of a different name; renaming the field
     * leaves parsing unchanged as long as the annotation keeps this key.
     */
    @SerializedName("rent_well_desc")
    private String zaltaNorDesc;
    @SerializedName("rights_desc")
    private String rightsDesc;
    @SerializedName("send_coupon_entrance")
    private String sendCouponEntrance;
    @SerializedName("service_link")
    private String serviceLink;
    @SerializedName("vip_mould_url")
    private String vipMouldUrl;
    /**
     * Elements keep the order of the JSON array; the list is null, not empty, when the key is
     * missing, so iterate only after a null check.
     */
    @SerializedName("project")
    private List<MineMenuEntity> project;

    public String getCorpId() {
        return corpId;
    }

    public String getIsDeposit() {
        return isDeposit;
    }

    public String getIsOpenReport() {
        return isOpenReport;
    }

    public int getIsShowCommissionRule() {
        return isShowCommissionRule;
    }

    public String getIsShowEmployeeEntrance() {
        return isShowEmployeeEntrance;
    }

    public int getIsShowSettleStyle() {
        return isShowSettleStyle;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getIsVipTipDesc() {
        return isVipTipDesc;
    }

    public int getJianzhengbaoRedPoint() {
        return jianzhengbaoRedPoint;
    }

    public int getLandlordLevel() {
        return landlordLevel;
    }

    public String getManageReportAlertTip() {
        return manageReportAlertTip;
    }

    public String getManageReportUrl() {
        return manageReportUrl;
    }

    public String getMaxLevelDesc() {
        return maxLevelDesc;
    }

    public String getMemberCenterDesc() {
        return memberCenterDesc;
    }

    public int getNextLevel() {
        return nextLevel;
    }

    public String getNextLevelHighLightTipStr() {
        return nextLevelHighLightTipStr;
    }

    public int getNextLevelNeedContractCount() {
        return nextLevelNeedContractCount;
    }

    public String getNextLevelTipStr() {
        return nextLevelTipStr;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this response.
     */
    public List<MineMenuEntity> getProject() {
        return project;
    }

    public String getZaltaNorDesc() {
        return zaltaNorDesc;
    }

    /**
     * rightsDesc and vipMouldUrl have getters but no setters in this class, so only
     * deserialization or reflection writes them.
     */
    public String getRightsDesc() {
        return rightsDesc;
    }

    public String getSendCouponEntrance() {
        return sendCouponEntrance;
    }

    public String getServiceLink() {
        return serviceLink;
    }

    public String getVipMouldUrl() {
        return vipMouldUrl;
    }

    /**
     * Setters store the argument as given, with no null or range check, so setting null here later
     * surfaces as a null from the matching getter.
     */
    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public void setIsDeposit(String isDeposit) {
        this.isDeposit = isDeposit;
    }

    public void setIsOpenReport(String isOpenReport) {
        this.isOpenReport = isOpenReport;
    }

    public void setIsShowCommissionRule(int isShowCommissionRule) {
        this.isShowCommissionRule = isShowCommissionRule;
    }

    public void setIsShowEmployeeEntrance(String isShowEmployeeEntrance) {
        this.isShowEmployeeEntrance = isShowEmployeeEntrance;
    }

    public void setIsShowSettleStyle(int isShowSettleStyle) {
        this.isShowSettleStyle = isShowSettleStyle;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setIsVipTipDesc(String isVipTipDesc) {
        this.isVipTipDesc = isVipTipDesc;
    }

    public void setJianzhengbaoRedPoint(int jianzhengbaoRedPoint) {
        this.jianzhengbaoRedPoint = jianzhengbaoRedPoint;
    }

    public void setLandlordLevel(int landlordLevel) {
        this.landlordLevel = landlordLevel;
    }

    public void setManageReportAlertTip(String manageReportAlertTip) {
        this.manageReportAlertTip = manageReportAlertTip;
    }

    public void setManageReportUrl(String manageReportUrl) {
        this.manageReportUrl = manageReportUrl;
    }

    public void setMaxLevelDesc(String maxLevelDesc) {
        this.maxLevelDesc = maxLevelDesc;
    }

    public void setMemberCenterDesc(String memberCenterDesc) {
        this.memberCenterDesc = memberCenterDesc;
    }

    public void setNextLevel(int nextLevel) {
        this.nextLevel = nextLevel;
    }

    public void setNextLevelHighLightTipStr(String nextLevelHighLightTipStr) {
        this.nextLevelHighLightTipStr = nextLevelHighLightTipStr;
    }

    public void setNextLevelNeedContractCount(int nextLevelNeedContractCount) {
        this.nextLevelNeedContractCount = nextLevelNeedContractCount;
    }

    public void setNextLevelTipStr(String nextLevelTipStr) {
        this.nextLevelTipStr = nextLevelTipStr;
    }

    /**
     * Keeps the caller's list by reference rather than a copy, so later changes to that list show
     * through getProject.
     */
    public void setProject(List<MineMenuEntity> project) {
        this.project = project;
    }

    public void setZaltaNorDesc(String zaltaNorDesc) {
        this.zaltaNorDesc = zaltaNorDesc;
    }

    public void setSendCouponEntrance(String sendCouponEntrance) {
        this.sendCouponEntrance = sendCouponEntrance;
    }

    public void setServiceLink(String serviceLink) {
        this.serviceLink = serviceLink;
    }

}
