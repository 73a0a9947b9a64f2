/*
 * Full-screen popup showing the urge-rent layout, with no focus, no outside-touch dismissal and no
 * dim. confirm, called by the generated binding from the confirm button, closes it.
 */
package com.bradevik.bill.ui.list.popup;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.widgets.popupwindow.BasePopup;
import com.bradevik.bill.R;

public class UrgeRentPopup extends BasePopup<UrgeRentPopup> {
    public UrgeRentPopup(Context context) {
        setContext(context);
    }

    @Override
    public void initViews(View view, UrgeRentPopup popup) {
        // With clipping off, the screen-height window is not clipped to the screen bounds.
        this.getPopupWindow().setClippingEnabled(false);
        ButterKnife.bind(this, view);
    }

    @Override
    public void initAttributes() {
        setContentViewAndSize(R.layout.popwindow_urge_rent, -1, AppUtils.getScreenHeight(context));
        UrgeRentPopup popup = setFocusAndOutsideEnable(false);
        popup.setBackgroundDimEnable(false);
    }


    public void confirm(){
        dismiss();
    }
}
