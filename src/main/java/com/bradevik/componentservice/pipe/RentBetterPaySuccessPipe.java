/*
 * Parameterless callback contract; implementers react to a payment success without receiving data.
 */
package com.bradevik.componentservice.pipe;

/**
 * 更好租 支付成功通知
 */
public interface RentBetterPaySuccessPipe {
    void onRentBetterPaySuccess();
}
