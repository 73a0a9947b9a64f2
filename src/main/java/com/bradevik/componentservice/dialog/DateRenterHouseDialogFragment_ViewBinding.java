/*
 * ButterKnife binding for DateRenterHouseDialogFragment. The constructor looks up each required
 * view in the source by id, casts it into the fragment's public field, and gives the seven
 * clickable views a DebouncingOnClickListener that forwards to the fragment's onClick. It keeps
 * its own references to those seven views so that unbind can remove their listeners after nulling
 * the fragment's fields. unbind may run only once.
 */
package com.bradevik.componentservice.dialog;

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
import com.bradevik.componentservice.R;

public class DateRenterHouseDialogFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private DateRenterHouseDialogFragment target;

  /**
   * These separate references are needed because unbind nulls the fragment's fields before it
   * removes the listeners.
   */
  private View cancelButtonView;

  private View confirmButtonView;

  private View todayView;

  private View yearSubButtonView;

  private View yearPlusButtonView;

  private View monthSubButtonView;

  private View monthPlusButtonView;

  /**
   * findRequiredView throws when an id is missing from the source, and its message names the
   * field, so every id here must exist in the dialog's content layout.
   */
  @UiThread
  public DateRenterHouseDialogFragment_ViewBinding(final DateRenterHouseDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.blt_tv_cancel, "field 'mBltTvCancel' and method 'onClick'");
    target.cancelButton = Utils.castView(view, R.id.blt_tv_cancel, "field 'mBltTvCancel'", BltTextView.class);
    cancelButtonView = view;
    // The debouncing listener suppresses rapid repeat taps, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blt_tv_confirm, "field 'mBltTvConfirm' and method 'onClick'");
    target.confirmButton = Utils.castView(view, R.id.blt_tv_confirm, "field 'mBltTvConfirm'", BltTextView.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'mTvToday' and method 'onClick'");
    target.todayView = Utils.castView(view, R.id.tv_today, "field 'mTvToday'", TextView.class);
    todayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are fetched with findRequiredViewAsType and are not kept in this
    // class.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'mCalendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.iv_year_sub, "field 'mIvYearSub' and method 'onClick'");
    target.yearSubButton = Utils.castView(view, R.id.iv_year_sub, "field 'mIvYearSub'", ImageView.class);
    yearSubButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_year_plus, "field 'mIvYearPlus' and method 'onClick'");
    target.yearPlusButton = Utils.castView(view, R.id.iv_year_plus, "field 'mIvYearPlus'", ImageView.class);
    yearPlusButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yearText = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_month_sub, "field 'mIvMonthSub' and method 'onClick'");
    target.monthSubButton = Utils.castView(view, R.id.iv_month_sub, "field 'mIvMonthSub'", ImageView.class);
    monthSubButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_month_plus, "field 'mIvMonthPlus' and method 'onClick'");
    target.monthPlusButton = Utils.castView(view, R.id.iv_month_plus, "field 'mIvMonthPlus'", ImageView.class);
    monthPlusButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.monthText = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateRenterHouseDialogFragment target = this.target;
    // A second call throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's null checks, as in setTipText, setInitialDate and
    // setScheme, treat the views as gone.
    target.cancelButton = null;
    target.confirmButton = null;
    target.todayView = null;
    target.calendarView = null;
    target.yearSubButton = null;
    target.yearPlusButton = null;
    target.yearText = null;
    target.monthSubButton = null;
    target.monthPlusButton = null;
    target.monthText = null;
    target.tipsView = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // forwarding callbacks.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    todayView.setOnClickListener(null);
    todayView = null;
    yearSubButtonView.setOnClickListener(null);
    yearSubButtonView = null;
    yearPlusButtonView.setOnClickListener(null);
    yearPlusButtonView = null;
    monthSubButtonView.setOnClickListener(null);
    monthSubButtonView = null;
    monthPlusButtonView.setOnClickListener(null);
    monthPlusButtonView = null;
  }
}
