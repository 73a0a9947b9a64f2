/*
 * Binds the three-list dialog's views for ButterKnife, which creates this class when the fragment
 * calls ButterKnife.bind(this, view). The constructor looks up each required view, stores it in
 * the fragment's public fields, and gives cancel and confirm debouncing listeners that call the
 * fragment's onClick. unbind undoes this once.
 */
package com.bradevik.basic.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.R;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.datepicker.common.DataPicker;

public class BottomThreeListDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used to detect a second unbind.
     */
    private BottomThreeListDialogFragment target;

    /**
     * Kept so unbind can remove the click listeners after the fragment's fields are cleared.
     */
    private View cancelView;
    private View confirmView;

    @UiThread
    public BottomThreeListDialogFragment_ViewBinding(BottomThreeListDialogFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, and the quoted description
        // goes into that error message.
        target.backgroundTopView = Utils.findRequiredViewAsType(source, R.id.view_background_top, "field 'viewBackgroundTop'", BltTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.blt_tv_cancel, "field 'bltTvCancel' and method 'onClick'");
        target.cancelButton = Utils.castView(view, R.id.blt_tv_cancel, "field 'bltTvCancel'", BltTextView.class);
        this.cancelView = view;
        // The debouncing listener ignores a click that arrives right after another one, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.blt_tv_confirm, "field 'bltTvConfirm' and method 'onClick'");
        target.confirmButton = Utils.castView(view, R.id.blt_tv_confirm, "field 'bltTvConfirm'", BltTextView.class);
        this.confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Stored as a plain View with no type cast.
        target.backgroundBottomView = Utils.findRequiredView(source, R.id.view_background_bottom, "field 'viewBackgroundBottom'");
        target.firstPicker = Utils.findRequiredViewAsType(source, R.id.data_picker_first, "field 'dataPickerFirst'", DataPicker.class);
        target.secondPicker = Utils.findRequiredViewAsType(source, R.id.data_picker_second, "field 'dataPickerSecond'", DataPicker.class);
        target.thirdPicker = Utils.findRequiredViewAsType(source, R.id.data_picker_third, "field 'dataPickerThird'", DataPicker.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomThreeListDialogFragment target = this.target;
        // A second call throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backgroundTopView = null;
        target.cancelButton = null;
        target.confirmButton = null;
        target.backgroundBottomView = null;
        target.firstPicker = null;
        target.secondPicker = null;
        target.thirdPicker = null;

        // Uses the views kept in this class, because the fragment's button fields were nulled
        // above.
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
    }
}
