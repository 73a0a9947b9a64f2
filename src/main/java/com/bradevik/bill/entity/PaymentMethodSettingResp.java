/*
 * Holds the settlement style settings returned by the server. These are flags for signing and for
 * whether the style may change, the current style's name, logo and description, the current
 * out-money style code, and the list of selectable styles. Gson maps the snake_case keys through
 * @SerializedName. The outer outMoneyStyle and each SettleStyleListBean.outMoneyStyle have the
 * same int type, so the current code can be compared with each entry's code.
 */
package com.bradevik.bill.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class PaymentMethodSettingResp {

    @SerializedName("is_need_sign")
    private int isNeedSign;
    @SerializedName("cur_style_logo")
    private String curStyleLogo;
    @SerializedName("cur_style_desc")
    private String curStyleDesc;
    @SerializedName("cur_style_name")
    private String curStyleName;
    /**
     * Int flags like this one stay 0 when their key is missing from the JSON.
     */
    @SerializedName("can_change_pay_style")
    private int canChangePayStyle;
    @SerializedName("out_money_style")
    private int outMoneyStyle;
    /**
     * Declared as ArrayList rather than List, so the getter and setter both expose the concrete
     * type; it is null if the key is absent.
     */
    @SerializedName("settle_style_list")
    private ArrayList<SettleStyleListBean> settleStyleList;

    public int getCanChangePayStyle() {
        return canChangePayStyle;
    }

    public String getCurStyleDesc() {
        return curStyleDesc;
    }

    public String getCurStyleLogo() {
        return curStyleLogo;
    }

    public String getCurStyleName() {
        return curStyleName;
    }

    public int getIsNeedSign() {
        return isNeedSign;
    }

    public int getOutMoneyStyle() {
        return outMoneyStyle;
    }

    public ArrayList<SettleStyleListBean> getSettleStyleList() {
        return settleStyleList;
    }

    public void setCanChangePayStyle(int canChangePayStyle) {
        this.canChangePayStyle = canChangePayStyle;
    }

    public void setCurStyleDesc(String curStyleDesc) {
        this.curStyleDesc = curStyleDesc;
    }

    public void setCurStyleLogo(String curStyleLogo) {
        this.curStyleLogo = curStyleLogo;
    }

    public void setCurStyleName(String curStyleName) {
        this.curStyleName = curStyleName;
    }

    public void setIsNeedSign(int isNeedSign) {
        this.isNeedSign = isNeedSign;
    }

    public void setOutMoneyStyle(int outMoneyStyle) {
        this.outMoneyStyle = outMoneyStyle;
    }

    public void setSettleStyleList(ArrayList<SettleStyleListBean> settleStyleList) {
        this.settleStyleList = settleStyleList;
    }

    /**
     * One selectable settlement style. enabled is an int, and this class does not interpret its
     * value.
     */
    public static class SettleStyleListBean {

        /**
         * Same JSON key name as the outer field, but read from each list element.
         */
        @SerializedName("out_money_style")
        private int outMoneyStyle;
        @SerializedName("enabled")
        private int enabled;
        @SerializedName("name")
        private String name;
        @SerializedName("desc")
        private String desc;

        public String getDesc() {
            return desc;
        }

        public int getEnabled() {
            return enabled;
        }

        public String getName() {
            return name;
        }

        public int getOutMoneyStyle() {
            return outMoneyStyle;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEnabled(int enabled) {
            this.enabled = enabled;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOutMoneyStyle(int outMoneyStyle) {
            this.outMoneyStyle = outMoneyStyle;
        }
    }
}
