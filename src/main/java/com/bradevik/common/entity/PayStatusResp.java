package com.bradevik.common.entity;

/**
 * Gson response of Baletupay/getBillStatus. status 1 means the bill is paid.
 */
public class PayStatusResp {

    /**
     * 账单支付状态
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
