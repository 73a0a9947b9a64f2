/*
 * A two-segment horizontal switch made of two equally wide, centered TextViews, one styled as
 * checked and the other as unchecked, each on a rounded GradientDrawable. Colors, texts, text
 * size, radius and the initial side come from XML attributes. init builds the children, reads the
 * attributes, derives per-side corner arrays, then calls updateViews, which runs again on every
 * position change. A tap on either side checks it, notifies the OnSwitchChangeListener and reports
 * the click to the analytics helper.
 */
package com.bradevik.basic.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.R;
import com.bradevik.basic.utils.AppUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings("unused")
public class SwitchTextView extends LinearLayout {

    public static final int POSITION_LEFT = 0;
    public static final int POSITION_RIGHT = 1;

    private OnSwitchChangeListener switchChangeListener;

    private TextView leftTextView, rightTextView;

    private GradientDrawable checkedDrawable, uncheckedDrawable;

    /**
     * Both are in pixels, as returned by getDimensionPixelSize.
     */
    private int textSize, cornerRadius;
    private String leftText, rightText;
    private int checkedTextColor, uncheckedTextColor;
    private int checkedSolidColor, uncheckedSolidColor, checkedStrokeColor, uncheckedStrokeColor;

    /**
     * POSITION_LEFT (0) or POSITION_RIGHT (1). It decides which child gets the checked drawable
     * and text color.
     */
    private int checkedPosition;

    /**
     * Eight-value arrays for GradientDrawable.setCornerRadii, in x/y pairs for top-left,
     * top-right, bottom-right and bottom-left. The left array rounds only the outer left corners
     * and the right array only the right ones, so the two halves meet square in the middle.
     */
    private float[] leftRadii, rightRadii;

    public SwitchTextView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public SwitchTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SwitchTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Each child has width 0 and weight 1, so the two split the width equally whatever their text
     * length.
     */
    private void createTextViews(@NonNull Context context) {
        leftTextView = new TextView(context);
        rightTextView = new TextView(context);

        leftTextView.setGravity(Gravity.CENTER);
        rightTextView.setGravity(Gravity.CENTER);

        LayoutParams leftParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        LayoutParams rightParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);

        leftParams.weight = 1;
        rightParams.weight = 1;

        addView(leftTextView, leftParams);
        addView(rightTextView, rightParams);

