/*
 * Controls one activity's status bar: its background, its text style, and padding that keeps
 * content clear of it. The background setters keep exactly one source, a drawable, a color or a
 * resource, and either paint the framework's status bar background view at once or, until that
 * view is found, hook a layout listener on the decor view that finds it and repaints after each
 * layout. For a ComponentActivity the manager observes the lifecycle and on destroy removes that
 * listener and drops its references; the static height helpers need no instance.
 */
package com.bradevik.basic.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ComponentActivity;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class BltStatusBarManager implements LifecycleObserver {

    private static final int defaultValue = 16;

    /**
     * -1 in backgroundResId and backgroundColor means unset; each setter resets the other two
     * sources so only the latest call is applied.
     */
    private int backgroundResId = -1;
    @ColorInt
    private int backgroundColor = -1;

    /**
     * 支持5.0以上设置
     */
    private Drawable backgroundDrawable = null;

    /**
     * Cached framework status bar background view; null until the layout listener finds it, and
     * reset by detach.
     */
    private View statusBarView;

    /**
     * Runs after every decor layout and looks the bar view up again; the stored source is tried as
     * drawable, then color, then resource. Once detach has nulled the activity, or below Lollipop,
     * it does nothing.
     */
    private final View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            Activity activity = BltStatusBarManager.this.activity;
            if (activity == null) {
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                statusBarView = activity.getWindow().findViewById(android.R.id.statusBarBackground);
                if (statusBarView != null) {
                    if (backgroundDrawable != null) {
                        ViewCompat.setBackground(statusBarView, backgroundDrawable);
                    } else if (backgroundColor != -1) {
                        statusBarView.setBackgroundColor(backgroundColor);
                    } else if (backgroundResId != -1) {
                        statusBarView.setBackgroundResource(backgroundResId);
                    }
                }
            }
        }
    };

    private Activity activity;

    @SuppressLint("RestrictedApi")
    public BltStatusBarManager(@NonNull Activity activity) {
        this.activity = activity;
        if (activity instanceof ComponentActivity) {
            Lifecycle lifecycle = ((ComponentActivity) activity).getLifecycle();
            lifecycle.addObserver(BltStatusBarManager.this);
        }

    }

    /**
     * A second call returns at once because activity is already null.
     */
    private void detach() {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().getDecorView().removeOnLayoutChangeListener(layoutChangeListener);
        }
        activity = null;
        statusBarView = null;
    }

    /**
     * 获取虚拟按键栏高度
     *
     * @param context
     * @return
     */
    public static int getNavigationBarHeight(Context context) {
        // getIdentifier returns 0 for a missing resource, so the height is read only when
        // config_showNavigationBar exists and is true; otherwise 0.
        int showId = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (showId != 0 && context.getResources().getBoolean(showId)) {
            int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 获取状态栏的高度
     *
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Pixel size of the framework status_bar_height dimension, or 0 when it is not found.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Marshmallow and later toggle SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; earlier only the raw bit 0x10
     * is toggled. Starting from the current value keeps other bits: vis 0 with dark true becomes
     * 0x10.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private static void setLightStatusBarCompat(boolean dark, Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int vis = window.getDecorView().getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (dark) {
                vis |= 0x10;
            } else {
                vis &= ~0x10;
            }
        }
        window.getDecorView().setSystemUiVisibility(vis);
    }

    /**
     * @param dark isDark
     * @brief 动态设置状态栏颜色样式
     */
    public void setLightMode(boolean dark) {
        setLightStatusBar(dark);
    }

    public void setLightStatusBar(boolean dark) {
        // OPPO devices on API 21 and 22 go through setLightStatusBarCompat; every other device
        // uses StatusBarUtils, with dark choosing dark text.
        if ("OPPO".equals(android.os.Build.MANUFACTURER) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            setLightStatusBarCompat(dark, activity);
        } else if (dark) {
            StatusBarUtils.setDarkStatusBarText(activity);
        } else {
            StatusBarUtils.setLightStatusBarText(activity);

        }
    }

    /**
     * 设置状态栏颜色
     */
    public void setStatusBarColor(@ColorInt int color) {
        StatusBarUtils.setStatusBarColor(activity, color, 0);
    }

    /**
     * 设置状态颜色，重复调用以最新的为准
     */
    public void setColor(@ColorInt int color) {
        // Clearing the drawable and resource leaves the color as the only source the listener can
        // apply.
        backgroundResId = -1;
        backgroundDrawable = null;
        backgroundColor = color;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // With the bar view cached the color is painted now, otherwise on the next layout;
            // below Lollipop the value is only stored.
            if (statusBarView != null) {
                statusBarView.setBackgroundColor(color);
            } else {
                activity.getWindow().getDecorView().addOnLayoutChangeListener(layoutChangeListener);
            }
        }
    }

    public void setBackgroundDrawable(Drawable drawable) {
        this.backgroundResId = -1;
        backgroundDrawable = drawable;
        backgroundColor = -1;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (statusBarView != null) {
                ViewCompat.setBackground(statusBarView, drawable);
            } else {
                activity.getWindow().getDecorView().addOnLayoutChangeListener(layoutChangeListener);
            }
        }

    }

    /**
     * set statusBar background drawable.
     */
    public void setBackgroundResource(@DrawableRes int resId) {
        backgroundResId = resId;
        backgroundDrawable = null;
        backgroundColor = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (statusBarView != null) {
                statusBarView.setBackgroundResource(resId);
            } else {
                activity.getWindow().getDecorView().addOnLayoutChangeListener(layoutChangeListener);
            }
        }
    }

    /**
     * 将activity状态栏设置为黑色文字
     *
     * @param activity
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void setDarkModeActivity(Activity activity) {
        // Acts on the activity passed in, not the one this manager holds; the same goes for
        // setDarkModeWindow.
        StatusBarUtils.setDarkStatusBarText(activity);
    }

    /**
     * 清除数据，release
     *
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        detach();
    }

    /**
     * 设置状态栏背景色
     */
    public void setStatusBarTintColor(@ColorInt int color) {
        StatusBarUtils.setStatusBarTint(activity, color);
    }

    /** The tint colour with dark status bar text, on every maker's phone. */
    public void setDarkStatusBarTintColorAllPhone(@ColorInt int color) {
        // Tint is applied before the dark text call.
        setStatusBarTintColor(color);
        StatusBarUtils.setDarkStatusBarText(activity);
    }

    /**
     * 将window状态栏设置为黑色文字
     *
     * @param activity
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void setDarkModeWindow(Activity activity) {
        StatusBarUtils.setDarkStatusBarText(activity);
    }

    /**
     * 设置view的padding补齐状态栏的高度
     *
     * @param context
     * @param paddingViews
     * @param marginViews
     */
    public void applyStatusBarPadding(Context context, View[] paddingViews, View[] marginViews) {
        //使沉浸式状态栏生效
        boolean set = enableTranslucentStatusBar();
        // Views are left untouched when immersive mode could not be enabled, that is below KitKat.
        if (!set) {
            return;
        }
        // The height is added to the existing top padding, so each call shifts again: top padding
        // 8 with a 72 px bar becomes 80, and 152 after a second call.
        int statusBarHeight = getStatusBarHeight(context);
        if (paddingViews != null && paddingViews.length > 0) {
            for (View view : paddingViews) {
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
            }
        }
        if (marginViews != null && marginViews.length > 0) {
            // Layout params must be MarginLayoutParams or the cast throws; the top margin grows by
            // the bar height in the same cumulative way.
            for (View view : marginViews) {
                ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin += statusBarHeight;
            }
        }
    }

    /**
     * 使沉浸式状态栏生效
     *
     * @return
     */
    public boolean enableTranslucentStatusBar() {
        Window window = activity.getWindow();
        boolean set = false;
        // On Lollipop and later content is laid out under a transparent bar the window paints
        // itself; setSystemUiVisibility replaces the whole value, so a light bar set earlier
        // through setLightStatusBarCompat is dropped and must be set afterwards. KitKat falls back
        // to the translucent flag; older versions return false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            set = true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            set = true;
        }
        return set;
    }

    /**
     * 给putView添加状态栏高度的padding
     *
     * @param putViews
     */
    public void fitToolbar(@NonNull View toolbar) {
        applyPaddingToViews(toolbar);
    }

    public void applyToToolbar(@NonNull View toolbar) {
        applyPaddingToViews(toolbar);
    }

    /**
     * Replaces the top padding with the bar height instead of adding it, so repeated calls give
     * the same result: 8 becomes 72 each time. The height comes from the first view's context.
     */
    public void applyPaddingToViews(@NonNull View... putViews) {
        //在支持沉浸式状态栏的手机中，让趴在状态栏布局上的view增加上状态栏的值，以全部显示
        boolean setSuccess = enableTranslucentStatusBar();
        if (setSuccess && putViews.length > 0) {
            final int statusBarHeight = getStatusBarHeight(putViews[0].getContext());
            for (View putView : putViews) {
                putView.setPadding(putView.getPaddingLeft(), statusBarHeight, putView.getPaddingRight(), putView.getPaddingBottom());
            }
        }
    }
}
