/*
 * Provides a DialogFragment base with a rounded, colored window background, a computed fixed
 * width, an optional maximum height, a shared press color for registered views, and listeners for
 * dismiss and view-ready. Fields marked with the alias annotation are found by reflection across
 * the class hierarchy. onSaveInstanceState writes them into the Bundle under their alias keys, and
 * onCreateDialog reads them back before the window is built. After a restore the dialog dismisses
 * itself unless dismissOnRestore was turned off. Width is decided in onStart by computeWidth and
 * pushed to both the window and the FixedWidthLayout wrapper through applySize. The size and
 * background setters apply at once when a window already exists, and otherwise only store the
 * value for later.
 */
package com.elvalio.baseui.dialog.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.elvalio.baseui.common.BundleUtils;
import com.bradevik.basic.utils.AppUtils;
import com.noober.background.drawable.DrawableCreator;
import com.elvalio.baseui.dialog.BltDialogSetting;
import com.elvalio.baseui.entity.CornerRadius;
import com.elvalio.baseui.widget.FixedWidthLayout;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import fieldmeta.FieldAlias;

public class BltBaseDialog extends DialogFragment {
    private static final String TAG = "BltBaseDialog";
    private static final boolean DEBUG_ENABLED = false;

    /**
     * 对话框圆角半径（单位：px）
     */
    @FieldAlias
    private int cornerRadius;

    /**
     * 背景颜色（ARGB 格式）
     */
    @FieldAlias
    private int backgroundColor;


    /**
     * 对话框点击时背景颜色（ARGB 格式）
     */
    @FieldAlias
    @ColorInt
    public int pressColor = DEFAULT_PRESS_COLOR;
    /**
     * The default press color is a mostly transparent black overlay. It is declared after
     * pressColor, but as a compile-time constant it can be referenced there.
     */
    private static final int DEFAULT_PRESS_COLOR = 0x20000000;



    /**
     * 对话框宽度（单位：px）
     */
    @FieldAlias
    private int dialogWidth;

    /**
     * 对话框高度（单位：px）
     */
    @FieldAlias
    private int dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;



    /**
     * 对话框最大高度（单位：px）
     */
    @FieldAlias
    private int maxHeight;

    /**
     * 对话框背景 Drawable
     */
    private Drawable backgroundDrawable;

    /**
     * 设备配置变化后，是否销毁对话框，true：销毁，false：不销毁
     */
    @FieldAlias
    private boolean dismissOnRestore = true;

    /**
     * 按钮点击监听器
     */
    public OnButtonClickListener onButtonClickListener;

    /**
     * 对话框消失监听器
     */
    private OnDismissListener onDismissListener;


    /**
     * 视图准备完成监听器
     */
    private OnViewReadyListener onViewReadyListener;
    /**
     * 全局配置
     */
    public BltDialogSetting setting;

    /**
     * Uses the runtime subclass name as the fragment tag in showInManager.
     */
    private final String className = getClass().getSimpleName();

    /**
     * Views registered through addViewBackground. setPressColor rebuilds each one's background,
     * using the stored corners or square corners when the value is null.
     */
    private Map<View, CornerRadius> viewBackgrounds;

    /**
     * Defaults come from the global settings. The dialog radius is treated as dp and converted to
     * px here, while the color is used as is.
     */
    public BltBaseDialog() {
        setting = BltDialogSetting.getInstance();
        this.cornerRadius = AppUtils.dp2px(setting.getContext(), setting.getDialogRadius());
        this.backgroundColor = setting.getDialogColor();
    }

