/*
 * Declares the single request for one page of app update log entries.
 */
package com.bradevik.application.ui.version.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

public interface VersionRecordPresenter extends BasePresenterInterface {
    void getAppUpdateLogs(int page, int pageSize, String type);
}
