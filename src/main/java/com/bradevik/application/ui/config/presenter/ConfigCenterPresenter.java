/*
 * Contract for reading and saving the minimum meter recharge amount shown in the config center.
 */
package com.bradevik.application.ui.config.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

public interface ConfigCenterPresenter extends BasePresenterInterface {
    /**
     * 设置最低充值金额
     */
    void saveRecharge(int value);

    /**
     * 获取最低值
     */
    void loadRechargeValue(String value);
}
