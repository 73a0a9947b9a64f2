/*
 * A TextView that can be checked, draws optional compound images with sizes and a right-side tint
 * taken from blt_ attributes, and can shift its canvas so the text and one image are centered
 * together. The background comes from BackgroundFactory using bl_ attributes. Its stroke width and
 * color are read again and kept, so the setters can change one half of the border while reapplying
 * the other. The setters for radius, solid color, gradient and stroke act only when the background
 * is a GradientDrawable. The checked state feeds the drawable state through onCreateDrawableState
 * and is reported to registered listeners.
 */
package com.bradevik.basic.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.noober.background.BackgroundFactory;
import com.bradevik.basic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置生效的属性
 *
 *      drawables & colors
 *
 *             blt_drawable_left / blt_drawable_top / blt_drawable_right / blt_drawable_bottom 四周图片
 *             blt_drawable_left_width / blt_drawable_left_height 等 图片宽高
 *             blt_drawable_right_color 右侧图片着色
 *
 *             blt_canvas_in_center="true", 重载 onDraw 方法，让文字和图片整体居中显示
 *
 *        背景由 BackgroundFactory 按 bl_ 属性设置，
 *        其中 bl_stroke_width 和 bl_stroke_color 另外记录，供修改边框时使用。
 */
public class BltTextView extends AppCompatTextView implements Checkable {

    /**
     * Used both for the checked drawable state and by forceStateRefresh as a state that differs
     * from the current one.
     */
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    public static final int[] EMPTY_STATE_SET = {};

    private boolean checked;

    /**
     * Created on the first add; stays null until then.
     */
    private List<OnCheckChangeListener> checkChangeListeners;

    /**
     * Set from blt_canvas_in_center; when true, onDraw shifts the canvas to center the content.
     */
    private boolean canvasInCenter = false;
    /**
     * Reused by onDraw for text measurement, so no Rect is allocated per frame.
     */
    private final Rect textBounds = new Rect();
    //边框宽度
    private int strokeWidth = 0;
    //边框颜色
    private int strokeColor = 0;

    public BltTextView(Context context) {
        super(context);
        init(context, null);
    }

    public BltTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BltTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void forceStateRefresh(Drawable drawable) {
        // Switching to a different state and back makes setState see a change each time, so a
        // stateful drawable applies the original state again. Example: an empty state is briefly
        // set to checked, then set back to empty.
        int[] stateSet = drawable.getState();
        if (null == stateSet || 0 == stateSet.length) {
            drawable.setState(CHECKED_STATE_SET);
        } else {
            drawable.setState(EMPTY_STATE_SET);
        }

        drawable.setState(stateSet);
    }

