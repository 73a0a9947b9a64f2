/*
 * Operations a presenter may request of its screen: loading dialogs, placeholder pages, request
 * start and error reporting, and finishing. BaseActivity and BaseFragment implement it, and
 * ResultObserver calls the request-related ones.
 */
package com.bradevik.basic.ui.mvp2;

/***************************************************************
 *<pre>
 *业务描述：给Activity和Fragment用
 *</pre>
 */
public interface BaseView {

    /**
     * 显示对话框
     */
    void showLoadingMsg(String msg);
    void showLoadingView();
    /**
     * 关闭对话框
     */
    void closeLoadingView();

    /**
     * 显示加载
     */
    void showLoadingPage();

    /**
     * 显示显示数据页面
     */
    void showDataPage();

    /**
     * 开始请求
     */
    void onStartRequest();

    /**
     * 显示错误信息
     */
    void showRequestError(String error);

    /**
     * 显示网络异常
     */
    void showNetworkError();

    /**
     * Activity finish
     */
    void finish();

}
