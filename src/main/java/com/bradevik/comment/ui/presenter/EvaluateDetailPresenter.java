package com.bradevik.comment.ui.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

/**
 * 评价详情
 */
public interface EvaluateDetailPresenter extends BasePresenterInterface {
    /**
     * Loads one evaluation by its id; entrance is handed to the request.
     */
    void getEvalDetail(String evalHouseId,int entrance);
    void setEvaluateReply(String evalHouseId, String toUserId, String content, int position,int entrance);
    void setDelEvalReply(String evalHouseId,String replyId, int position,int entrance);


}
