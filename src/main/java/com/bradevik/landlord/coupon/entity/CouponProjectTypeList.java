/*
 * Wraps a list of coupon project types, each carrying a coupon id, a name, a numeric type with its
 * text form, and an int last_numbers. The container only stores and returns the list reference and
 * adds no logic.
 */
package com.bradevik.landlord.coupon.entity;

import java.util.List;

public class CouponProjectTypeList {

    /**
     * Null until setList runs.
     */
    private List<CouponProjectType> list;

    public List<CouponProjectType> getList() {
        return list;
    }

    public void setList(List<CouponProjectType> list) {
        this.list = list;
    }

    /**
     * Inner (non-static) class, so each instance needs an enclosing CouponProjectTypeList, e.g.
     * outer.new CouponProjectType().
     */
    public class CouponProjectType {
        private int coupon_id;
        private String coupon_name;
        private int coupon_type;
        private String coupon_type_text;
        private int last_numbers;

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

        public int getLast_numbers() {
            return last_numbers;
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

        public void setLast_numbers(int last_numbers) {
            this.last_numbers = last_numbers;
        }
    }
}
