/*
 * Text field that shows a clear icon at its right end while it has focus and contains text;
 * tapping that area empties the text and removes any error. It registers itself as its own touch,
 * focus and text listener through super. The public setters are overridden to store the caller's
 * listeners, which it then chains to instead of letting them replace that wiring. Focus and text
 * changes both recompute icon visibility, and touches outside the icon area go to the caller's
 * touch listener.
 */
package com.bradevik.basic.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bradevik.basic.R;

public class ClearEditText extends AppCompatEditText implements
        View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {

    public static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    private Drawable clearIcon;

    private View.OnTouchListener touchListener;
    private View.OnFocusChangeListener focusChangeListener;

    /**
     * Moves the drawable through a different state and back to the one it had. An empty state goes
     * to checked and then back to empty; a non-empty state goes to empty and then back.
     */
    private void updateIconState(Drawable clearIcon) {
        int[] currentState = clearIcon.getState();
        if (currentState != null && currentState.length != 0) {
            clearIcon.setState(EMPTY_STATE_SET);
        } else {
            clearIcon.setState(CHECKED_STATE_SET);
        }
        clearIcon.setState(currentState);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView(Context context) {
        // 初始化清除按钮
        clearIcon = AppCompatResources.getDrawable(context, R.drawable.ic_clear);
        updateIconState(clearIcon);
        // Wrapping lets the tint apply; the icon takes the hint text colour. Its bounds use the
        // intrinsic height for both sides, making it square.
        clearIcon = DrawableCompat.wrap(clearIcon);
        DrawableCompat.setTint(clearIcon, getCurrentHintTextColor());
        clearIcon.setBounds(0, 0,
                clearIcon.getIntrinsicHeight(), clearIcon.getIntrinsicHeight());

        // 设置默认不可见
        setClearIconVisible(false);

        // 设置本类为触摸事件监听器, 处理点击事件
        super.setOnTouchListener(this);
        // Goes to super because this class's own override only stores the caller's listener
        // instead of registering it.
        super.setOnFocusChangeListener(this);
        this.addTextChangedListener(this);
    }

    /**
     * Replaces only the right-hand compound drawable, so drawables set on the left, top and bottom
     * survive.
     */
    private void setClearIconVisible(boolean visible) {
        clearIcon.setVisible(visible, false);
        Drawable[] compoundDrawables = getCompoundDrawables();
        setCompoundDrawables(compoundDrawables[0],
                compoundDrawables[1],
                visible ? clearIcon : null,
                compoundDrawables[3]);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The icon shows only when focused with at least one character; losing focus always hides
        // it.
        boolean showClear = hasFocus && (getText().length() > 0);
        setClearIconVisible(showClear);
        if (this.focusChangeListener != null) {
            this.focusChangeListener.onFocusChange(view, hasFocus);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text changed while the field is unfocused, for example by setText, leaves the icon's
        // visibility as it was.
        if (isFocused()) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The hit area is a right-hand strip as wide as the icon. For example, width 600, right
        // padding 20 and icon 48 mean x > 532. Every event in that strip is consumed, so the
        // caller's listener sees none of it, and only ACTION_UP clears the text.
        if (clearIcon.isVisible() && (int) motionEvent.getX() > getWidth()
                - getPaddingRight() - clearIcon.getIntrinsicWidth()) {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                setError(null);
                setText("");
            }
            return true;
        } else if (this.touchListener != null) {
            return this.touchListener.onTouch(view, motionEvent);
        }
        return false;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        // Stored only; onFocusChange forwards to it after updating the icon.
        this.focusChangeListener = onFocusChangeListener;
    }

    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        // Stored only; onTouch calls it for touches outside the clear area.
        this.touchListener = onTouchListener;
    }

    public ClearEditText(Context context) {
        super(context);
        initView(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
