/*
 * View contract for the decoration loan screen, extending BaseView with callbacks for a successful
 * application, a submitted order and the decoration details to display.
 */
package com.bradevik.landlord.house.decorationloan.view.interfaces;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.landlord.entity.Decoration;

public interface IDecorationLoanView extends BaseView {

    /**
     * 申请金装修借款成功
     */
    void applySuccess();

    /**
     * 订单提交成功
     */
    void submitted();

    /**
     * 显示装修信息
     */
    void showDecoration(Decoration decoration);

}
