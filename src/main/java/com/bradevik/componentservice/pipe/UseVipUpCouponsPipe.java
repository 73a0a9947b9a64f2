/*
 * Parameterless callback contract; implementers react to the coupon event without receiving any
 * data.
 */
package com.bradevik.componentservice.pipe;

/**
 * vip升级使用优惠券
 */
public interface UseVipUpCouponsPipe {

    void onUsUseVipUpCoupons();
}
