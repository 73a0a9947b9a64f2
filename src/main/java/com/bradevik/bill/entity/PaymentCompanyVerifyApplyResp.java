package com.bradevik.bill.entity;

/**
 * The answer to a company account's small-amount transfer request (Lakala/applyForSmallAmount):
 * the message shown to the landlord.
 */
public class PaymentCompanyVerifyApplyResp {
    private String message;

    public String getMessage() {
        return message;
    }
}
