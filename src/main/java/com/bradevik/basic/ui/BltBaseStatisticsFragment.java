/*
 * Fragment base that times how long the fragment is really visible and reports screen views. It
 * also collects extra tracking parameters and shows a confirm dialog. Visible means not hidden,
 * user-visible hint set and resumed together. Each callback that can make the fragment visible
 * calls trackIfVisible, and each that can hide it calls stopStatistics. The statisticsStarted flag
 * keeps start and stop from repeating, so overlapping callbacks such as onResume and
 * setUserVisibleHint still give one start and one end.
 */
package com.bradevik.basic.ui;

import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.bradevik.basic.R;
import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.altertdialog.BltAlertParams;
import com.bradevik.basic.utils.satistics.SensorsTracker;

import java.util.Map;

/**
 * 封装一些常用的埋点方法，如埋点用户的扩展参数，fragment的显示时间，弹框的使用
 */

public class BltBaseStatisticsFragment extends RxFragment {

    /**
     * 是否开始统计
     */
    private boolean statisticsStarted = false;

    /**
     * 额外的统计参数
     */
    private Map<String, Object> extraParams;

    /**
     * 统计属性
     */
    public Map<String, Object> statisticsProperties = SensorsTracker.buildFragmentProps(this);



    //--------------------------------额外的统计参数处理-----------------------------------------------
    private void checkMainThread() {
        // extraParams is an unsynchronized ArrayMap, so writers must run on the main thread; any
        // other thread gets an exception.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("请在主线程调用addExtraStatisticsParam方法");
        }
    }

    private void ensureExtraParams() {
        // Created lazily, so getExtraParams returns null until the first parameter is added.
        if (extraParams == null) {
            extraParams = new ArrayMap<>();
        }
    }

    private void trackIfVisible() {
        // All three conditions are needed. For example, a resumed tab in a pager that is not
        // selected has a false hint and is not timed.
        if (!isHidden() && getUserVisibleHint() && isResumed()) {
            startStatistics();
        }
    }



    public void addExtraParam(String key, Object value) {
        checkMainThread();
        // An empty key or a null value is ignored without error; adding an existing key replaces
        // its value.
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }

        ensureExtraParams();
        extraParams.put(key, value);
    }

    public void addExtraParams(Map<String, Object> params) {
        checkMainThread();
        // A null or empty map is ignored, so no empty map is allocated.
        if (params == null || params.size() <= 0) {
            return;
        }
        ensureExtraParams();
        extraParams.putAll(params);
    }

    public Map<String, Object> getExtraParams() {
        return extraParams;
    }

    //当Fragment 的 hide 属性发生变化时会调用此方法
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //显示Fragment时后统计Fragment的展示
            trackIfVisible();
        } else {
            //隐藏Fragment,停止统计此Fragment的时长
            stopStatistics();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopStatistics();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackIfVisible();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tags the created view with this fragment's tracking properties.
        SensorsTracker.setViewProperties(view, statisticsProperties);
    }





    //------------------------------------弹框--------------------------------------------------

    public void showMessageDialog3(String title, String text) {
        showMessageDialogWithListener(title, text, null);
    }

    private static void invokeAndDismiss(BltAlertParams.OnClickListener listener, AlterDialogFragment dialog, int which) {
        if (listener != null) {
            listener.onClick(dialog, which);
        }
        dialog.dismiss();
    }

    public void showMessageDialogWithListener(String title, String text, @Nullable BltAlertParams.OnClickListener listener) {
        FragmentActivity activity = getActivity();
        // A detached fragment has no activity, so no dialog is shown.
        if (activity == null) {
            return;
        }

        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        new AlterDialogBuilder(activity)
                .setTitle(title)
                .setMessage(text)
                .setNeutralButton(R.string.confirm, (AlterDialogFragment dialog, int which) ->
                        invokeAndDismiss(listener, dialog, which)
                )
                .show(getChildFragmentManager());
    }


    //---------------------------------埋点统计-----------------------------------------

    @CallSuper
    public void stopStatistics() {
        // Ends the exit timer with the current extra parameters, only when a timing period is
        // open.
        if (statisticsStarted) {
            SensorsTracker.endPageExitTimer(this, extraParams);
            statisticsStarted = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            trackIfVisible();
        } else {
            stopStatistics();
        }
    }

    @CallSuper
    public void startStatistics() {
        // Starts the exit timer and records one screen view for each visible period.
        if (!statisticsStarted) {
            SensorsTracker.startPageExitTimer(this);
            SensorsTracker.trackScreenView(this);
            statisticsStarted = true;
        }
    }
}
