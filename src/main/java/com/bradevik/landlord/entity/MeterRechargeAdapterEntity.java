/*
 * Holds a name, a code and a selection flag in plain fields with no Gson annotations, and is not
 * Serializable. isSelect starts false, and only setSelect changes it.
 */
package com.bradevik.landlord.entity;

public class MeterRechargeAdapterEntity {

    /**
     * 充值方式名称
     */
    private String rechargeType;
    /**
     * 充值方式编码
     */
    private String rechargeTypeCode;
    /**
     * 是否选中
     */
    private boolean isSelect;

    public String getRechargeType() {
        return rechargeType;
    }

    public String getRechargeTypeCode() {
        return rechargeTypeCode;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public void setRechargeTypeCode(String rechargeTypeCode) {
        this.rechargeTypeCode = rechargeTypeCode;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
