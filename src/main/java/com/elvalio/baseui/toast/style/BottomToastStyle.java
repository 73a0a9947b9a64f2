/*
 * Toast style that centers the toast horizontally at the bottom edge, lifted 50 dp and not shifted
 * sideways.
 */
package com.elvalio.baseui.toast.style;

import android.content.Context;
import android.view.Gravity;

import com.bradevik.basic.utils.AppUtils;

public class BottomToastStyle implements IToastStyle{

    private Context context;
    public BottomToastStyle(Context context){
        this.context=context;
    }
    @Override
    public int getYOffset() {
        // Converted from dp to pixels on each call, using the stored context.
        return AppUtils.dp2px(context,50);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    public int getXOffset() {
        return 0;
    }
}
