/*
 * Fetches repayment records from Credit/repayBill and turns them into a sectioned list for the
 * view. groupRepayments walks the records in server order. It inserts a header section before the
 * first record of each period and one item section for every record. A period is the current
 * month, another month of the current year, or a month in another year, each measured against
 * DateUtils.today(). Each header also collects its period's records through addRepaymentEntity.
 */
package com.bradevik.landlord.house.leaseloan.presenter.impl;

import android.app.Activity;

import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.observer.LoadingHttpObserver;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.basic.utils.DateUtils;
import com.bradevik.landlord.entity.PaymentHistorySection;
import com.bradevik.landlord.entity.RepaymentEntity;
import com.bradevik.landlord.house.leaseloan.presenter.PaymentHistoryPresenter;
import com.bradevik.landlord.house.leaseloan.view.interfaces.IPaymentHistoryView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PaymentHistoryPresenterImpl extends BasePresenter<IPaymentHistoryView> implements PaymentHistoryPresenter {

    private Activity activity;

    public PaymentHistoryPresenterImpl(IPaymentHistoryView view, Activity activity) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void getRepaymentHistory(String coId, String landUserId, String iouType, int entrance) {
        new BltRequest.RequestStarter(activity).post("Credit/repayBill")
                .addParam("land_user_id", landUserId)
                .addParam("co_id", coId)
                .addParam("ious_type", iouType)
                .setEntrance(entrance)
                .build()
                .execute(new LoadingHttpObserver<List<RepaymentEntity>>((LoadingHttpObserver.LoadingPageable) view) {
                    @Override
                    public void onResultOk(List<RepaymentEntity> repaymentEntities) {
                        // The data page is shown before the branch, so both outcomes leave the
                        // loading state. A null list and an empty list both lead to showEmptyView.
                        view.showDataPage();
                        if (repaymentEntities != null && repaymentEntities.size() != 0) {
                            // Today's date is read once per response, so every record in the batch
                            // is compared against the same day.
                            String today = DateUtils.today();
                            List<PaymentHistorySection> paymentHistoryEntities = groupRepayments(repaymentEntities, today);
                            view.showPaymentHistoryList(paymentHistoryEntities);
                        } else {
                            view.showEmptyView();
                        }
                    }
                });
    }


    /**
     * 按还款时间所在月份分组，每组前加一个标题项
     */
    private List<PaymentHistorySection> groupRepayments(List<RepaymentEntity> repaymentEntities,String today) {
        // The flat output list holds headers and items in display order. The LinkedHashMap maps a
        // header title to its header section so later records of the same period find it. Items
        // keep input order: if records of one period are not adjacent, a later one is appended
        // where it falls, but addRepaymentEntity still files it under the header first made for
        // its title.
        List<PaymentHistorySection> paymentHistoryEntities = new ArrayList<>();
        LinkedHashMap<String, PaymentHistorySection> entityLinkedHashMap = new LinkedHashMap<>();
        for (int i = 0; i < repaymentEntities.size(); i++) {
            RepaymentEntity repaymentEntity = repaymentEntities.get(i);
            String repay_remittance_time = repaymentEntity.getRepay_remittance_time();
            // A zero year difference selects the current-year branch; any other difference falls
            // to the year-month titles further down.
            if (DateUtils.yearsBetween(repay_remittance_time, today)==0) {//本年内
                if (DateUtils.monthsBetween(repay_remittance_time, today)==0) {//本月内
                    // The first record of the current month creates the "本月" header and adds it to
                    // the output list just before that record's item. Later records add only their
                    // item.
                    if(entityLinkedHashMap.get("本月")==null){
                        PaymentHistorySection paymentHistorySection = new PaymentHistorySection(true,"本月");
                        paymentHistoryEntities.add(paymentHistorySection);
                        paymentHistoryEntities.add(new PaymentHistorySection(repaymentEntity));
                        entityLinkedHashMap.put("本月", paymentHistorySection);
                    }else {
                        paymentHistoryEntities.add(new PaymentHistorySection(repaymentEntity));
                    }
                    // This runs for every current-month record, including the one that created the
                    // header, so the header's collected records match the items under it.
                    entityLinkedHashMap.get("本月").addRepaymentEntity(repaymentEntity);
                } else {
                    // The title from formatMonthChinese is both the map key and the header text.
                    // It is recomputed from the same input at each use, so the lookup, the put and
                    // the final get all use the same key.
                    if (entityLinkedHashMap.get(DateUtils.formatMonthChinese(repay_remittance_time))==null){
                        PaymentHistorySection paymentHistorySection = new PaymentHistorySection(true,DateUtils.formatMonthChinese(repay_remittance_time));
                        paymentHistoryEntities.add(paymentHistorySection);
                        paymentHistoryEntities.add(new PaymentHistorySection(repaymentEntity));
                        entityLinkedHashMap.put(DateUtils.formatMonthChinese(repay_remittance_time), paymentHistorySection);
                    }else {
                        paymentHistoryEntities.add(new PaymentHistorySection(repaymentEntity));
                    }
                    // Each record from an earlier month of this year is added to its month's
                    // header after its item is placed.
                    entityLinkedHashMap.get(DateUtils.formatMonthChinese(repay_remittance_time)).addRepaymentEntity(repaymentEntity);
                }
            } else {//非本年内
                // Records from any other year use the formatYearMonthChinese title as key and
                // header, and follow the same create-or-append rule as the other branches.
                if (entityLinkedHashMap.get(DateUtils.formatYearMonthChinese(repay_remittance_time))==null){
                    PaymentHistorySection paymentHistorySection = new PaymentHistorySection(true,DateUtils.formatYearMonthChinese(repay_remittance_time));
                    paymentHistoryEntities.add(paymentHistorySection);
                    paymentHistoryEntities.add(new PaymentHistorySection(repaymentEntity));
                    entityLinkedHashMap.put(DateUtils.formatYearMonthChinese(repay_remittance_time), paymentHistorySection);
                }else {
                    paymentHistoryEntities.add(new PaymentHistorySection(repaymentEntity));
                }
                entityLinkedHashMap.get(DateUtils.formatYearMonthChinese(repay_remittance_time)).addRepaymentEntity(repaymentEntity);
            }

        }
        // The caller only reaches this with a non-empty list, so the result always starts with a
        // header section.
        return paymentHistoryEntities;
    }

}
