/*
 * Plain holder for one repayment information record: template name, creation time, renter contact
 * and deduction total, all stored as Strings. RepaymentEntity keeps a list of these records in its
 * info field.
 */
package com.bradevik.landlord.entity;

public class RepayInfo {
    private String name;//模板名称,
    private String create_time;//创建时间,
    private String renter_mobile;//房客手机号,
    /**
     * No unit or format is defined for renter_name; it is stored exactly as received.
     */
    private String renter_name;
    /**
     * The deduction total is text, so it must be parsed before being used in sums. A null or
     * non-numeric value fails parsing.
     */
    private String deduct_amount;//抵扣总价格,
    private String room_detail;//房间明细

    public String getName() {
        return name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getRenter_mobile() {
        return renter_mobile;
    }

    public String getRenter_name() {
        return renter_name;
    }

    public String getDeduct_amount() {
        return deduct_amount;
    }

    public String getRoom_detail() {
        return room_detail;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setRenter_mobile(String renter_mobile) {
        this.renter_mobile = renter_mobile;
    }

    public void setRenter_name(String renter_name) {
        this.renter_name = renter_name;
    }

    public void setDeduct_amount(String deduct_amount) {
        this.deduct_amount = deduct_amount;
    }

    public void setRoom_detail(String room_detail) {
        this.room_detail = room_detail;
    }
}
