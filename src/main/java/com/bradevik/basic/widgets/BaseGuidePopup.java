/*
 * Shows a popup over the whole window that guides the user around one anchor view. The constructor
 * records the anchor's window position, measured size and a bitmap snapshot so subclass layouts
 * can place a highlight at that spot. Subclasses supply the layout through getGuideLayoutId, and
 * showGuide opens it at the top of the anchor's root view.
 */
package com.bradevik.basic.widgets;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.popupwindow.BasePopup;

/**
 * 抽象的展示在某个View上的弹窗
 */
public abstract class BaseGuidePopup <T extends BasePopup> extends BasePopup<T> {
    public int anchorX, anchorY, anchorWidth, anchorHeight;
    public Bitmap anchorBitmap;
    private View anchorView;

    /**
     * The anchor should already be measured, otherwise the recorded width and height are zero.
     */
    public BaseGuidePopup(@NonNull View anchor) {
        super();
        setContext(anchor.getContext());
        int[] workLocation = new int[2];
        anchor.getLocationInWindow(workLocation);
        anchorX = workLocation[0];
        anchorY = workLocation[1];
        anchorWidth = anchor.getMeasuredWidth();
        anchorHeight = anchor.getMeasuredHeight();
        anchorBitmap = getViewBitmap(anchor);
        anchorView = anchor;
    }

    /**
     * Returns a copy of the drawing cache, or null when the view produces no cache.
     */
    private Bitmap getViewBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap cacheBmp = view.getDrawingCache();
        Bitmap viewBmp = null;
        // 返回的 viewBmp 不会受到 View 背景变化而变化
        if (cacheBmp != null) {
            viewBmp = Bitmap.createBitmap(cacheBmp);
            view.setDrawingCacheEnabled(false);
        }
        return viewBmp;
    }

    @LayoutRes
    public abstract int getGuideLayoutId();

    @Override
    public void initAttributes() {
        // The content height is the full screen height, and focus, outside touches and dimming are
        // all switched off.
        setContentView(getGuideLayoutId(), -1, AppUtils.getScreenHeight(anchorView.getContext()));
        setFocusAndOutsideEnable(false).setBackgroundDimEnable(false);
    }

    public void showGuide() {
        showAtLocation(anchorView.getRootView(), Gravity.TOP, 0, 0);
    }

    @Override
    public void onPopupWindowCreated() {
        // Lets the popup extend beyond the screen edges; set before the base class handles
        // creation.
        getPopupWindow().setClippingEnabled(false);
        super.onPopupWindowCreated();
    }
}
