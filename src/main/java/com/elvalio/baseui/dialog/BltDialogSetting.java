/*
 * Holds process-wide defaults for the dialogs: the corner radius in dp, the background color, the
 * width ratio, an image loader and the Application. A single instance is held by InstanceHolder
 * and is created when that class is first initialized. The setters return it, so calls can be
 * chained. A dialog that reads a value at construction, as BltAdvertisementDialog does with the
 * image loader, only sees values set before it was created.
 */
package com.elvalio.baseui.dialog;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;

import com.elvalio.baseui.common.ImageLoader;

/**
 * Dialog基础配置类
 *
 */
public class BltDialogSetting {

    private static final int DEFAULT_DIALOG_RADIUS = 4;
    private static final float DEFAULT_DIALOG_WIDTH_RATIO = 0.7f;
    @ColorInt
    private static final int DEFAULT_DIALOG_COLOR = Color.WHITE;
    private int dialogRadius = DEFAULT_DIALOG_RADIUS;
    @ColorInt
    private int dialogColor = DEFAULT_DIALOG_COLOR;
    private float dialogWidthRatio = DEFAULT_DIALOG_WIDTH_RATIO;
    /**
     * Stays null until setImageLoader is called, and BltAdvertisementDialog skips loading images
     * while it has no loader.
     */
    private ImageLoader imageLoader;
    private Application application;

    private BltDialogSetting() {
    }

    public static BltDialogSetting getInstance() {
        return InstanceHolder.getInstance();
    }

    public int getDialogColor() {
        return dialogColor;
    }

    public int getDialogRadius() {
        return dialogRadius;
    }

    public float getDialogWidthRatio() {
        return dialogWidthRatio;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public BltDialogSetting setApplication(Application context) {
        this.application = context;
        return this;
    }

    public BltDialogSetting setDialogColor(@ColorInt int dialogColor) {
        this.dialogColor = dialogColor;
        return this;
    }

    public Context getContext() {
        // Returns null until setApplication has been called.
        return application;
    }

    /**
     * <p>
     * 设置Dialog的圆角半径(dp)
     *
     * @param dialogRadiusDp 圆角半径
     */
    public BltDialogSetting setDialogRadius(int dialogRadiusDp) {
        this.dialogRadius = dialogRadiusDp;
        return this;
    }

    public BltDialogSetting setDialogWidthRatio(float dialogWidthRatio) {
        this.dialogWidthRatio = dialogWidthRatio;
        return this;
    }

    public BltDialogSetting setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * 使用静态内部类实现单例
     */
    public static class InstanceHolder {
        private static BltDialogSetting instance;

        static {
            // Runs once, when InstanceHolder is first initialized; the JVM makes class
            // initialization thread-safe, so every getInstance call returns this same object.
            instance = new BltDialogSetting();
        }

        private InstanceHolder() {
        }

        public static BltDialogSetting getInstance() {
            return instance;
        }
    }
}
