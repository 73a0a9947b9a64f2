/*
 * Actions the repair detail screen can ask for: load the detail, accept with a reply text, reject
 * with a reason, and mark the repair complete.
 */
package com.bradevik.repair.activity.detail.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

public interface RepairDetailPresenter extends BasePresenterInterface {
    void loadData();

    void deal(String content);

    void notDeal(String reason);

    void dealComplete();
}
