/*
 * Models one bill row for an expandable list adapter: bill values are plain strings with getters
 * and setters, while the overrides put every instance at view type 0 and level 0. The deduct_bill
 * list is held in its own field and is not handed to the base class, so its entries become adapter
 * children only if code adds them as sub-items.
 */
package com.bradevik.landlord.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MonthBill extends AbstractExpandableItem<DeductBill> implements MultiItemEntity {
    /**
     * Amounts and dates are stored as strings exactly as received; no parsing or arithmetic
     * happens here.
     */
    private String corpus_amount;
    private String create_time;
    private String credit_status;
    private String deduct_sum;
    private String ious_no;
    private String paySum;
    private String tag_name;
    private List<DeductBill> deduct_bill;

    public String getCorpus_amount() {
        return corpus_amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCredit_status() {
        return credit_status;
    }

    public List<DeductBill> getDeduct_bill() {
        return deduct_bill;
    }

    public String getDeduct_sum() {
        return deduct_sum;
    }

    public String getIous_no() {
        return ious_no;
    }

    public String getPaySum() {
        return paySum;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setCorpus_amount(String corpus_amount) {
        this.corpus_amount = corpus_amount;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCredit_status(String credit_status) {
        this.credit_status = credit_status;
    }

    public void setDeduct_bill(List<DeductBill> deduct_bill) {
        this.deduct_bill = deduct_bill;
    }

    public void setDeduct_sum(String deduct_sum) {
        this.deduct_sum = deduct_sum;
    }

    public void setIous_no(String ious_no) {
        this.ious_no = ious_no;
    }

    public void setPaySum(String paySum) {
        this.paySum = paySum;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    /**
     * Returning a constant 0 gives all MonthBill rows one view type, so an adapter mixing other
     * types must use different numbers for them.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
