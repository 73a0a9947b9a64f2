package com.bradevik.comment.ui.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

/**
 * 租户评价
 */
public interface RenterEvaluatePresenter extends BasePresenterInterface {
    /**
     * page 1 is a fresh load; loadType goes back to the view unchanged with the result.
     */
    void getAlreadyEvaluated(int page, String isAll, int entrance, String level, String isReply, String filter, String ir, int loadType);
    void getEvalStatistics(String lanUserId, String coId, String isAll,int entrance);
    void getNearEvaluate(String lanUserId,String coId,String isAll,int page,String ir,int loadType,int entrance);
    /**
     * position marks the list row the reply updates.
     */
    void setEvaluateReply(String evalHouseId, String toUserId, String content, int position,int entrance);
    void setDelEvalReply(String evalHouseId, String replyId, int position,int entrance);
}
