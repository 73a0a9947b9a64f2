/*
 * Uploads feedback images one at a time, then submits contract image references for a house.
 * setUploadFeedbackTempImg calls itself again from each success callback, so uploads run strictly
 * in order and the caller's results list gains one bean per image. uploadContractImg posts the
 * image strings already obtained, with the transfer id when one is given. Failures in both go to
 * showContractUploadErr after the loading view is closed.
 */
package com.bradevik.landlord.device.meter.presenter.impl;

import android.text.TextUtils;

import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.ui.mvp2.BasePresenter;
import com.bradevik.landlord.device.meter.presenter.MeterContractUploadPresenter;
import com.bradevik.landlord.device.meter.view.interfaces.MeterContractUploadView;
import com.bradevik.landlord.entity.UploadPhotoResultBean;
import response.BltResponse;

import java.io.File;
import java.util.List;

public class MeterContractUploadPresenterImpl extends BasePresenter<MeterContractUploadView> implements MeterContractUploadPresenter {

    public MeterContractUploadPresenterImpl(MeterContractUploadView view) {
        super(view);
    }

    @Override
    public void setUploadFeedbackTempImg(final List<String> imagePaths, final List<UploadPhotoResultBean> results, final int index) {
        // Start the chain with index 0: the loading message is shown only on that first call, not
        // on each recursive step.
        if (index == 0) {
            view.showLoadingMsg("请求中...");
        }
        // The recursion ends once index reaches the list size. With three paths, indexes 0, 1 and
        // 2 upload and index 3 reports success. With an empty list, success is reported at once
        // with results unchanged.
        if (imagePaths.size() > index) {
            File file = new File(imagePaths.get(index));
            new BltRequest.RequestStarter(getActivity())
                    .post("Task/uploadFeedbackTempImg")
                    .addFile("img_file", file)
                    .build()
                    .execute(new BaseResultObserver<UploadPhotoResultBean>() {
                        @Override
                        public void onResultOk(UploadPhotoResultBean result) {
                            // results is the caller's own list, appended in upload order. If a
                            // later upload fails the chain stops, but the entries already added
                            // stay in the list.
                            results.add(result);
                            // Upload the next image once this one has finished
                            setUploadFeedbackTempImg(imagePaths, results, index + 1);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.closeLoadingView();
                            view.showContractUploadErr(getErrorMessage(getActivity(), e));
                        }

                        @Override
                        public void onResultNotOk(BltResponse<UploadPhotoResultBean> result) {
                            // A non-OK response also ends the chain, so the remaining images are
                            // never sent.
                            view.showContractUploadErr(result.getMessage());
                            view.closeLoadingView();
                        }
                    });
        } else {
            view.showSetUploadTempImgSuc(results);
        }
    }

    @Override
    public void uploadContractImg(String houseId, String contractImgs, String certificateImgs, String otherImgs, String coId) {
        // No loading message is shown here, yet each callback closes the loading view, so it
        // relies on one already being open.
        new BltRequest.RequestStarter(getActivity())
                .post("Task/uploadChanquanImg")
                .addParam("house_id", houseId)
                .addParam("hetongImgs", contractImgs)
                .addParam("chanzhengImgs", certificateImgs)
                .addParam("qitaImgs", otherImgs)
                .addParam("to_transfer_co_id", coId)
                .addParam("upload_types", TextUtils.isEmpty(coId) ? null : "2")
                .build()
                .execute(new BaseResultObserver<String>() {
                    @Override
                    public void onResultOk(String result) {
                        view.closeLoadingView();
                        view.showContractUploadSuc("合同上传成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.closeLoadingView();
                        view.showContractUploadErr(getErrorMessage(getActivity(), e));
                    }

                    @Override
                    public void onResultNotOk(BltResponse<String> result) {
                        view.closeLoadingView();
                        view.showContractUploadErr(result.getMessage());
                    }
                });

    }
}
