/*
 * Callbacks the config center presenter uses to show the recharge amount, confirm a save and
 * report errors on screen.
 */
package com.bradevik.application.ui.config.view;

import com.bradevik.application.entity.HouseMeterRecharge;
import com.bradevik.basic.ui.mvp2.BaseView;

public interface ConfigCenterView extends BaseView {
    void showError(String message);

    /**
     * 设置失败
     */
    void showSetRechargeErr(String message);

    /**
     * 获取成功
     */
    void showRechargeValue(HouseMeterRecharge entity);

    /**
     * 设置金额返回
     */
    void showSuccess();
}
