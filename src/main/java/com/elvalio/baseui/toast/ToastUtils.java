/*
 * Static entry point that turns a message and a style code into a shown toast. init must run
 * first: it obtains the shared ToastManager, installs the default factory and fills the four style
 * slots. Every show call ends in showStyled, which throws IllegalStateException if init was
 * skipped. showStyled resolves the style code twice, once to an IToastStyle for gravity and
 * offsets and once to a layout resource, then builds the toast through the manager's chain and
 * shows it. Each set*Style method replaces one slot, and the short show methods pass duration 0.
 */
package com.elvalio.baseui.toast;

import android.app.Application;

import androidx.annotation.LayoutRes;

import com.elvalio.baseui.R;
import com.elvalio.baseui.toast.fatory.AbstractToastFactory;
import com.elvalio.baseui.toast.fatory.DefaultToastFactory;
import com.elvalio.baseui.toast.style.BottomToastStyle;
import com.elvalio.baseui.toast.style.IToastStyle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import toaststyle.StatusToastStyle;

/**
 * Toast 工具库
 */
public class ToastUtils {
    public static final int STYLE_TEXT = 0;
    public static final int STYLE_SUCCESS = 1;
    public static final int STYLE_ERROR = 2;
    public static final int STYLE_WARNING = 3;
    /**
     * Stays null until init runs, and checkInitialized treats that null as "not initialized".
     */
    private static ToastManager manager;
    private static IToastStyle textStyle;
    private static IToastStyle successStyle;
    private static IToastStyle warningStyle;
    private static IToastStyle errorStyle;

    private static void checkInitialized() {
        if (manager == null) throw new IllegalStateException("Please init first.");
    }

    public static void init(Application application) {
        manager = ToastManager.getInstance();
        manager.init(application);
        manager.setToastFactory(new DefaultToastFactory());

        textStyle = new BottomToastStyle(application);
        // success、error 以及 warning 共用同一个 style 对象
        StatusToastStyle statusStyle = new StatusToastStyle();
        // Calling a setter later swaps only that one slot, and the other two keep the shared
        // instance.
        successStyle = statusStyle;
        warningStyle = statusStyle;
        errorStyle = statusStyle;
    }

    public static void setErrorStyle(IToastStyle toastErrorStyle) {
        ToastUtils.errorStyle = toastErrorStyle;
    }

    /**
     * Calls the manager directly without checkInitialized, so init must already have run.
     */
    public static void setFactory(AbstractToastFactory t) {
        manager.setToastFactory(t);
    }

    public static void setSuccessStyle(IToastStyle successStyle) {
        ToastUtils.successStyle = successStyle;
    }

    public static void setTextStyle(IToastStyle toastTextStyle) {
        ToastUtils.textStyle = toastTextStyle;
    }

    public static void setWarningStyle(IToastStyle toastWarningStyle) {
        ToastUtils.warningStyle = toastWarningStyle;
    }

    public static void showError(String message) {
        showError(message, 0);
    }

    public static void showError(String message, @ToastDurationDef int duration) {
        showStyled(message, duration, STYLE_ERROR);
    }

    public static void showSuccess(String message) {
        showSuccess(message, 0);
    }

    public static void showSuccess(String message, @ToastDurationDef int duration) {
        showStyled(message, duration, STYLE_SUCCESS);
    }

    public static void showText(String message) {
        showText(message, 0);
    }

    /**
     * Same as showText with duration 0; show below is a further alias of it.
     */
    public static void showToastShort(String message) {
        showText(message, 0);
    }

    public static void show(String message) {
        showText(message, 0);
    }

    public static void showText(String message, @ToastDurationDef int duration) {
        showStyled(message, duration, STYLE_TEXT);
    }

    /**
     * Example: showStyled("Saved", 0, STYLE_SUCCESS) takes gravity and offsets from successStyle
     * and inflates baseui_toast_success. The layout follows the code, not the style object, so a
     * custom style only changes gravity and offsets here.
     */
    public static void showStyled(String message, @ToastDurationDef int duration, @ToastStyleDef int toastStyle) {
        checkInitialized();
        IToastStyle style = getStyle(toastStyle);
        manager.newToast()
                .setView(getLayoutRes(toastStyle))
                .setGravity(style.getGravity(), style.getXOffset(), style.getYOffset())
                .setDuration(duration)
                .setText(message)
                .show();
    }

    public static void showWarning(String message) {
        showWarning(message, 0);
    }

    public static void showWarning(String message, @ToastDurationDef int duration) {
        showStyled(message, duration, STYLE_WARNING);
    }

    private static IToastStyle getStyle(int toastStyle) {
        IToastStyle result;
        // An unknown code such as 7 falls through to the text style, which matches the fallback in
        // getLayoutRes.
        switch (toastStyle) {
            case STYLE_SUCCESS:
                result = successStyle;
                break;
            case STYLE_ERROR:
                result = errorStyle;
                break;
            case STYLE_WARNING:
                result = warningStyle;
                break;
            case STYLE_TEXT:
            default:
                result = textStyle;
                break;
        }
        return result;
    }

    @LayoutRes
    private static int getLayoutRes(int toastStyle) {
        int layoutRes;
        // Mirrors the mapping in getStyle, so each code pairs its style with its own layout, and
        // unknown codes get the text layout.
        switch (toastStyle) {
            case STYLE_SUCCESS:
                layoutRes = R.layout.baseui_toast_success;
                break;
            case STYLE_ERROR:
                layoutRes = R.layout.baseui_toast_error;
                break;
            case STYLE_WARNING:
                layoutRes = R.layout.baseui_toast_warning;
                break;
            case STYLE_TEXT:
            default:
                layoutRes = R.layout.baseui_toast_text;
                break;
        }
        return layoutRes;
    }

    /**
     * Source-only marker for duration ints that lists no allowed values, so nothing here limits
     * what callers pass.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToastDurationDef {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ToastStyleDef {
    }
}
