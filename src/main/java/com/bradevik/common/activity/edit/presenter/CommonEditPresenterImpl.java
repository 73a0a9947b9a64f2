package com.bradevik.common.activity.edit.presenter;

import android.annotation.SuppressLint;

import app.callback.LoadingObserver;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.basic.ui.mvp2.BaseView;
import com.bradevik.common.activity.edit.view.CommonEditView;

import response.BltResponse;

/**
 * Sends the feedback text and routes the reply to the view: success to showCommitResult, failure
 * to submitError.
 */
public class CommonEditPresenterImpl extends BasePresenter<CommonEditView> implements CommonEditPresenter {

    public CommonEditPresenterImpl(CommonEditView view, LifecycleProvider mLifecycleProvider) {

        super(view);

    }


    /**
     * The value returned by execute is not kept, so the lint check is silenced.
     */
    @SuppressLint("CheckResult")
    @Override
    public void commitFeedback(String content) {
        // GET request with the text as the "content" query parameter.
        new BltRequest.RequestStarter(getActivity())
                .get("User/subSuggestion")
                .param("content", content)
                .build()
                .execute(new LoadingObserver<String>(getActivity()) {
                    @Override
                    public void onResultOk(String result) {
                        ((CommonEditView) CommonEditPresenterImpl.viewForLoading(CommonEditPresenterImpl.this)).closeLoadingView();
                        ((CommonEditView) CommonEditPresenterImpl.viewForResult(CommonEditPresenterImpl.this)).showCommitResult("提交反馈成功~");

                    }

                    @Override
                    public void onResultNotOk(BltResponse<String> response) {

                        ((CommonEditView) CommonEditPresenterImpl.viewForError(CommonEditPresenterImpl.this)).submitError(response.getMessage());
                    }
                });

    }

    /**
     * All three accessors return the same view; they differ only in name.
     */
    public static BaseView viewForLoading(CommonEditPresenterImpl presenter) {
        return presenter.view;
    }

    public static BaseView viewForResult(CommonEditPresenterImpl presenter) {
        return presenter.view;
    }

    public static BaseView viewForError(CommonEditPresenterImpl presenter) {
        return presenter.view;
    }
}
