/*
 * Fetches pages of update log entries for a VersionRecordView from Home/getAppUpdateLogs, sending
 * the caller's page number as P and the size as S. It also keeps its own page counter and reports
 * it to the view with each successful result.
 */
package com.bradevik.application.ui.version.presenter;

import com.bradevik.application.entity.VersionRecordEntity;
import com.bradevik.application.ui.version.view.VersionRecordView;
import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.ui.mvp2.BasePresenter;

import java.util.List;

import response.BltResponse;

public class VersionRecordPresenterImpl extends BasePresenter<VersionRecordView> implements VersionRecordPresenter {
    /**
     * Reset to 1 by a refresh and increased by one on every other request.
     */
    private int page = 1;

    public VersionRecordPresenterImpl(VersionRecordView versionRecordView) {
        super(versionRecordView);
    }

    @Override
    public void getAppUpdateLogs(int pageNo, int pageSize, String type) {
        if ("refresh".equals(type)) {
            this.view.showLoadingMsg("加载中");
            this.page = 1;
        } else {
            this.page++;
        }
        // Captured per request so each callback reports the type and page of its own request, even
        // if later requests have moved the counter.
        final String loadType = type;
        final int loadPage = this.page;
        new BltRequest.RequestStarter(getActivity()).post("Home/getAppUpdateLogs").addParam("P", pageNo).addParam("S", pageSize).build()
                .execute(new BaseResultObserver<List<VersionRecordEntity.ResultBean>>() {
            @Override
            public void onError(Throwable th) {
                super.onError(th);
                VersionRecordPresenterImpl.this.view.closeLoadingView();
                VersionRecordPresenterImpl.this.view.showVersionError("网络不给力，请重试");
                // A failed load-more undoes its increment only if no later request has moved the
                // counter. Example: a refresh sets 1, a load-more makes it 2, and the failure
                // returns it to 1.
                if (!"refresh".equals(loadType) && VersionRecordPresenterImpl.this.page == loadPage) VersionRecordPresenterImpl.this.page--;
            }

            @Override
            public void onResultNotOk(BltResponse<List<VersionRecordEntity.ResultBean>> bltResponse) {
                VersionRecordPresenterImpl.this.view.closeLoadingView();
                VersionRecordPresenterImpl.this.view.showVersionError(bltResponse.getMessage());
                if (!"refresh".equals(loadType) && VersionRecordPresenterImpl.this.page == loadPage) VersionRecordPresenterImpl.this.page--;
            }

            @Override
            public void onResultOk(List<VersionRecordEntity.ResultBean> list) {
                VersionRecordPresenterImpl.this.view.showVersionSuccess(list, loadType, loadPage);
                VersionRecordPresenterImpl.this.view.closeLoadingView();
            }
        });
    }
}
