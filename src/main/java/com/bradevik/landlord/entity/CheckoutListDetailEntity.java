/*
 * Holds the detail of one checkout sheet as read from JSON with Gson: dates, house address, renter
 * contact, refund and deduction parts with their fee lists, and three totals. Fields with
 * @SerializedName take their JSON key from the annotation, and the rest take it from the field
 * name, so renaming an unannotated field changes the key it reads. The class only stores values.
 * No method here computes a total from the parts, so the three totals hold whatever the JSON sent.
 * It is Serializable, and Java serialization of an instance also needs the FeeEntity elements in
 * its lists to be serializable.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 审核单详情实体类
 */

public class CheckoutListDetailEntity implements Serializable{

    /**
     * Kept as the raw text from the JSON; no date parsing happens here.
     */
    private String paid_last_bill_date;
    private String new_contract_start_date;
    @SerializedName("house_address")
    private String houseAddress;

    /**
     * The JSON key user_mobile is exposed as renterMobile, and user_name below as renterName, so a
     * search by JSON key won't find these getter names.
     */
    @SerializedName("user_mobile")
    private String renterMobile;

    @SerializedName("user_name")
    private String renterName;
    /**
     * The four sublet amounts are whole numbers that start at 0, which is what a getter returns
     * when the JSON leaves the key out.
     */
    private int sublet_refund_deposit = 0;
    private int sublet_refund_rent = 0;
    /**
     * Null when the JSON has no such key, so callers that iterate it need a null check.
     */
    private List<FeeEntity> sublet_refund_other_fee_list;
    private int sublet_deduct_service_charge = 0;
    private List<FeeEntity> sublet_deduct_other_fee_list;
    /**
     * The totals are float, unlike the int parts above, and nothing here checks them against those
     * parts.
     */
    private float total_amount;
    private float deduct_total_amount;
    private float refund_total_amount;
    //1显示应退房租 0不显示应退房租
    private int sublet_refund_rent_type;
    //应退房租为零时提示 1已缴纳 0未缴纳
    private int v_is_pre_payment;

    public float getDeduct_total_amount() {
        return deduct_total_amount;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public String getNew_contract_start_date() {
        return new_contract_start_date;
    }

    public String getPaid_last_bill_date() {
        return paid_last_bill_date;
    }

    public float getRefund_total_amount() {
        return refund_total_amount;
    }

    public String getRenterMobile() {
        return renterMobile;
    }

    public String getRenterName() {
        return renterName;
    }

    public List<FeeEntity> getSublet_deduct_other_fee_list() {
        return sublet_deduct_other_fee_list;
    }

    public int getSublet_deduct_service_charge() {
        return sublet_deduct_service_charge;
    }

    public int getSublet_refund_deposit() {
        return sublet_refund_deposit;
    }

    public List<FeeEntity> getSublet_refund_other_fee_list() {
        return sublet_refund_other_fee_list;
    }

    public int getSublet_refund_rent() {
        return sublet_refund_rent;
    }

    public int getSublet_refund_rent_type() {
        return sublet_refund_rent_type;
    }

    public float getTotal_amount() {
        return total_amount;
    }

    public int getV_is_pre_payment() {
        return v_is_pre_payment;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this prefix; the other
     * float setters work the same way.
     */
    public void setDeduct_total_amount(float deductTotalAmount) {
        deduct_total_amount = deductTotalAmount;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public void setNew_contract_start_date(String new_contract_start_date) {
        this.new_contract_start_date = new_contract_start_date;
    }

    public void setPaid_last_bill_date(String paid_last_bill_date) {
        this.paid_last_bill_date = paid_last_bill_date;
    }

    public void setRefund_total_amount(float refundTotalAmount) {
        refund_total_amount = refundTotalAmount;
    }

    public void setRenterMobile(String renterMobile) {
        this.renterMobile = renterMobile;
    }

    public void setRenterName(String renterName) {
        this.renterName = renterName;
    }

    public void setSublet_deduct_other_fee_list(List<FeeEntity> sublet_deduct_other_fee_list) {
        this.sublet_deduct_other_fee_list = sublet_deduct_other_fee_list;
    }

    public void setSublet_deduct_service_charge(int sublet_deduct_service_charge) {
        this.sublet_deduct_service_charge = sublet_deduct_service_charge;
    }

    public void setSublet_refund_deposit(int sublet_refund_deposit) {
        this.sublet_refund_deposit = sublet_refund_deposit;
    }

    public void setSublet_refund_other_fee_list(List<FeeEntity> sublet_refund_other_fee_list) {
        this.sublet_refund_other_fee_list = sublet_refund_other_fee_list;
    }

    public void setSublet_refund_rent(int sublet_refund_rent) {
        this.sublet_refund_rent = sublet_refund_rent;
    }

    public void setSublet_refund_rent_type(int sublet_refund_rent_type) {
        this.sublet_refund_rent_type = sublet_refund_rent_type;
    }

    public void setTotal_amount(float totalAmount) {
        total_amount = totalAmount;
    }

    public void setV_is_pre_payment(int v_is_pre_payment) {
        this.v_is_pre_payment = v_is_pre_payment;
    }
}
