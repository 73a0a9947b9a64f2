/*
 * Callbacks for showing a loaded repair detail, reporting success of accept, complete and reject,
 * and showing an error message.
 */
package com.bradevik.repair.activity.detail.view;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.repair.entity.RepairDetailEntity;

public interface RepairDetailView extends BaseView {
    void showData(RepairDetailEntity entity);

    void dealCompleteSuccess();

    void dealError(String msg);

    void dealSuccess();

    void notDealSuccess();
}
