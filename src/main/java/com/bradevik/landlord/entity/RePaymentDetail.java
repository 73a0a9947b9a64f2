/*
 * Pairs a RepaymentEntity with a checked flag, so a list can track which repayments are selected
 * without changing the entities themselves.
 */
package com.bradevik.landlord.entity;

public class RePaymentDetail {

    private RepaymentEntity mRepaymentEntity;
    private boolean isChecked;



    /**
     * Leaves the entity null and the flag false until the setters run.
     */
    public RePaymentDetail() {
    }

    public RePaymentDetail(RepaymentEntity repaymentEntity, boolean isChecked) {
        this.mRepaymentEntity = repaymentEntity;
        this.isChecked = isChecked;
    }

    public RepaymentEntity getRepaymentEntity() {
        return mRepaymentEntity;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setRepaymentEntity(RepaymentEntity mRepaymentEntity) {
        this.mRepaymentEntity = mRepaymentEntity;
    }
}
