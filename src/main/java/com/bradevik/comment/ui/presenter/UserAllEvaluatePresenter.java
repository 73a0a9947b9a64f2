/*
 * Presenter contract for loading evaluations from a caller-built parameter map and for posting or
 * deleting replies; every call also takes an entrance value.
 */
package com.bradevik.comment.ui.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

import java.util.Map;

/**
 * 用户所有评价
 */
public interface UserAllEvaluatePresenter extends BasePresenterInterface {
    void getAlreadyEvaluated(Map<String,Object> params, int loadType,int entrance);
    void setEvaluateReply(String evalHouseId, String toUserId, String content, int position,int entrance);
    void setDelEvalReply(String evalHouseId,String replyId, int position,int entrance);
}
