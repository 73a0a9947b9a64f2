/*
 * Callback contract through which a presenter hands a loaded BorrowMoneyEntity to its view for
 * display.
 */
package com.bradevik.landlord.house.leaseloan.view.interfaces;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.landlord.entity.BorrowMoneyEntity;

public interface IBorrowMoneyView extends BaseView {

    void showBorrowMoneyInfo(BorrowMoneyEntity entity);
}
