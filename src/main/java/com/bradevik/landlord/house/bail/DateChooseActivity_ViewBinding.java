/*
 * ButterKnife view binding for the month picker activity. The one-argument constructor binds
 * against the window's decor view. The main constructor stores the date text, delete icon and
 * picker in the activity's public fields. It also gives the date text, delete, cancel and confirm
 * views debouncing listeners that forward to onViewClicked. Each clicked view is kept so unbind
 * can remove its listener. unbind clears the three fields and the four listeners, and a second
 * call throws.
 */
package com.bradevik.landlord.house.bail;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.datepicker.date.DatePicker;
import com.bradevik.landlord.R;

public class DateChooseActivity_ViewBinding implements Unbinder {
  private DateChooseActivity target;

  private View tvConfirmView;

  private View ivDelView;

  private View tvChooseDateView;

  private View tvCancelView;

  @UiThread
  public DateChooseActivity_ViewBinding(DateChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateChooseActivity_ViewBinding(final DateChooseActivity target, View source) {
    this.target = target;

    View view;
    // The date text is bound twice over: once as a field through castView, and once as a click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_choose_date, "field 'tvChooseDate' and method 'onViewClicked'");
    target.tvChooseDate = Utils.castView(view, R.id.tv_choose_date, "field 'tvChooseDate'", CheckedTextView.class);
    tvChooseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The picker is bound only as a field and gets no listener.
    target.datePickerDialog = Utils.findRequiredViewAsType(source, R.id.date_picker_dialog, "field 'datePickerDialog'", DatePicker.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DateChooseActivity target = this.target;
    // This guard makes a second unbind fail fast on the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChooseDate = null;
    target.ivDel = null;
    target.datePickerDialog = null;

    tvChooseDateView.setOnClickListener(null);
    tvChooseDateView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
