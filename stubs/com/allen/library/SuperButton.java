// Stand-in for SuperTextView's SuperButton (com.allen.library), which no registry serves: a button whose background
// is a rounded shape filled with the colour given to setShapeSolidColor.
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SuperButton extends AppCompatButton {
    private GradientDrawable shape;

    public SuperButton(Context context) {
        super(context);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Fills the button's shape with the colour. */
    public SuperButton setShapeSolidColor(int color) {
        if (shape == null) {
            shape = new GradientDrawable();
            shape.setCornerRadius(4 * getResources().getDisplayMetrics().density);
            setBackground(shape);
        }
        shape.setColor(color);
        return this;
    }
}
