/*
 * Drives one evaluation's detail screen through three POST requests to Message endpoints: fetch
 * the detail, post a reply and delete a reply. Each request is built with the held Activity and
 * the caller's entrance value, and its outcome comes back through view callbacks on an anonymous
 * observer. The detail fetch opens the view's loading page first, and each of its three callbacks
 * closes it. The two reply calls use LoadingObserver and hand the caller's list position back, so
 * the view can tell which row changed.
 */
package com.bradevik.comment.ui.presenter.impl;

import android.app.Activity;

import app.callback.LoadingObserver;
import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.comment.entity.EvaluateDetailEntity;
import com.bradevik.comment.entity.EvaluateReplyEntity;
import com.bradevik.comment.ui.presenter.EvaluateDetailPresenter;
import com.bradevik.comment.ui.view.EvaluateDetailView;

import response.BltResponse;

public class EvaluateDetailPresenterImpl extends BasePresenter<EvaluateDetailView> implements EvaluateDetailPresenter {

    /**
     * Used to build every request and passed to LoadingObserver for the two reply calls.
     */
    private Activity activity;

    public EvaluateDetailPresenterImpl(EvaluateDetailView view, Activity activity) {
        super(view);
        this.activity = activity;
    }


    @Override
    public void getEvalDetail(final String evalHouseId ,final int entrance) {
        // Opened before the request is built; each of the three callbacks below calls showDataPage
        // first, so the loading page closes on success, on a transport error and on a not-ok
        // result alike.
        view.showLoadingPage();
        new BltRequest.RequestStarter(activity)
                .post("Message/getEvalDetail")
                .setEntrance(entrance)
                .addParam("eval_house_id",evalHouseId)
                .build()
                .execute(new BaseResultObserver<EvaluateDetailEntity>() {
                    @Override
                    public void onResultOk(EvaluateDetailEntity entity) {
                        view.showDataPage();
                        // A null body on an ok result leaves the data page showing with nothing
                        // delivered and no error view.
                        if (entity != null) {
                            view.showGetEvalDetailSuc(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showDataPage();
                        view.showDetailErrorView();
                    }

                    // A not-ok result takes the same path as a transport error, and the server's
                    // message is not passed to the view.
                    @Override
                    public void onResultNotOk(BltResponse<EvaluateDetailEntity> result) {
                        view.showDataPage();
                        view.showDetailErrorView();
                    }
                });
    }

    /**
     * position is not sent to the server; the callback keeps it and returns it with the response
     * string so the view can act on the row the request came from.
     */
    @Override
    public void setDelEvalReply(String evalHouseId,String replyId,final int position,int entrance) {
        new BltRequest.RequestStarter(activity)
                .post("Message/delEvalReply")
                .setEntrance(entrance)
                .addParam("eval_house_id",evalHouseId)
                .addParam("reply_id",replyId)
                .build()
                .execute(new LoadingObserver<String>(activity) {
                    @Override
                    public void onResultOk(String result) {
                        if (result != null) {
                            view.showDelEvalReplySuc(result, position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are left entirely to LoadingObserver, and this presenter makes
                        // no view call for them.
                        super.onError(e);
                    }

                    @Override
                    public void onResultNotOk(BltResponse<String> result) {
                        super.onResultNotOk(result);
                    }
                });
    }

    @Override
    public void setEvaluateReply(String evalHouseId, String toUserId,  final String content,
                                 final int position, int entrance) {
        new BltRequest.RequestStarter(activity)
                .post("Message/subEvalReply")
                .setEntrance(entrance)
                .addParam("eval_house_id",evalHouseId)
                .addParam("to_user_id",toUserId)
                .addParam("content",content)
                .build()
                .execute(new LoadingObserver<EvaluateReplyEntity>(activity) {
                    @Override
                    public void onResultOk(EvaluateReplyEntity entity) {
                        if (entity != null) {
                            // content is the text that was posted, returned together with the
                            // reply id from the response; nothing reaches the view if the body is
                            // null.
                            view.showSetEvaluateReplySuc(content, position,entity.getReplyId());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onResultNotOk(BltResponse<EvaluateReplyEntity> result) {
                        super.onResultNotOk(result);
                    }
                });
    }
}
