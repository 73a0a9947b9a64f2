package com.bradevik.comment.ui.view;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.comment.entity.AlreadyEvaluatedEntity;

/**
 * Same reply callbacks as RenterEvaluateView, but the already-evaluated list callback takes no
 * count.
 */
public interface UserAllEvaluateView extends BaseView {

    void showAlreadyEvaluateSuc(AlreadyEvaluatedEntity alreadyEvaluatedEntity, int p);

    void showDelEvalReplySuc(String id, int p);

    void showSetEvaluateReply(String id, int p, String reply);
}