    /**
     * 恢复状态
     *
     * @param savedInstanceState 保存的实例状态
     */
    private void restoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        // The keys must match the ones onSaveInstanceState used, so both paths call
        // getSavedFields.
        List<SavedField> fields = getSavedFields();
        if (!fields.isEmpty()) {
            for (SavedField savedField : fields) {
                try {
                    savedField.field.setAccessible(true);
                    // A key missing from the Bundle gives null. Setting null on a primitive field
                    // throws, the throw is swallowed, and the field keeps its constructor or
                    // initializer value.
                    savedField.field.set(this, savedInstanceState.get(savedField.key));
                } catch (Throwable ignored) {
                }
            }
        }
        // The flag has just been restored from the Bundle, so the value that was saved decides it.
        // With the default true, a recreated dialog closes right away.
        if (isDismissOnRestore()) {
            dismissSafely();
        }
    }

    /**
     * 获取可保存的字段
     *
     * @return 可保存字段列表
     */
    private List<SavedField> getSavedFields() {
        List<SavedField> list = new ArrayList<>();
        Class<?> dialogClass = this.getClass();
        // Walks from the runtime class up to Object, so subclass fields come first, then this
        // class's own. Aliases must be unique across the whole chain, or one value overwrites
        // another in the Bundle.
        while (dialogClass != null && dialogClass != Object.class) {
            if (TextUtils.isEmpty(dialogClass.getName())) {
                dialogClass = dialogClass.getSuperclass();
                continue;
            }
            logDebug("className=" + dialogClass.getSimpleName());
            Field[] fields = dialogClass.getDeclaredFields();
            if (fields.length > 0) {
                for (Field field : fields) {
                    field.setAccessible(true);
                    FieldAlias annotation = field.getAnnotation(FieldAlias.class);
                    if (annotation != null) {
                        String alias = annotation.value();
                        // An annotation with an empty value falls back to the Java field name as
                        // the Bundle key.
                        if (TextUtils.isEmpty(alias)) {
                            alias = field.getName();
                        }
                        logDebug("添加" + field.getName());
                        list.add(new SavedField(alias, field));
                    }
                }
            }
            logDebug("**********************");
            dialogClass = dialogClass.getSuperclass();
        }
        return list;
    }

    /**
     * 计算对话框宽度
     *
     * @return 对话框宽度（px）
     */
    private int computeWidth() {
        // A width of 0 means it was not set. The width is then derived from the screen: its width
        // in portrait and its height in landscape, times the configured ratio. Example: portrait,
        // screen width 1080 px and ratio 0.8 give (int) 864.0, which is 864 px.
        int fixedWidth = dialogWidth;
        if (fixedWidth == 0) {
            if (requireContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                fixedWidth = (int) (AppUtils.getScreenWidth(requireContext()) * setting.getDialogWidthRatio());
            } else {
                fixedWidth = (int) (AppUtils.getScreenHeight(requireContext()) * setting.getDialogWidthRatio());
            }
        }
        return fixedWidth;
    }

    /**
     * 通知视图已准备好
     *
     * @param view 视图
     */
    private void notifyViewReady(View view) {
        // Only reached from the post in onViewCreated, which runs after checking that the listener
        // is not null.
        onViewReadyListener.onViewReady(this, view);
    }

    /**
     * 安全地关闭对话框（捕获异常）
     */
    public void dismissSafely() {
        // Any exception from dismiss is printed and swallowed, so callers can dismiss without a
        // state check.
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在管理器中显示对话框
     *
     * @param manager FragmentManager 实例
     */
    public void showInManager(@NonNull FragmentManager manager) {
        showSafely(manager, className);
    }

    /**
     * 安全地显示对话框（捕获异常）
     *
     * @param manager FragmentManager 实例
     * @param tag     对话框标签
     */
    public void showSafely(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Exceptions from show, such as calling it after the host has saved its state, are
            // printed and swallowed. The dialog then simply does not appear.
            this.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置对话框背景Drawable
     *
     * @param drawable 背景Drawable
     */
    public void setDialogBackground(Drawable drawable) {
        // The check is by identity, so passing the same drawable again does not reapply it.
        if (this.backgroundDrawable == drawable) {
            return;
        }
        this.backgroundDrawable = drawable;
        // Without a window yet, the drawable is kept, and onCreateDialog uses it instead of
        // building the default.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().getDecorView().setBackground(backgroundDrawable);
        }
    }

    /**
     * 设置对话框Drawable背景
     *
     * @param background 背景颜色
     */
    public void setDialogBackgroundColor(@ColorInt int background) {
        // Any drawable that is not a GradientDrawable, including the one built in onCreateDialog
        // if it is not one, is replaced by a new gradient with the current radius. The color is
        // then applied to that gradient.
        if (!(backgroundDrawable instanceof GradientDrawable)) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(cornerRadius);
            backgroundDrawable = gradientDrawable;
        }
        GradientDrawable gradientDrawable = (GradientDrawable) backgroundDrawable;
        gradientDrawable.setColor(background);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().getDecorView().setBackground(backgroundDrawable);
        }
        // Storing the color keeps it in the saved fields and lets createBackground and
        // setCornerRadius reuse it.
        this.backgroundColor = background;
    }

    /**
     * 设置对话框背景资源
     *
     * @param resId 背景资源ID
     */
    public void setDialogBackgroundRes(@ColorRes int resId) {
        setDialogBackgroundColor(ContextCompat.getColor(requireContext(), resId));
    }

    /**
     * 设置对话框高度
     *
     * @param height 对话框高度（px）
     */
    public void setDialogHeight(int height) {
        if (this.dialogHeight == height) {
            return;
        }
        this.dialogHeight = height;
        // Uses the stored width, which is 0 before onStart has computed it.
        applySize(this.dialogWidth, this.dialogHeight);
    }

    /**
     * 设置对话框最大高度
     *
     * @param maxHeight 对话框最大高度（px）
     */
    public void setMaxHeight(int maxHeight) {
        // Only read in onViewCreated, so it has no effect unless set before the view is created.
        this.maxHeight = maxHeight;
    }

    /**
     * 设置对话框圆角半径
     *
     * @param cornerRadius 圆角半径（px）
     */
    public void setCornerRadius(int cornerRadius) {
        // Mirrors setDialogBackgroundColor. A new gradient takes the stored color, then the radius
        // is applied.
        if (!(backgroundDrawable instanceof GradientDrawable)) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(backgroundColor);
            backgroundDrawable = gradientDrawable;
        }
        GradientDrawable gradientDrawable = (GradientDrawable) backgroundDrawable;
        gradientDrawable.setCornerRadius(cornerRadius);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().getDecorView().setBackground(backgroundDrawable);
        }
        this.cornerRadius = cornerRadius;
    }

    /**
     * 设置对话框宽度
     *
     * @param width 对话框宽度（px）
     */
    public void setDialogWidth(int width) {
        if (this.dialogWidth == width) {
            return;
        }
        this.dialogWidth = width;
        // computeWidth needs a context, so a detached dialog just stores the raw width. When
        // attached, width 0 means recompute from the screen, and any other value comes back
        // unchanged.
        applySize(getContext() != null ? computeWidth() : this.dialogWidth, this.dialogHeight);
    }

    /**
     * 设置设备配置变化后，是否销毁对话框
     *
     * @param dismissOnRestore true：销毁，false：不销毁
     */
    public void setDismissOnRestore(boolean dismissOnRestore) {
        this.dismissOnRestore = dismissOnRestore;
    }

    /**
     * 设置按钮按压颜色
     *
     * @param pressColor 按压颜色
     */
    public void setPressColor(@ColorInt int pressColor) {
        // Changing the color rebuilds the background of every registered view. A later
        // addViewBackground does not pick up the color until this runs again.
        this.pressColor = pressColor;
        if (viewBackgrounds != null && !viewBackgrounds.isEmpty()) {
            for (Map.Entry<View, CornerRadius> entry : viewBackgrounds.entrySet()) {
                View view = entry.getKey();
                CornerRadius cornerRadius = entry.getValue();
                if (cornerRadius == null) {
                    ViewCompat.setBackground(view, createDefaultBackground());
                } else {
                    ViewCompat.setBackground(view, createBackground(cornerRadius));
                }
            }
        }
    }

    /**
     * 设置按钮按压颜色资源
     *
     * @param pressColorRes 按压颜色资源
     */
    public void setPressColorRes(@ColorRes int pressColorRes) {
        setPressColor(ContextCompat.getColor(requireContext(), pressColorRes));
    }

    /**
     * 添加视图背景
     *
     * @param view         视图
     * @param cornerRadius 背景圆角，为空则为默认背景
     */
    public void addViewBackground(View view, @Nullable CornerRadius cornerRadius) {
        // Registering stores the view and corners only. No background is applied until
        // setPressColor is called. Registering the same view again replaces its corners.
        if (viewBackgrounds == null) {
            viewBackgrounds = new ArrayMap<>();
        }
        viewBackgrounds.put(view, cornerRadius);
    }

    /**
     * 获取对话框背景颜色
     *
     * @return 背景颜色（ARGB 格式）
     */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * 获取对话框圆角半径
     *
     * @return 圆角半径（px）
     */
    public int getCornerRadius() {
        return cornerRadius;
    }


    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Restores saved fields before the window is built, so the restored color and radius shape
        // the default background.
        restoreState(savedInstanceState);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature must be requested on the new dialog before any content is attached.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Restored or default color and radius produce a solid rounded drawable. This happens only
        // if no background was set earlier.
        if (this.backgroundDrawable == null) {
            this.backgroundDrawable = new DrawableCreator.Builder().setSolidColor(backgroundColor).setCornerRadius(cornerRadius).build();
        }
        if (dialog.getWindow() != null) {
            // The window itself is made transparent so the decor view's rounded drawable shows its
            // corners instead of square ones.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getDecorView().setBackground(backgroundDrawable);
        }
        return dialog;
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Wraps the subclass's content in a FixedWidthLayout sized by computeWidth. The wrapper is
        // kept in contentLayout so applySize can resize it later.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        FixedWidthLayout layout = new FixedWidthLayout(requireActivity());
        layout.setFixedWidth(computeWidth());
        layout.addView(rootView);
        this.contentLayout = layout;
        return layout;
    }

    /**
     * Set only in onCreateView. Until then applySize skips the content width.
     */
    public FixedWidthLayout contentLayout;
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each field is written on its own, and a failing field is skipped without stopping the
        // rest.
        List<SavedField> fields = getSavedFields();
        if (!fields.isEmpty()) {
            for (SavedField savedField : fields) {
                try {
                    savedField.field.setAccessible(true);
                    final Object value = savedField.field.get(this);
                    BundleUtils.putValue(outState, savedField.key, value);
                } catch (Throwable ignored) {
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Writes the computed px width back into the field. From then on computeWidth returns it
        // unchanged, and because it is saved, a restored dialog keeps this width instead of
        // recomputing it for the new orientation.
        this.dialogWidth = computeWidth();
        applySize(this.dialogWidth, this.dialogHeight);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (onViewReadyListener != null) {
            // Posting delays the callback until after the current message, when the view has been
            // attached.
            view.post(() -> notifyViewReady(view));
        }
        if (maxHeight > 0) {
            // Runs on the first layout that gives a positive height, then removes itself. The
            // limit is checked only once. Example: maxHeight 600 and a measured height of 900 set
            // the layout height to 600. A height of 500 is left as it is.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    int height = v.getHeight();
                    if (height <= 0) {
                        return;
                    }
                    view.removeOnLayoutChangeListener(this);
                    if (height > maxHeight) {
                        ViewGroup.LayoutParams lp = v.getLayoutParams();
                        lp.height = maxHeight;
                        v.setLayoutParams(lp);
                    }
                }
            });
        }

        // Analytics hook for fragment view creation.
        FragmentTrackHelper.onFragmentViewCreated(this, view ,savedInstanceState);
    }

    /**
     * 获取背景Drawable
     *
     * @return 背景Drawable
     */
    public Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

    /**
     * 获取对话框高度
     *
     * @return 对话框高度（px）
     */
    public int getDialogHeight() {
        return dialogHeight;
    }

    /**
     * 获取对话框最大高度
     *
     * @return 对话框最大高度（px）
     */
    public int getMaxHeight() {
        return maxHeight;
    }

    /**
     * 获取对话框宽度
     *
     * @return 对话框宽度（px）
     */
    public int getDialogWidth() {
        return dialogWidth;
    }

    /**
     * SavedField 类：存储可保存的字段信息。
     *
     */
    public static class SavedField {
        public String key;
        public Field field;

        /**
         * 构造 SavedField 实例。
         *
         * @param key   保存在 Bundle 中的键名
         * @param field 对应的 Field 对象
         */
        public SavedField(String key, Field field) {
            this.key = key;
            this.field = field;
        }
    }

    /**
     * 设置按钮点击监听器
     *
     * @param onButtonClickListener 按钮点击监听器
     */
    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * 设置对话框消失监听器
     *
     * @param onDismissListener 对话框消失监听器
     */
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }


    /**
     * 设置视图准备完成监听器
     *
     * @param onViewReadyListener 视图准备完成监听器
     */
    public void setOnViewReadyListener(OnViewReadyListener onViewReadyListener) {
        this.onViewReadyListener = onViewReadyListener;
    }

    /**
     * 按钮点击监听器接口
     */
    public interface OnButtonClickListener {
        void onClick(BltBaseDialog dialog, int which);
    }

    /**
     * 对话框消失监听器接口
     */
    public interface OnDismissListener {
        void onDismiss(BltBaseDialog dialog);
    }


    /**
     * 视图准备完成监听器接口
     */
    public interface OnViewReadyListener {
        void onViewReady(BltBaseDialog dialog, View view);
    }

    /**
     * 是否需要重新销毁
     *
     * @return 是否销毁，true 需要销毁
     */
    public boolean isDismissOnRestore() {
        return dismissOnRestore;
    }

    /**
     * 创建默认背景 Drawable（无圆角）
     *
     * @return 默认背景 Drawable
     */
    public Drawable createDefaultBackground() {
        // Zero radius on all four corners gives a square background with the same color and press
        // effect.
        return createBackground(new CornerRadius(0, 0, 0, 0));
    }

    /**
     * 根据指定的圆角创建背景 Drawable
     *
     * @param cornerRadius 圆角配置
     * @return 背景 Drawable
     */
    public Drawable createBackground(CornerRadius cornerRadius) {
        // From API 21 the press state is a ripple in pressColor. Older versions swap in a solid
        // pressColor drawable with the same corners while the view is pressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new DrawableCreator.Builder()
                    .setSolidColor(getBackgroundColor())
                    .setCornerRadii(cornerRadius.bottomLeft, cornerRadius.bottomRight, cornerRadius.topLeft, cornerRadius.topRight)
                    .setRipple(true, pressColor)
                    .build();
        } else {
            Drawable pressedDrawable = new DrawableCreator.Builder()
                    .setCornerRadii(cornerRadius.bottomLeft, cornerRadius.bottomRight, cornerRadius.topLeft, cornerRadius.topRight)
                    .setSolidColor(pressColor)
                    .build();
            return new DrawableCreator.Builder()
                    .setCornerRadii(cornerRadius.bottomLeft, cornerRadius.bottomRight, cornerRadius.topLeft, cornerRadius.topRight)
                    .setSolidColor(getBackgroundColor())
                    .setPressedDrawable(pressedDrawable)
                    .build();
        }
    }

    /**
     * 应用尺寸
     *
     * @param width  宽度（px）
     * @param height 高度（px）
     */
    public void applySize(int width, int height) {
        // setLayout is only called when the requested size differs from the window's current
        // attributes, which avoids a redundant relayout.
        if (getDialog() != null && getDialog().getWindow() != null
                && (getDialog().getWindow().getAttributes().width != width
                || getDialog().getWindow().getAttributes().height != height)) {
            getDialog().getWindow().setLayout(width, height);
        }
        if (this.contentLayout != null) {
            // Keeps the wrapper's fixed width in step with the window width.
            this.contentLayout.setFixedWidth(width);
        }
    }

    // Debug logging is disabled.
    private void logDebug(String msg) {
    }

    /**
     * This and the following lifecycle overrides call super and then forward the event to
     * analytics fragment tracking.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
