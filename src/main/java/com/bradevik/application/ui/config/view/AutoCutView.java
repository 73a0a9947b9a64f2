/*
 * Callbacks the overdue switch presenter uses to report fetch, save and error results to the
 * screen.
 */
package com.bradevik.application.ui.config.view;

import com.bradevik.basic.ui.mvp2.BaseView;

public interface AutoCutView extends BaseView {
    /**
     * 提交结果
     */
    void showCommitResult();

    void submitError(String message);

    /**
     * 获取逾期结果
     *
     * @param result 0 否  1 是
     */
    void showGetOverdueResult(String result);
}
