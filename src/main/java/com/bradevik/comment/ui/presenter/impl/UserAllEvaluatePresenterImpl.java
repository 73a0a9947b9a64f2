/*
 * Loads evaluation pages from a caller-built parameter map and posts or deletes replies, each as a
 * POST to a Message endpoint with the caller's entrance value. The page number is read from the
 * same map that is sent, and it decides whether the view's loading page is opened and later
 * closed. List results and errors go to the view. The reply calls keep the caller's list position
 * in their callbacks, return it on success and leave failures to LoadingObserver.
 */
package com.bradevik.comment.ui.presenter.impl;

import android.app.Activity;

import app.callback.LoadingObserver;
import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.net.RetrofitUtil;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.comment.entity.AlreadyEvaluatedEntity;
import com.bradevik.comment.entity.EvaluateReplyEntity;
import com.bradevik.comment.ui.presenter.UserAllEvaluatePresenter;
import com.bradevik.comment.ui.view.UserAllEvaluateView;

import java.util.Map;

import response.BltResponse;

public class UserAllEvaluatePresenterImpl extends BasePresenter<UserAllEvaluateView> implements UserAllEvaluatePresenter {

    /**
     * Builds every request and is passed to LoadingObserver for the reply calls.
     */
    private Activity activity ;

    public UserAllEvaluatePresenterImpl(UserAllEvaluateView view, Activity activity) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void getAlreadyEvaluated(final Map<String, Object> params, final int loadType,int entrance) {
        // The map must hold an Integer under P. A missing key fails on unboxing with a
        // NullPointerException, and a value of another type fails with a ClassCastException, both
        // before any request starts or the view changes. For P = 1 the loading page opens; for P =
        // 2 the current view stays.
        final int page = (Integer) params.get("P");
        if (page == 1) {
            view.showLoadingPage();
        }
       // The caller's own map, from which the page was just read, is the one handed to
       // removeEmptyValues and sent.
       new BltRequest.RequestStarter(activity)
               .post("Message/getEval")
               .setEntrance(entrance)
               .setParams(RetrofitUtil.removeEmptyValues(params))
               .build()
               .execute(new BaseResultObserver<AlreadyEvaluatedEntity>() {
                   @Override
                   public void onResultOk(AlreadyEvaluatedEntity entity) {
                       if (page == 1) {
                           view.showDataPage();
                       }
                       // Unlike RenterEvaluatePresenterImpl, page is not passed back, so the
                       // view has only loadType to place the result. A null entity goes on too:
                       // the view then ends loading as for an empty page.
                       view.showAlreadyEvaluateSuc(entity, loadType);
                   }

                   @Override
                   public void onError(Throwable e) {
                       // The loading page is closed only for page 1, because only that call opened
                       // it; a transport error is then reported with empty text.
                       if (page == 1) {
                           view.showDataPage();
                       }
                       view.showRequestError("");
                   }

                   @Override
                   public void onResultNotOk(BltResponse<AlreadyEvaluatedEntity> result) {
                       if (page == 1) {
                           view.showDataPage();
                       }
                       // A not-ok result forwards the server's message instead.
                       view.showRequestError(result.getMessage());
                   }
               });
    }

    /**
     * position stays in the callback and comes back with the response string; the server receives
     * only the evaluation id and the reply id.
     */
    @Override
    public void setDelEvalReply(String evalHouseId,String replyId, final int position,int entrance) {
        new BltRequest.RequestStarter(activity)
                .post("Message/delEvalReply")
                .setEntrance(entrance)
                .addParam("eval_house_id",evalHouseId)
                .addParam("reply_id", replyId)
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
                        // The view gets no call on failure; LoadingObserver handles it alone.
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
                            // Success needs a non-null body; the view then gets the posted
                            // content, the position and the reply id taken from the response.
                            view.showSetEvaluateReply(content, position,entity.getReplyId());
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
