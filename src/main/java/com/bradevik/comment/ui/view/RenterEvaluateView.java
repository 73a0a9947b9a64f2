package com.bradevik.comment.ui.view;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.comment.entity.AlreadyEvaluatedEntity;
import com.bradevik.comment.entity.NearEvaluateEntity;
import com.bradevik.comment.entity.RenterEvaluateEntity;

/**
 * View contract for the renter evaluation screen. Both list callbacks receive a count as well as
 * p, unlike UserAllEvaluateView.
 */
public interface RenterEvaluateView extends BaseView {

    void showEvaluateSuc(RenterEvaluateEntity renterEvaluateEntity);

    void showAlreadyEvaluateSuc(AlreadyEvaluatedEntity alreadyEvaluatedEntity, int count, int p);

    void showGetNearEvaluateSuc(NearEvaluateEntity list, int count, int p);

    void showDelEvalReplySuc(String id, int p);

    void showSetEvaluateReply(String id, int p, String reply);
}
