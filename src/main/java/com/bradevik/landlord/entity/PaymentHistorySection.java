/*
 * Acts as one item of the adapter library's SectionEntity, either wrapping a RepaymentEntity or
 * standing as a header row with a title. A section can also gather its own RepaymentEntity list
 * through addRepaymentEntity.
 */
package com.bradevik.landlord.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.ArrayList;
import java.util.List;

public class PaymentHistorySection extends SectionEntity<RepaymentEntity> {

    /**
     * Starts empty and is separate from the item held by SectionEntity. getPaymentList returns
     * this same list, so callers that edit it change the section's contents.
     */
    private List<RepaymentEntity> mPaymentList = new ArrayList<>();

    public PaymentHistorySection(boolean isHeader, String header) {
        super(isHeader, header);
    }
    public void addRepaymentEntity(RepaymentEntity repaymentEntity){
        mPaymentList.add(repaymentEntity);
    }

    public PaymentHistorySection(RepaymentEntity padPayRepaymentEntity) {
        super(padPayRepaymentEntity);
    }

    public List<RepaymentEntity> getPaymentList(){
        return mPaymentList;
    }

}
