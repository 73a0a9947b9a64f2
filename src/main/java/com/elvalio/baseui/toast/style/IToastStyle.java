package com.elvalio.baseui.toast.style;

/**
 * Placement of a toast: a gravity plus x/y offsets measured from it.
 */
public interface IToastStyle {

    int getGravity();

    /**
     * @return 相对 Gravity 的横轴偏移值
     */
    int getXOffset();

    /**
     * @return 相对 Gravity 的纵轴偏移值
     */
    int getYOffset();
}