        leftTextView.setOnClickListener(this::onLeftClick);
        rightTextView.setOnClickListener(this::onRightClick);
    }

    private void init(@NonNull Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);

        // The children are built before attributes are checked, so they exist even when attrs is
        // null.
        if (leftTextView == null) {
            createTextViews(context);
        }

        // Without attrs no text, colors or drawables are applied.
        if (attrs == null) {
            return;
        }

        readAttributes(context, attrs);

        if (leftRadii == null) {
            leftRadii = new float[8];
            rightRadii = new float[8];

            // Example: cornerRadius 6 gives leftRadii {6,6,0,0,0,0,6,6} and rightRadii
            // {0,0,6,6,6,6,0,0}.
            leftRadii[0] = leftRadii[1] = cornerRadius;
            leftRadii[6] = leftRadii[7] = cornerRadius;

            rightRadii[2] = rightRadii[3] = cornerRadius;
            rightRadii[4] = rightRadii[5] = cornerRadius;
        }

        updateViews(context);
    }

    @SensorsDataInstrumented
    private void onLeftClick(View view) {
        setCheckedPosition(POSITION_LEFT);
        // The listener fires even when this side was already checked, because setCheckedPosition
        // only skips the redraw, not this call.
        if (switchChangeListener != null) {
            switchChangeListener.onSwitchChange(POSITION_LEFT);
        }
        // Reports the click to the analytics auto-tracker after the local handling.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRightClick(View view) {
        setCheckedPosition(POSITION_RIGHT);
        if (switchChangeListener != null) {
            switchChangeListener.onSwitchChange(POSITION_RIGHT);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void readAttributes(@NonNull Context context, AttributeSet attrs) {
        // Unset attributes default to transparent colors, 12px text, a 2px radius, the left
        // position and null text. The array is recycled in finally even if a read throws.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SwitchTextView);

        try {
            checkedTextColor = array.getColor(R.styleable.SwitchTextView_blt_checked_text_color, Color.TRANSPARENT);
            uncheckedTextColor = array.getColor(R.styleable.SwitchTextView_blt_unchecked_text_color, Color.TRANSPARENT);

            checkedSolidColor = array.getColor(R.styleable.SwitchTextView_blt_checked_solid_color, Color.TRANSPARENT);
            uncheckedSolidColor = array.getColor(R.styleable.SwitchTextView_blt_unchecked_solid_color, Color.TRANSPARENT);

            checkedStrokeColor = array.getColor(R.styleable.SwitchTextView_blt_checked_stoke_color, Color.TRANSPARENT);
            uncheckedStrokeColor = array.getColor(R.styleable.SwitchTextView_blt_unchecked_stoke_color, Color.TRANSPARENT);

            textSize = array.getDimensionPixelSize(R.styleable.SwitchTextView_blt_text_size, 12);
            cornerRadius = array.getDimensionPixelSize(R.styleable.SwitchTextView_blt_radius, 2);
            checkedPosition = array.getInt(R.styleable.SwitchTextView_blt_stv_checked_position, 0);

            leftText = array.getString(R.styleable.SwitchTextView_blt_left_text);
            rightText = array.getString(R.styleable.SwitchTextView_blt_right_text);
        } finally {
            array.recycle();
        }
    }

    private void updateViews(@NonNull Context context) {
        leftTextView.setText(leftText);
        rightTextView.setText(rightText);

        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // Example: checkedPosition 1 makes the right view the checked one and the left view the
        // unchecked one.
        TextView checkedTextView = (checkedPosition == POSITION_LEFT ? leftTextView : rightTextView);
        TextView uncheckedTextView = (checkedPosition == POSITION_RIGHT ? leftTextView : rightTextView);

        // The drawables are built only on the first call, so their fill and stroke colors are
        // fixed after that. Later calls only swap the corner arrays and the backgrounds.
        if (checkedDrawable == null) {
            // The stroke width is 1dp converted to pixels.
            int stokeWidth = AppUtils.dp2px(context, 1.0f);

            checkedDrawable = new GradientDrawable();
            uncheckedDrawable = new GradientDrawable();

            checkedDrawable.setColor(checkedSolidColor);
            uncheckedDrawable.setColor(uncheckedSolidColor);

            checkedDrawable.setStroke(stokeWidth, checkedStrokeColor);
            uncheckedDrawable.setStroke(stokeWidth, uncheckedStrokeColor);

            checkedDrawable.setCornerRadius(cornerRadius);
            uncheckedDrawable.setCornerRadius(cornerRadius);
        }

        // Each drawable takes the corner shape of the side it now sits on.
        if (checkedPosition == POSITION_LEFT) {
            checkedDrawable.setCornerRadii(leftRadii);
            uncheckedDrawable.setCornerRadii(rightRadii);
        } else {
            uncheckedDrawable.setCornerRadii(leftRadii);
            checkedDrawable.setCornerRadii(rightRadii);
        }

        checkedTextView.setTextColor(checkedTextColor);
        uncheckedTextView.setTextColor(uncheckedTextColor);

        ViewCompat.setBackground(checkedTextView, checkedDrawable);
        ViewCompat.setBackground(uncheckedTextView, uncheckedDrawable);
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public void setCheckedPosition(@PositionDef int checkedPosition) {
        // Setting the current position again does nothing, so no redraw happens.
        if (this.checkedPosition != checkedPosition) {
            this.checkedPosition = checkedPosition;
            updateViews(getContext());
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Passes the state to both child TextViews, because they are the views that carry the
        // click listeners.
        int childCount = getChildCount();
        if (childCount <= 0) {
            return;
        }

        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            childView.setEnabled(enabled);
        }
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener listener) {
        this.switchChangeListener = listener;
    }

    /**
     * Limits position arguments to the two constants for lint only; with SOURCE retention nothing
     * is checked at runtime.
     */
    @IntDef(value = {POSITION_LEFT, POSITION_RIGHT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PositionDef {

    }

    /**
     * Called after the switch has already moved to the tapped side.
     */
    public interface OnSwitchChangeListener {
        void onSwitchChange(@PositionDef int position);
    }
}
