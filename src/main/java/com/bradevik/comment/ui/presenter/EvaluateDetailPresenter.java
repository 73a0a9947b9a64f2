package com.bradevik.comment.ui.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

/**
 * 评价详情
 */
public interface EvaluateDetailPresenter extends BasePresenterInterface {
    /**
     * Loads one evaluation by its id; requestCode is handed to the request.
     */
    void getEvalDetail(String evalHouseId,int requestCode);
    void setEvaluateReply(String evalHouseId, String toUserId, String content, int position,int requestCode);
    void setDelEvalReply(String evalHouseId,String replyId, int position,int requerstCode);


}
