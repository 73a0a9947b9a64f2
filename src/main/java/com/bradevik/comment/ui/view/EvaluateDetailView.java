/*
 * Callbacks a detail screen implements: a loaded detail, a reply deleted or set at a list
 * position, and a detail load error.
 */
package com.bradevik.comment.ui.view;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.comment.entity.EvaluateDetailEntity;

public interface EvaluateDetailView extends BaseView {
    void showGetEvalDetailSuc(EvaluateDetailEntity evaluateDetailEntity);

    void showDelEvalReplySuc(String id, int position);

    void showSetEvaluateReplySuc(String content, int position, String replyId);

    void showDetailErrorView();
}
