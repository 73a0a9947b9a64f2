/*
 * Callbacks the presenter uses to report feedback submission results.
 */
package com.bradevik.common.activity.edit.view;

import com.bradevik.basic.ui.mvp2.BaseView;

public interface CommonEditView extends BaseView {
    void showCommitResult(String result);

    void submitError(String message);
}
