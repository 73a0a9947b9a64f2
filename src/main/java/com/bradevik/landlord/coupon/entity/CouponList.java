/*
 * Holds a list of coupon records and turns each record into an ordered set of label/value rows for
 * display. CouponList only wraps the list. Each CouponItem keeps its fields as plain strings and
 * ints, and getReservationItemList builds ReservationItem pairs from a fixed subset of them on
 * demand. Both nested classes are inner (non-static), so every instance is tied to an enclosing
 * CouponList, and code outside must create them through one, as in outer.new CouponItem().
 */
package com.bradevik.landlord.coupon.entity;

import java.util.ArrayList;
import java.util.List;

public class CouponList {
    /**
     * Null until setList is called; getList returns the stored reference itself, not a copy.
     */
    private List<CouponItem> list;

    public List<CouponItem> getList() {
        return list;
    }

    public void setList(List<CouponItem> list) {
        this.list = list;
    }

    /**
     * One coupon record. Dates are held as strings and times as ints side by side, and nothing
     * here converts one into the other.
     */
    public class CouponItem {
        private String amount;
        private int code_id;
        private int code_status;
        private String coupon_code;
        private int coupon_id;
        private String coupon_name;
        private int coupon_type;
        private String coupon_type_text;
        private String create_date;
        private int create_time;
        private String end_date;
        private int end_time;
        private int flag;
        private int status;
        private String use_date;
        private int use_time;
        private int user_id;
        private String user_mobile;

        /**
         * Has no setter; only getReservationItemList writes it, and it replaces the list on every
         * call.
         */
        private List<ReservationItem> reservationItemList;

        public String getAmount() {
            return amount;
        }

        public int getCode_id() {
            return code_id;
        }

        public int getCode_status() {
            return code_status;
        }

        public String getCoupon_code() {
            return coupon_code;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public int getCoupon_type() {
            return coupon_type;
        }

        public String getCoupon_type_text() {
            return coupon_type_text;
        }

        public String getCreate_date() {
            return create_date;
        }

        public int getCreate_time() {
            return create_time;
        }

        public String getEnd_date() {
            return end_date;
        }

        public int getEnd_time() {
            return end_time;
        }

        public int getFlag() {
            return flag;
        }

        /**
         * Builds a new list of seven rows on each call and stores it in reservationItemList,
         * discarding the previous list, so edits made to an earlier returned list are lost. Rows
         * keep insertion order: coupon_code, create_date, coupon_type_text, amount, use_date,
         * end_date, user_mobile. The itemN variable names do not follow that order; item6 is
         * second and item7 is last. Values are copied as they stand, so an unset field yields a
         * row with a null value rather than a skipped row.
         */
        public List<ReservationItem> getReservationItemList() {
            reservationItemList = new ArrayList<ReservationItem>();
            // new ReservationItem() works here without an explicit outer instance because this
            // CouponItem's enclosing CouponList supplies it.
            ReservationItem item1 = new ReservationItem();
            item1.setName("券码");
            item1.setValue(coupon_code);
            reservationItemList.add(item1);

            ReservationItem item6 = new ReservationItem();
            item6.setName("生成时间");
            item6.setValue(create_date);
            reservationItemList.add(item6);

            ReservationItem item2 = new ReservationItem();
            item2.setName("优惠券类型");
            item2.setValue(coupon_type_text);
            reservationItemList.add(item2);

            ReservationItem item3 = new ReservationItem();
            item3.setName("额度");
            item3.setValue(amount);
            reservationItemList.add(item3);

            ReservationItem item4 = new ReservationItem();
            item4.setName("领取时间");
            item4.setValue(use_date);
            reservationItemList.add(item4);

            ReservationItem item5 = new ReservationItem();
            item5.setName("有效时期");
            item5.setValue(end_date);
            reservationItemList.add(item5);

            ReservationItem item7 = new ReservationItem();
            item7.setName("领券账号");
            item7.setValue(user_mobile);
            reservationItemList.add(item7);
            // The returned list is the same object now held in reservationItemList.
            return reservationItemList;
        }

        public int getStatus() {
            return status;
        }

        public String getUse_date() {
            return use_date;
        }

        public int getUse_time() {
            return use_time;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCode_id(int code_id) {
            this.code_id = code_id;
        }

        public void setCode_status(int code_status) {
            this.code_status = code_status;
        }

        public void setCoupon_code(String coupon_code) {
            this.coupon_code = coupon_code;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public void setCoupon_type(int coupon_type) {
            this.coupon_type = coupon_type;
        }

        public void setCoupon_type_text(String coupon_type_text) {
            this.coupon_type_text = coupon_type_text;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setStatus(int status) {
            this.status = status;
        }


        public void setUse_date(String use_date) {
            this.use_date = use_date;
        }

        public void setUse_time(int use_time) {
            this.use_time = use_time;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }
    }

    /**
     * A single label/value pair. The fields are public as well as reachable through the accessors,
     * so either route can change them.
     */
    public class ReservationItem {
        public String name;
        public String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
