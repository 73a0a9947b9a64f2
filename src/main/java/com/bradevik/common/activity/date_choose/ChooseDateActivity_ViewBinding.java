/*
 * Binds ChooseDateActivity's views from a root view. Each required id is looked up, cast where a
 * typed field needs it and stored on the activity. The four clickable views get debouncing
 * listeners that forward to onViewClicked. The binding keeps its own references to those four
 * views so that unbind can detach their listeners and clear the activity's fields.
 */
package com.bradevik.common.activity.date_choose;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.datepicker.date.DatePicker;
import com.bradevik.common.R;

public class ChooseDateActivity_ViewBinding implements Unbinder {
  private ChooseDateActivity activity;

  private View tvStartDateView;

  private View tvEndDateView;

  private View cancelView;

  private View confirmView;

  @UiThread
  public ChooseDateActivity_ViewBinding(ChooseDateActivity activity) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * A second call throws IllegalStateException because the activity reference is cleared on the
   * first call. Nulling the fields is what makes applyPickedDate's null check return early.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChooseDateActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.viewStartDateDivider = null;
    activity.viewEndDateDivider = null;
    activity.tvStartDate = null;
    activity.tvEndDate = null;
    activity.datePicker = null;

    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }

  @UiThread
  public ChooseDateActivity_ViewBinding(final ChooseDateActivity target, View view) {
    this.activity = target;

    // findRequiredView throws when the id is missing from the layout; the quoted text goes only
    // into that exception's message.
    target.viewStartDateDivider = Utils.findRequiredView(view, R.id.view_start_date_divider, "field 'mViewStartDateDivider'");
    target.viewEndDateDivider = Utils.findRequiredView(view, R.id.view_end_date_divider, "field 'mViewEndDateDivider'");
    View startDateView = Utils.findRequiredView(view, R.id.tv_start_date, "field 'mTvStartDate' and method 'onViewClicked'");
    // castView throws when the view is not a CheckedTextView, so the layout must use that type for
    // both date views.
    target.tvStartDate = Utils.castView(startDateView, R.id.tv_start_date, "field 'mTvStartDate'", CheckedTextView.class);
    tvStartDateView = startDateView;
    // DebouncingOnClickListener ignores further clicks on any debounced view until its re-enable
    // runs on a later main-thread pass.
    startDateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View endDateView = Utils.findRequiredView(view, R.id.tv_end_date, "field 'mTvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(endDateView, R.id.tv_end_date, "field 'mTvEndDate'", CheckedTextView.class);
    tvEndDateView = endDateView;
    endDateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The date picker gets no listener here; onCreate attaches one after bind.
    target.datePicker = Utils.findRequiredViewAsType(view, R.id.date_picker_dialog, "field 'mDatePickerDialog'", DatePicker.class);
    cancelView = Utils.findRequiredView(view, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    confirmView = Utils.findRequiredView(view, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }
}
