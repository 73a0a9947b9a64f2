/*
 * Posts feedback text to the server and reports the outcome to the edit view. On success it closes
 * the loading view, then asks the view to show the result. On failure it passes the server's
 * message to the view as an error.
 */
package com.bradevik.common.activity.edit.presenter;

import android.annotation.SuppressLint;

import app.callback.LoadingObserver;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.common.activity.edit.view.CommonEditView;

import response.BltResponse;

public class CommonEditPresenterImpl extends BasePresenter<CommonEditView> implements CommonEditPresenter {

    public CommonEditPresenterImpl(CommonEditView view, LifecycleProvider mLifecycleProvider) {

        super(view);

    }


    @SuppressLint("CheckResult")
    @Override
    public void commitFeedback(String content) {
        // Form POST with the text as the "content" field.
        new BltRequest.RequestStarter(getActivity())
                .post("User/subSuggestion")
                .param("content", content)
                .build()
                .execute(new LoadingObserver<String>(getActivity()) {
                    @Override
                    public void onResultOk(String result) {
                        // The loading view is closed before showCommitResult runs, because that
                        // call finishes the activity.
                        view.closeLoadingView();
                        view.showCommitResult("提交反馈成功~");

                    }

                    @Override
                    public void onResultNotOk(BltResponse<String> response) {

                        // The activity shows this server message as a warning snackbar and stays
                        // open, so the user can edit and resubmit.
                        view.submitError(response.getMessage());
                    }
                });

    }
}