    private void initCompoundDrawables(Context context, TypedArray array) {
        // 读取图像
        int drawLeft = array.getResourceId(R.styleable.BltTextView_blt_drawable_left, -1);
        // A missing image attribute reads as -1, which loadDrawable treats as absent.
        int drawRight = array.getResourceId(R.styleable.BltTextView_blt_drawable_right, -1);
        int drawTop = array.getResourceId(R.styleable.BltTextView_blt_drawable_top, -1);
        int drawBottom = array.getResourceId(R.styleable.BltTextView_blt_drawable_bottom, -1);

        // 读取图像的具体大小
        int left_width = array.getDimensionPixelSize(R.styleable.BltTextView_blt_drawable_left_width, -1);
        // Sizes default to -1, which setDrawableBounds treats as "use the intrinsic size".
        int left_height = array.getDimensionPixelSize(R.styleable.BltTextView_blt_drawable_left_height, -1);
        int right_width = array.getDimensionPixelSize(R.styleable.BltTextView_blt_drawable_right_width, -1);
        int right_height = array.getDimensionPixelSize(R.styleable.BltTextView_blt_drawable_right_height, -1);
        int top_width = array.getDimensionPixelSize(R.styleable.BltTextView_blt_drawable_top_width, -1);
        int top_height = array.getDimensionPixelSize(R.styleable.BltTextView_blt_drawable_top_height, -1);
        int bottom_width = array.getDimensionPixelSize(R.styleable.BltTextView_blt_drawable_bottom_width, -1);
        int bottom_height = array.getDimensionPixelSize(R.styleable.BltTextView_blt_drawable_bottom_height, -1);

        ColorStateList right_color = array.getColorStateList(R.styleable.BltTextView_blt_drawable_right_color);

        // 载入
        Drawable leftDrawable = loadDrawable(context, drawLeft);
        Drawable topDrawable = loadDrawable(context, drawTop);
        Drawable rightDrawable = loadDrawable(context, drawRight);
        Drawable bottomDrawable = loadDrawable(context, drawBottom);

        // Bounds must be set here because setCompoundDrawables uses each drawable's existing
        // bounds.
        setDrawableBounds(left_width, left_height, leftDrawable);
        setDrawableBounds(top_width, top_height, topDrawable);
        setDrawableBounds(right_width, right_height, rightDrawable);
        setDrawableBounds(bottom_width, bottom_height, bottomDrawable);

        if (null != right_color && null != rightDrawable) {
            // Wrapping lets the tint list work on older platform versions; the wrapped drawable
            // replaces the original.
            rightDrawable = DrawableCompat.wrap(rightDrawable);
            DrawableCompat.setTintList(rightDrawable, right_color);
        }

        setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

    private Drawable loadDrawable(Context context, int resourceId) {
        Drawable drawable = null;
        // Returns null for -1 or when the resource cannot be loaded; a loaded drawable gets its
        // state refreshed.
        if (-1 != resourceId) {
            drawable = AppCompatResources.getDrawable(context, resourceId);
            if (null != drawable) {
                forceStateRefresh(drawable);
            }
        }
        return drawable;
    }

    private void setDrawableBounds(int width, int height, Drawable drawable) {
        // The explicit size is used only when both width and height are zero or more; for example,
        // width 24 with height -1 falls back to the intrinsic size.
        if (null == drawable || -1 >= width || -1 >= height) {
            if (null != drawable) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
        } else {
            drawable.setBounds(0, 0, width, height);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        // Views created from code without attributes get no compound images, background or stroke
        // values.
        if (context == null || attrs == null) {
            return;
        }
        //设置背景
        BackgroundFactory.setViewBackground(context, attrs, this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BltTextView);
        initCompoundDrawables(context, array);
        // 其他有效的属性只有 canvasInCenter
        canvasInCenter = array.getBoolean(R.styleable.BltTextView_blt_canvas_in_center, false);
        array.recycle();
        //再读取一下边框宽度和颜色
        array = context.obtainStyledAttributes(attrs, R.styleable.background);
        int bl_stroke_width = R.styleable.background_bl_stroke_width;
        // Stroke values are overwritten only when present, so otherwise the defaults of 0 remain.
        if (array.hasValue(bl_stroke_width)) {
            strokeWidth = array.getDimensionPixelSize(bl_stroke_width, 0);
        }
        int bl_stroke_color = R.styleable.background_bl_stroke_color;
        if (array.hasValue(bl_stroke_color)) {
            strokeColor = array.getColor(bl_stroke_color, 0);
        }
        array.recycle();
    }

    public void addOnCheckChangeListener(OnCheckChangeListener listener) {
        // Listeners are appended without a duplicate check, so a listener added twice is notified
        // twice.
        if (null == checkChangeListeners) {
            checkChangeListeners = new ArrayList<>();
        }
        checkChangeListeners.add(listener);
    }

    public void clearOnCheckChangeListeners() {
        if (null != checkChangeListeners) {
            checkChangeListeners.clear();
        }
    }

    public void setGradientColorsRes(@ColorRes int colorStartId, @ColorRes int colorEndId) {
        setGradientColors(
                ContextCompat.getColor(getContext(), colorStartId),
                ContextCompat.getColor(getContext(), colorEndId)
        );
    }

    /**
     * Replaces the background's colors in place; any other background type is left unchanged.
     */
    public void setGradientColors(@ColorInt int colorStart, @ColorInt int colorEnd) {
        Drawable bg = getBackground();
        if (bg instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) bg;
            gradientDrawable.setColors(new int[]{colorStart, colorEnd});
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so the checked state can be merged into the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            TextView.mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The layout editor always uses the plain TextView drawing.
        if (isInEditMode()) {
            super.onDraw(canvas);
            return;
        }

        if (!canvasInCenter) {
            super.onDraw(canvas);
            return;
        }

        // 计算所有的画布移动
        Drawable[] drawables = getCompoundDrawables();
        // left or right
        if (null != drawables[0] || null != drawables[2]) {
            // When images exist on both sides, only the left one is measured and used.
            Drawable left = null != drawables[0] ? drawables[0] : drawables[2];
            float textWidth = getPaint().measureText(getText().toString());
            float resultWidth = textWidth + getCompoundDrawablePadding() + left.getIntrinsicWidth();
            // Example: a width of 300, text of 100, padding of 8 and a 24 px image give 132 px of
            // content and an offset of 84. A left image moves the canvas right by 84; a right-only
            // image moves it left by 84.
            float offsetCanvasWidth = (getWidth() - resultWidth) * 0.5f;
            // 画布移动，使内容居中
            canvas.translate(
                    null == drawables[0] ? -offsetCanvasWidth : offsetCanvasWidth,
                    0
            );
        } else if (null != drawables[1] || null != drawables[3]) {
            // top or bottom
            Drawable left = null != drawables[1] ? drawables[1] : drawables[3];
            // 获取文本高度
            getPaint().getTextBounds(getText().toString(), 0, getText().toString().length(), textBounds);
            // The text height comes from the glyph bounds, not the line height.
            float textHeight = (float) textBounds.height();
            float resultHeight = textHeight + getCompoundDrawablePadding() + left.getIntrinsicHeight();
            // A top image moves the canvas down by the offset; a bottom-only image moves it up.
            float offsetCanvasHeight = (getHeight() - resultHeight) * 0.5f;
            // 画布移动，使内容居中
            canvas.translate(
                    0,
                    null == drawables[1] ? -offsetCanvasHeight : offsetCanvasHeight
            );
        }
        // Drawn after the translate so the text and images shift together.
        super.onDraw(canvas);
    }

    public void removeOnCheckChangeListener(OnCheckChangeListener listener) {
        // Only the first matching entry is removed.
        if (null == checkChangeListeners || checkChangeListeners.size() <= 0) {
            return;
        }
        checkChangeListeners.remove(listener);
    }

    @Override
    public void setChecked(boolean checked) {
        // The drawable state is refreshed only on a real change, but the listeners below are told
        // on every call, even when the value is the same.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
        if (null != checkChangeListeners && checkChangeListeners.size() > 0) {
            for (OnCheckChangeListener listener : checkChangeListeners) {
                listener.onCheckChange(this, checked);
            }
        }
    }

    /**
     * Like the other background setters, this does nothing unless the background is a
     * GradientDrawable.
     */
    public void setRadius(int radius) {
        Drawable bg = getBackground();
        if (bg instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) bg;
            gradientDrawable.setCornerRadius(radius);
        }
    }

    public void setSolidColor(@ColorInt int color) {
        Drawable bg = getBackground();
        if (bg instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) bg;
            gradientDrawable.setColor(color);
        }
    }

    public void setSolidColorRes(@ColorRes int colorId) {
        setSolidColor(ContextCompat.getColor(getContext(), colorId));
    }

    public void setStokeColor(@ColorInt int color) {
        // The color is kept even when the background is not a GradientDrawable, so a later
        // setStrokeWidth reuses it.
        this.strokeColor = color;
        Drawable bg = getBackground();
        if (bg instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) bg;
            // setStroke needs both a width and a color, which is why both are stored in fields.
            gradientDrawable.setStroke(strokeWidth, color);
        }
    }

    public void setStokeColorRes(@ColorRes int colorId) {
        setStokeColor(ContextCompat.getColor(getContext(), colorId));
    }

    public void setStrokeWidth(int width) {
        // Example: with width 2 and a stored red color, setStrokeWidth(4) reapplies the stroke as
        // 4 px red; passing the same width does nothing.
        if (strokeWidth != width) {
            strokeWidth = width;
            setStokeColor(strokeColor);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * Called by setChecked with the view and the value it was given.
     */
    public interface OnCheckChangeListener {
        void onCheckChange(BltTextView view, boolean isChecked);
    }
}
