/*
 * Maps a request's outcome onto a page state and an optional pull-to-refresh layout, with behavior
 * split by mode. In pull-down mode (mode 1), start shows the loading page and disables load-more.
 * Errors and non-OK results show the error page and stop the refresh spinner, success shows the
 * data page, and completion re-enables load-more. In any other mode the page is left alone and
 * only the layout is told whether the load-more succeeded or failed. refreshLayout may be null,
 * and each use of it is guarded.
 */
package com.bradevik.basic.net.observer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.BltRefreshLayoutX;

import response.BltResponse;

public class RefreshHttpObserver<T> extends BaseResultObserver<T> {
    private final LoadingHttpObserver.LoadingPageable pageable;//加载页
    private final BltRefreshLayoutX refreshLayout;//刷新控件
    /**
     * Only the exact value 1 selects pull-down behavior; 0, 2 or any other int all mean load-more.
     */
    private final int mode;//1:下拉刷新,其他:上拉加载

    public RefreshHttpObserver(@NonNull LoadingHttpObserver.LoadingPageable pageable, @Nullable BltRefreshLayoutX refreshLayout, int mode) {
        this.pageable = pageable;
        this.refreshLayout = refreshLayout;
        this.mode = mode;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // Re-enables the load-more that onStart switched off for a pull-down refresh; load-more
        // mode never disabled it, so nothing is done there.
        if (mode == 1 && refreshLayout != null) {//下拉
            refreshLayout.setLoadMoreEnable(true);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (mode == 1) {//下拉
            pageable.showErrorPage();
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        } else {//上拉
            if (refreshLayout != null) {
                refreshLayout.failLoadMore();
            }
        }
    }

    @Override
    public void onResultNotOk(BltResponse<T> response) {
        if (mode == 1) {//下拉
            pageable.showErrorPage();
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        } else {//上拉
            if (refreshLayout != null) {
                refreshLayout.failLoadMore();
            }
        }
        // The message is toasted in both modes, after the page and layout have been updated.
        AppUtils.showToastMessage(response.getMessage());
    }

    @Override
    public void onResultOk(T t) {
        if (mode == 1) {//下拉
            pageable.showDataPage();
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        } else {//上拉
            if (refreshLayout != null) {
                refreshLayout.completeLoadMore();
            }
        }
    }

    /**
     * This override does not call super.onStart(), so whatever the base class does in onStart does
     * not run for this observer; in load-more mode the method does nothing at all.
     */
    @Override
    public void onStart() {
        if (mode == 1) {//下拉
            pageable.showLoadingPage();
            if (refreshLayout != null) {
                refreshLayout.setLoadMoreEnable(false);
            }
        }
    }
}
