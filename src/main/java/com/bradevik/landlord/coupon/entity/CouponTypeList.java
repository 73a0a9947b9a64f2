package com.bradevik.landlord.coupon.entity;

import java.util.List;
import java.util.Map;

/**
 * The coupon types (Coupon/getCouponType): each map holds one type, its id to its name.
 */
public class CouponTypeList {

    private List<Map<String, String>> list;

    public List<Map<String, String>> getList() {
        return list;
    }
}
