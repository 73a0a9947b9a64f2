/*
 * Contract for fetching and saving the overdue power-outage switch that the settings screen
 * drives.
 */
package com.bradevik.application.ui.config.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

public interface AutoCutPresenter extends BasePresenterInterface {
    /**
     * 查询逾期
     */
    void getOverdue();
    /**
     * 保存逾期
     */
    void saveOverdue(int isOverdue);
}
