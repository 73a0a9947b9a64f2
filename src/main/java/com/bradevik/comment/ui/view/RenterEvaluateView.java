package com.bradevik.comment.ui.view;

import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.comment.entity.AlreadyEvaluatedEntity;
import com.bradevik.comment.entity.NearEvaluateEntity;
import com.bradevik.comment.entity.RenterEvaluateEntity;

/**
 * View contract for the renter evaluation screen. Both list callbacks receive a load type as well
 * as the page, unlike UserAllEvaluateView.
 */
public interface RenterEvaluateView extends BaseView {

    void showEvaluateSuc(RenterEvaluateEntity renterEvaluateEntity);

    void showAlreadyEvaluateSuc(AlreadyEvaluatedEntity alreadyEvaluatedEntity, int loadType, int page);

    void showGetNearEvaluateSuc(NearEvaluateEntity list, int loadType, int page);

    void showDelEvalReplySuc(String id, int position);

    void showSetEvaluateReply(String content, int position, String replyId);
}
