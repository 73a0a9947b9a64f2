/*
 * Callbacks the mvp2 base screens forward to their presenter. BaseActivity sends permission
 * results, both base screens send state save, restore and destruction, and BaseFragment sends the
 * one-time first-visible event.
 */
package com.bradevik.basic.ui.mvp2;

import android.os.Bundle;

public interface BasePresenterInterface {

    /**
     * 权限请求结果回调
     */
    void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults);


    /**
     * 恢复保存的状态
     *
     * @param savedInstanceState
     */
    void onRestoreInstanceState(Bundle savedInstanceState);

    /**
     * 保存状态
     */
    void onSaveInstanceState(Bundle outState);

    /**
     * 第一次对用户可见时调用
     */
    void onFirstVisibleToUser();

    /**
     * 当前使用的Activity或Fragment已经结束，销毁Presenter对象和context上下文
     */
    void onDestroy();

}
