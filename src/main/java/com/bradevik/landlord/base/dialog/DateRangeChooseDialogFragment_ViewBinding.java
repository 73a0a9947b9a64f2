/*
 * Wires the date dialog's views to DateRangeChooseDialogFragment. The constructor looks up each
 * view by id in the given source, casts it and stores it in the target's public field, and gives
 * the seven clickable ones a listener that forwards to target.onClick. ButterKnife.bind finds this
 * class by its _ViewBinding suffix and returns it as the Unbinder the fragment keeps. unbind later
 * clears every field and listener and may run only once.
 */
package com.bradevik.landlord.base.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;

public class DateRangeChooseDialogFragment_ViewBinding implements Unbinder {
  private DateRangeChooseDialogFragment target;

  /**
   * Clickable views are kept here so unbind can remove their listeners.
   */
  private View cancelClickView;

  private View confirmClickView;

  private View todayClickView;

  private View yearSubClickView;

  private View yearPlusClickView;

  private View monthSubClickView;

  private View monthPlusClickView;

  @UiThread
  public DateRangeChooseDialogFragment_ViewBinding(DateRangeChooseDialogFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view in turn; each reference is copied into its own field before
    // the next lookup.
    View view;
    // findRequiredView throws if the id is absent from the source view; the string only labels the
    // error message.
    view = Utils.findRequiredView(source, R.id.blt_tv_cancel, "field 'mBltTvCancel' and method 'onClick'");
    target.cancelButton = Utils.castView(view, R.id.blt_tv_cancel, "field 'mBltTvCancel'", BltTextView.class);
    cancelClickView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after an accepted one, then
    // calls onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.blt_tv_confirm, "field 'mBltTvConfirm' and method 'onClick'");
    target.confirmButton = Utils.castView(view, R.id.blt_tv_confirm, "field 'mBltTvConfirm'", BltTextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'mTvToday' and method 'onClick'");
    target.todayView = Utils.castView(view, R.id.tv_today, "field 'mTvToday'", TextView.class);
    todayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The calendar, year label and month label are only assigned and get no click listener.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.iv_year_sub, "field 'mIvYearSub' and method 'onClick'");
    target.yearMinusView = Utils.castView(view, R.id.iv_year_sub, "field 'mIvYearSub'", ImageView.class);
    yearSubClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_year_plus, "field 'mIvYearPlus' and method 'onClick'");
    target.yearPlusView = Utils.castView(view, R.id.iv_year_plus, "field 'mIvYearPlus'", ImageView.class);
    yearPlusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.yearView = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_month_sub, "field 'mIvMonthSub' and method 'onClick'");
    target.monthMinusView = Utils.castView(view, R.id.iv_month_sub, "field 'mIvMonthSub'", ImageView.class);
    monthSubClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_month_plus, "field 'mIvMonthPlus' and method 'onClick'");
    target.monthPlusView = Utils.castView(view, R.id.iv_month_plus, "field 'mIvMonthPlus'", ImageView.class);
    monthPlusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.monthView = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateRangeChooseDialogFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the binding no longer holds the fragment.
    this.target = null;

    target.cancelButton = null;
    target.confirmButton = null;
    target.todayView = null;
    target.calendarView = null;
    target.yearMinusView = null;
    target.yearPlusView = null;
    target.yearView = null;
    target.monthMinusView = null;
    target.monthPlusView = null;
    target.monthView = null;

    // Listeners are removed so the views stop calling back into the fragment.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    todayClickView.setOnClickListener(null);
    todayClickView = null;
    yearSubClickView.setOnClickListener(null);
    yearSubClickView = null;
    yearPlusClickView.setOnClickListener(null);
    yearPlusClickView = null;
    monthSubClickView.setOnClickListener(null);
    monthSubClickView = null;
    monthPlusClickView.setOnClickListener(null);
    monthPlusClickView = null;
  }
}
