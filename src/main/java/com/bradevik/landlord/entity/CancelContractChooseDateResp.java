/*
 * Response for a chosen checkout date: a total plus fee groups. The groups reuse
 * CancelContractResp.CheckoutFeeListResp, so both responses decode checkout_fee_list the same way.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CancelContractChooseDateResp {

    /**
     * checkout_total_amount : 3274
     * checkout_fee_list : [{"title":"按照房东规则核算","fee_list":[{"fee_desc":"剩余租期费用  ￥X.XX   ","refund_name":"人民币","fee_type":1,"factor":1,"amount":"3000","payment_desc":""}]}]
     */

    @SerializedName("checkout_total_amount")
    private String checkoutTotalAmount;
    /**
     * Per the sample, each group's title fills CheckoutFeeListResp.title and its fee_list entries
     * become FeeListResp objects. For example, fee_type 1 lands in FeeListResp.type and amount
     * "3000" in amount.
     */
    @SerializedName("checkout_fee_list")
    private List<CancelContractResp.CheckoutFeeListResp> checkoutFeeList;

    public List<CancelContractResp.CheckoutFeeListResp> getCheckoutFeeList() {
        return checkoutFeeList;
    }

    public String getCheckoutTotalAmount() {
        return checkoutTotalAmount;
    }

    public void setCheckoutFeeList(List<CancelContractResp.CheckoutFeeListResp> checkoutFeeList) {
        this.checkoutFeeList = checkoutFeeList;
    }

    public void setCheckoutTotalAmount(String checkoutTotalAmount) {
        this.checkoutTotalAmount = checkoutTotalAmount;
    }
}
