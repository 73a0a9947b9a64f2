/*
 * Holds the rent rate information for an application, decoded by Gson from JSON: original and
 * current fee ratios, lines of rule text, a list of selectable services and a list of deposit
 * ways. The outer type and SelectableServiceListResp are plain Gson types. DiscountWayResp also
 * implements Parcelable, so a single deposit way can be passed between Android components on its
 * own. Nothing here computes or checks values; Gson or the setters fill every field, and the
 * getters read them.
 */
package com.bradevik.zaltanor.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 申请-租金利率信息
 */

public class ZaltaNorDiscountInfoResp {

    /**
     * Both ratios are strings, kept as Gson reads them.
     */
    @SerializedName("original_fee_radio")
    private String originalFeeRadio;
    @SerializedName("current_fee_radio")
    private String currentFeeRadio;
    /**
     * Each string is one line of rule text; the field is null when rule_introduce is absent.
     */
    @SerializedName("rule_introduce")
    private List<String> ruleIntroduce;
    @SerializedName("selectable_service_list")
    private List<SelectableServiceListResp> selectableServiceList;
    /**
     * The JSON key is discount_way, but the element fields are deposit_way_id, deposit_way_name
     * and deposit_way_desc.
     */
    @SerializedName("discount_way")
    private List<DiscountWayResp> discountWay;

    public String getCurrentFeeRadio() {
        return currentFeeRadio;
    }

    public List<DiscountWayResp> getDiscountWay() {
        return discountWay;
    }

    public String getOriginalFeeRadio() {
        return originalFeeRadio;
    }

    public List<String> getRuleIntroduce() {
        return ruleIntroduce;
    }

    public List<SelectableServiceListResp> getSelectableServiceList() {
        return selectableServiceList;
    }

    public void setCurrentFeeRadio(String currentFeeRadio) {
        this.currentFeeRadio = currentFeeRadio;
    }

    public void setDiscountWay(List<DiscountWayResp> discountWay) {
        this.discountWay = discountWay;
    }

    public void setOriginalFeeRadio(String originalFeeRadio) {
        this.originalFeeRadio = originalFeeRadio;
    }

    public void setRuleIntroduce(List<String> ruleIntroduce) {
        this.ruleIntroduce = ruleIntroduce;
    }

    public void setSelectableServiceList(List<SelectableServiceListResp> selectableServiceList) {
        this.selectableServiceList = selectableServiceList;
    }


    /**
     * One deposit way option with id, name and description strings, made Parcelable through
     * CREATOR and the Parcel constructor.
     */
    public static class DiscountWayResp implements Parcelable {

        @SerializedName("deposit_way_id")
        private String depositWayId;
        @SerializedName("deposit_way_name")
        private String depositWayName;
        @SerializedName("deposit_way_desc")
        private String depositWayDesc;


        /**
         * No-arg constructor, so Gson can build instances before setting their fields.
         */
        public DiscountWayResp() {
        }

        public String getDepositWayDesc() {
            return depositWayDesc;
        }

        public String getDepositWayId() {
            return depositWayId;
        }

        public String getDepositWayName() {
            return depositWayName;
        }

        public void setDepositWayDesc(String depositWayDesc) {
            this.depositWayDesc = depositWayDesc;
        }

        public void setDepositWayId(String depositWayId) {
            this.depositWayId = depositWayId;
        }

        public void setDepositWayName(String depositWayName) {
            this.depositWayName = depositWayName;
        }

        public static final Creator<DiscountWayResp> CREATOR = new Creator<DiscountWayResp>() {
            @Override
            public DiscountWayResp createFromParcel(Parcel in) {
                return new DiscountWayResp(in);
            }

            @Override
            public DiscountWayResp[] newArray(int size) {
                return new DiscountWayResp[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must match the Parcel constructor's order of id, name, then desc; swapping them
            // would put each string into the wrong field.
            dest.writeString(depositWayId);
            dest.writeString(depositWayName);
            dest.writeString(depositWayDesc);
        }

        public DiscountWayResp(Parcel in) {
            depositWayId = in.readString();
            depositWayName = in.readString();
            depositWayDesc = in.readString();
        }


        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * One selectable service row; it does not implement Parcelable, so it cannot be written to a
     * Parcel as it stands.
     */
    public static class SelectableServiceListResp {

        @SerializedName("id")
        private String id;
        /**
         * agencyId, flag and isJoining are ints that default to 0 when their keys are absent,
         * while id is held as a string.
         */
        @SerializedName("agency_id")
        private int agencyId;
        @SerializedName("service_content")
        private String serviceContent;
        /**
         * service_discount is a string, so any numeric use needs parsing by the caller.
         */
        @SerializedName("service_discount")
        private String serviceDiscount;
        /**
         * flag and isJoining are stored as raw ints; the code reading them decides what each value
         * means.
         */
        @SerializedName("flag")
        private int flag;
        @SerializedName("memo")
        private String memo;
        /**
         * on_create and on_update are kept as strings, with no date parsing here.
         */
        @SerializedName("on_create")
        private String onCreate;
        @SerializedName("on_update")
        private String onUpdate;
        @SerializedName("is_joining")
        private int isJoining;

        public int getAgencyId() {
            return agencyId;
        }

        public int getFlag() {
            return flag;
        }

        public String getId() {
            return id;
        }

        public int getIsJoining() {
            return isJoining;
        }

        public String getMemo() {
            return memo;
        }

        public String getOnCreate() {
            return onCreate;
        }

        public String getOnUpdate() {
            return onUpdate;
        }

        public String getServiceContent() {
            return serviceContent;
        }

        public String getServiceDiscount() {
            return serviceDiscount;
        }

        public void setAgencyId(int agencyId) {
            this.agencyId = agencyId;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsJoining(int isJoining) {
            this.isJoining = isJoining;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setOnCreate(String onCreate) {
            this.onCreate = onCreate;
        }

        public void setOnUpdate(String onUpdate) {
            this.onUpdate = onUpdate;
        }

        public void setServiceContent(String serviceContent) {
            this.serviceContent = serviceContent;
        }

        public void setServiceDiscount(String serviceDiscount) {
            this.serviceDiscount = serviceDiscount;
        }
    }
}
