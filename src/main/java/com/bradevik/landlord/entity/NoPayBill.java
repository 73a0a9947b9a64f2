/*
 * Plain holder for one unpaid bill: its name, the renter's mobile and name, room text, start date
 * and total amount. Each is kept as a string with a getter and setter and no checks.
 */
package com.bradevik.landlord.entity;

public class NoPayBill {
    private String name;
    private String renter_mobile;
    private String renter_name;
    private String room_detail;
    /**
     * The date and amount stay as raw strings. Callers must parse them before sorting or adding;
     * compared as text, "9.5" sorts after "10".
     */
    private String start_date;
    private String total_amount;

    public String getName() {
        return name;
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

    public String getStart_date() {
        return start_date;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }
}
