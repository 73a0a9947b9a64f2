/*
 * Loads evaluation lists and statistics for a view and posts or deletes replies, each as a POST to
 * a Message endpoint carrying the caller's entrance value. The two paged loads, Message/getEval
 * and Message/nearEval, open and close the view's loading page only when page is 1, so later pages
 * never switch the view to its loading page. Their callbacks capture page and loadType and return
 * them with the data. The statistics load always opens the loading page. Failures on the three
 * loads reach the view through showRequestError, while the reply calls leave failures to
 * LoadingObserver and return the caller's position on success.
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
import com.bradevik.comment.entity.NearEvaluateEntity;
import com.bradevik.comment.entity.RenterEvaluateEntity;
import com.bradevik.comment.ui.presenter.RenterEvaluatePresenter;
import com.bradevik.comment.ui.view.RenterEvaluateView;

import java.util.HashMap;

import response.BltResponse;

public class RenterEvaluatePresenterImpl extends BasePresenter<RenterEvaluateView> implements RenterEvaluatePresenter {

    /**
     * Passed to the request builder and to LoadingObserver for the reply calls.
     */
    private Activity activity ;

    public RenterEvaluatePresenterImpl(RenterEvaluateView view,Activity activity) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void getAlreadyEvaluated(final int page, String isAll, int entrance, String level,
                                    String isReply, String filter, String ir, final int loadType) {
        // The parameters are collected in a map, null values included because HashMap accepts
        // them, and the map goes through RetrofitUtil.removeEmptyValues before it is sent; the
        // page is sent under the key P.
        HashMap<String, Object> param = new HashMap<>();
        param.put("P", page);
        param.put("is_all", isAll);
        param.put("level", level);
        param.put("is_reply", isReply);
        param.put("filter", filter);
        param.put("ir", ir);
        // Only a first page switches the view to its loading page. Each callback tests the same
        // captured page before calling showDataPage, so the two calls stay paired. For page 3
        // neither is called, and the view stays as it is while the request runs.
        if (page == 1) {
            view.showLoadingPage();
        }
        new BltRequest.RequestStarter(activity)
                .post("Message/getEval")
                .setParams(RetrofitUtil.removeEmptyValues(param))
                .setEntrance(entrance)
                .build()
                .execute(new BaseResultObserver<AlreadyEvaluatedEntity>() {
                    @Override
                    public void onResultOk(AlreadyEvaluatedEntity entity) {
                        if (page == 1) {
                            view.showDataPage();
                        }
                        if (entity != null) {
                            // A null body on success delivers nothing and raises no error; the
                            // captured loadType and page go to the view with the entity.
                            view.showAlreadyEvaluateSuc(entity, loadType,page);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (page == 1) {
                            view.showDataPage();
                        }
                        // A transport error reports an empty message, while the not-ok branch
                        // below forwards the server's message.
                        view.showRequestError("");
                    }

                    @Override
                    public void onResultNotOk(BltResponse<AlreadyEvaluatedEntity> result) {
                        if (page == 1) {
                            view.showDataPage();
                        }
                        view.showRequestError(result.getMessage());
                    }
                });
    }

    @Override
    public void getEvalStatistics(String lanUserId, String coId, String isAll,int entrance) {
        // Unlike the paged loads, statistics always open the loading page, and every callback
        // closes it before it reports.
        view.showLoadingPage();
        new BltRequest.RequestStarter(context)
                .post("Message/getEvalStatistics")
                .setEntrance(entrance)
                .addParam("lan_user_id",lanUserId)
                .addParam("co_id",coId)
                .addParam("is_all",isAll)
                .build()
                .execute(new BaseResultObserver<RenterEvaluateEntity>() {
                    @Override
                    public void onResultOk(RenterEvaluateEntity entity) {
                        view.showDataPage();
                        // A null body closes the loading page and shows nothing else.
                        if (entity != null) {
                            view.showEvaluateSuc(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showDataPage();
                        view.showRequestError("");
                    }

                    @Override
                    public void onResultNotOk(BltResponse<RenterEvaluateEntity> result) {
                        view.showDataPage();
                        view.showRequestError(result.getMessage());
                    }
                });
    }

    @Override
    public void getNearEvaluate(String lanUserId, String coId, String isAll, final int page, String ir,
                                final int loadType,int entrance) {
        // Follows the same first-page rule as getAlreadyEvaluated; here the page goes out as P
        // through addParam, and the parameters are not passed through
        // RetrofitUtil.removeEmptyValues.
        if (page == 1) {
            view.showLoadingPage();
        }
        new BltRequest.RequestStarter(activity)
                .post("Message/nearEval")
                .setEntrance(entrance)
                .addParam("lan_user_id",lanUserId)
                .addParam("co_id",coId)
                .addParam("is_all",isAll)
                .addParam("P",page)
                .addParam("ir",ir)
                .build()
                .execute(new BaseResultObserver<NearEvaluateEntity>() {
                    @Override
                    public void onResultOk(NearEvaluateEntity entity) {
                        if (page == 1) {
                            view.showDataPage();
                        }
                        if (entity != null) {
                            // loadType and page are handed back unchanged so the view can place
                            // this page in the right list.
                            view.showGetNearEvaluateSuc(entity,loadType, page);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (page == 1) {
                            view.showDataPage();
                        }
                        // Pages after the first still report errors here, even though they never
                        // showed the loading page.
                        view.showRequestError("");
                    }

                    @Override
                    public void onResultNotOk(BltResponse<NearEvaluateEntity> result) {
                        if (page == 1) {
                            view.showDataPage();
                        }
                        view.showRequestError(result.getMessage());
                    }
                });
    }

    /**
     * Deletes a reply; position only travels through to showDelEvalReplySuc along with the
     * response string, and that string must be non-null for the view to learn of success.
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
                        // Error and not-ok results are left wholly to LoadingObserver, and the
                        // view gets no callback for them.
                        super.onError(e);
                    }

                    @Override
                    public void onResultNotOk(BltResponse<String> result) {
                        super.onResultNotOk(result);
                    }
                });
    }

    @Override
    public void setEvaluateReply(String evalHouseId, String toUserId, final String content,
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
                            // The callback here is showSetEvaluateReply, not the
                            // showSetEvaluateReplySuc used on the detail screen; it receives the
                            // posted content, the position and the new reply id.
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
