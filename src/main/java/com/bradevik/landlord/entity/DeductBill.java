/*
 * Describes one deduction record for a contract, with amounts, dates, renter contact and room
 * details all held as strings. It also marks itself as a list item of one fixed view type. Values
 * are stored exactly as given, so callers must parse amounts or dates themselves, and any field
 * left unset reads as null.
 */
package com.bradevik.landlord.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Implementing MultiItemEntity lets a multi-type adapter from the same library pick a layout from
 * the value that getItemType returns.
 */
public class DeductBill implements MultiItemEntity{

    //合同编号
    private String ci_id;
    private String corpus_amount;
    private String create_time;
    private String deduct_amount;
    private String deduct_time;
    private String head_amount;
    /**
     * Held as a string rather than a boolean, and nothing in this class converts it.
     */
    private String isShowTip;
    private String name;
    private String next_pay_date;
    private String rental_amount;
    private String renter_mobile;
    private String renter_name;
    // 房间描述
    private String room_detail;

    public String getCi_id() {
        return ci_id;
    }

    public String getCorpus_amount() {
        return corpus_amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDeduct_amount() {
        return deduct_amount;
    }

    public String getDeduct_time() {
        return deduct_time;
    }

    public String getHead_amount() {
        return head_amount;
    }

    public String getIsShowTip() {
        return isShowTip;
    }

    public String getName() {
        return name;
    }

    public String getNext_pay_date() {
        return next_pay_date;
    }

    public String getRental_amount() {
        return rental_amount;
    }

    public String getRenter_mobile() {
        return renter_mobile;
    }

    public String getRenter_name() {
        return renter_name;
    }

    public String getRoom_detail() {
        return room_detail;
    }

    public void setCi_id(String ci_id) {
        this.ci_id = ci_id;
    }

    public void setCorpus_amount(String corpus_amount) {
        this.corpus_amount = corpus_amount;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDeduct_amount(String deduct_amount) {
        this.deduct_amount = deduct_amount;
    }

    public void setDeduct_time(String deduct_time) {
        this.deduct_time = deduct_time;
    }

    public void setHead_amount(String head_amount) {
        this.head_amount = head_amount;
    }

    public void setIsShowTip(String isShowTip) {
        this.isShowTip = isShowTip;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNext_pay_date(String next_pay_date) {
        this.next_pay_date = next_pay_date;
    }

    public void setRental_amount(String rental_amount) {
        this.rental_amount = rental_amount;
    }

    public void setRenter_mobile(String renter_mobile) {
        this.renter_mobile = renter_mobile;
    }

    public void setRenter_name(String renter_name) {
        this.renter_name = renter_name;
    }

    public void setRoom_detail(String room_detail) {
        this.room_detail = room_detail;
    }

    /**
     * Always returns 1, so every DeductBill maps to the same view type. A different value only
     * works if the consuming adapter has a layout registered for it.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
