package com.bradevik.comment.ui.view;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.comment.entity.AlreadyEvaluatedEntity;

/**
 * Same reply callbacks as RenterEvaluateView, but the already-evaluated list callback takes no
 * page.
 */
public interface UserAllEvaluateView extends BaseView {

    void showAlreadyEvaluateSuc(AlreadyEvaluatedEntity alreadyEvaluatedEntity, int loadType);

    void showDelEvalReplySuc(String id, int position);

    void showSetEvaluateReply(String content, int position, String replyId);
}
