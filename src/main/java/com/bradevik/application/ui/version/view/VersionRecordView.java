/*
 * Receives either an error message or a page of entries with its load type and page number.
 */
package com.bradevik.application.ui.version.view;

import com.bradevik.application.entity.VersionRecordEntity;
import com.bradevik.basic.ui.mvp2.BaseView;

import java.util.List;

public interface VersionRecordView extends BaseView {
    void showVersionError(String message);

    void showVersionSuccess(List<VersionRecordEntity.ResultBean> info, String type, int mPage);
}
