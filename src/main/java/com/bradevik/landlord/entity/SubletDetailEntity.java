/*
 * Carries the detail of one sublet: the outgoing contract's dates, the incoming tenant and terms,
 * the current rent and deposit, a description of the house, and a list of deposit entries. With
 * Gson's default naming, every field except depositInfo is read from the JSON key equal to its own
 * name, and depositInfo comes from deposit_info. Nothing here parses, checks or derives a value;
 * each field is just the string the response sent. As a Serializable object it can be passed on
 * whole, which also needs the DepositDicResp elements to be serializable at runtime.
 */
package com.bradevik.landlord.entity;

import com.google.gson.annotations.SerializedName;
import com.bradevik.componentservice.entity.DepositDicResp;

import java.io.Serializable;
import java.util.ArrayList;

public class SubletDetailEntity implements Serializable {
    /**
     * Fields prefixed old_ and new_ sit beside unprefixed ones such as term, month_rent and
     * deposit. Each is a separate JSON key, so receiving new_term does not fill term, and the
     * reverse is also true.
     */
    private String old_start_date;
    private String old_end_date;
    private String new_start_date;
    private String new_month_rent;
    private String new_deposit;
    /**
     * The tenant's name and phone are stored exactly as received, with no format check.
     */
    private String user_name;
    private String user_phone;
    private String term;

    public String getOld_start_date() {
        return old_start_date;
    }

    public void setOld_start_date(String old_start_date) {
        this.old_start_date = old_start_date;
    }

    /**
     * This field is declared after the first accessor pair, but field order has no effect on Gson,
     * which matches keys by name and not by position.
     */
    private String contract_id;

    private String bill_end_date;
    private String new_term;
    private String sublet_id;
    /**
     * The Java name s_name is also the JSON key, so renaming the field without adding a
     * SerializedName annotation stops it from being filled.
     */
    private String s_name;
    private String month_rent;
    /**
     * deposit and new_deposit, like month_rent and new_month_rent, are independent strings. A
     * difference such as new 1500 minus old 1200 equals 300 only after the caller parses both
     * values and handles null.
     */
    private String deposit;
    private String house_detail;
    private String floor_area;
    private String floor;
    private String hire_way;
    private String room_detail;
    private String house_status;
    /**
     * Gson builds this ArrayList from the JSON array deposit_info. An absent key or a JSON null
     * leaves it null, so any loop over it needs a null check first.
     */
    @SerializedName("deposit_info")
    private ArrayList<DepositDicResp> depositInfo;


    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getNew_month_rent() {
        return new_month_rent;
    }

    public void setNew_month_rent(String new_month_rent) {
        this.new_month_rent = new_month_rent;
    }

    public String getNew_deposit() {
        return new_deposit;
    }

    public void setNew_deposit(String new_deposit) {
        this.new_deposit = new_deposit;
    }

    public String getNew_start_date() {
        return new_start_date;
    }

    public void setNew_start_date(String new_start_date) {
        this.new_start_date = new_start_date;
    }

    public String getOld_end_date() {
        return old_end_date;
    }

    public void setOld_end_date(String old_end_date) {
        this.old_end_date = old_end_date;
    }

    public String getSublet_id() {
        return sublet_id;
    }

    public void setSublet_id(String sublet_id) {
        this.sublet_id = sublet_id;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public String getBill_end_date() {
        return bill_end_date;
    }

    public void setBill_end_date(String bill_end_date) {
        this.bill_end_date = bill_end_date;
    }

    public String getNew_term() {
        return new_term;
    }

    public void setNew_term(String new_term) {
        this.new_term = new_term;
    }

    public String getS_name() {
        return s_name;
    }

    public void setS_name(String s_name) {
        this.s_name = s_name;
    }

    public String getMonth_rent() {
        return month_rent;
    }

    public void setMonth_rent(String month_rent) {
        this.month_rent = month_rent;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getHouse_detail() {
        return house_detail;
    }

    public void setHouse_detail(String house_detail) {
        this.house_detail = house_detail;
    }

    public String getFloor_area() {
        return floor_area;
    }

    public void setFloor_area(String floor_area) {
        this.floor_area = floor_area;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getHire_way() {
        return hire_way;
    }

    public void setHire_way(String hire_way) {
        this.hire_way = hire_way;
    }

    public String getRoom_detail() {
        return room_detail;
    }

    public void setRoom_detail(String room_detail) {
        this.room_detail = room_detail;
    }

    public String getHouse_status() {
        return house_status;
    }

    public void setHouse_status(String house_status) {
        this.house_status = house_status;
    }

    /**
     * Returns the stored list itself, not a copy. Changes a caller makes to it are seen by
     * everyone else holding this entity.
     */
    public ArrayList<DepositDicResp> getDepositInfo() {
        return depositInfo;
    }

    public void setDepositInfo(ArrayList<DepositDicResp> depositInfo) {
        this.depositInfo = depositInfo;
    }
}
