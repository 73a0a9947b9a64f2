/*
 * Single callback by which a presenter delivers a MonthBillEntity for the view to show.
 */
package com.bradevik.landlord.house.leaseloan.view.interfaces;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.landlord.entity.MonthBillEntity;

/**月度账单*/
public interface IMonthlyBillView extends BaseView{
    void showMonthBill(MonthBillEntity entity);
}
