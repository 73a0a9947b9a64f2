/*
 * Finds the add-bill screen's views under a root view, stores them in the activity's fields, and
 * sends clicks on four of them to the activity's onViewClicked; unbind undoes all of it. Every
 * lookup happens once, during construction, so the layout must already be set, and any required id
 * that is absent makes the lookup throw. The four clickable views are also kept in this object's
 * own fields, because unbind needs them to detach the listeners after the activity's fields are
 * cleared.
 */
package com.bradevik.landlord.contract.bill.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.linearlayout.BltLinearLayout;
import com.bradevik.landlord.R;

public class AddBillActivity_ViewBinding implements Unbinder {
  private AddBillActivity target;

  /**
   * Each of these four fields holds a view that was given a click listener, and unbind uses it
   * only to remove that listener.
   */
  private View costItemView;

  private View selectDateView;

  private View confirmView;

  private View startAndEndDateView;

  /**
   * Searches the whole window through its decor view, so the activity's content view must be set
   * before this runs.
   */
  @UiThread
  public AddBillActivity_ViewBinding(AddBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBillActivity_ViewBinding(final AddBillActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text is used only in the exception message thrown when the id is missing; the
    // assignment below decides which field gets the view.
    view = Utils.findRequiredView(source, R.id.cl_cost_item, "field 'mClCostItem' and method 'onViewClicked'");
    target.headerView = view;
    costItemView = view;
    // Every listener here forwards to the same onViewClicked, which has to tell the views apart by
    // id. The debouncing base ignores repeat clicks that arrive before the previous one has been
    // processed on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.feeAmountText = Utils.findRequiredViewAsType(source, R.id.tv_bill_count, "field 'mTvBillCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_select_date, "field 'mClSelectDate' and method 'onViewClicked'");
    target.dateHintView = view;
    selectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.describeEdit = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.lengthCounter = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'mTvWordCount'", TextView.class);
    target.payDateText = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'mTvBillDate'", TextView.class);
    target.selectedCostText = Utils.findRequiredViewAsType(source, R.id.tv_cost_item, "field 'mTvCostItem'", TextView.class);
    target.spacer = Utils.findRequiredViewAsType(source, R.id.spacer, "field 'mSpace'", Space.class);
    // The toolbar id resolves from the caldavan module's R; every other id here comes from this
    // module's R.
    target.mToolbar = Utils.findRequiredViewAsType(source, com.bradevik.caldavan.R.id.toolbar, "field 'mToolbar'", BltToolbar.class);
    target.feeContainer = Utils.findRequiredViewAsType(source, R.id.blt_ll_fees, "field 'mBltLLFees'", BltLinearLayout.class);
    target.photoRecycler = Utils.findRequiredViewAsType(source, R.id.rv_upload_certificate, "field 'mRvUploadCertificate'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'mSvContainer'", ScrollView.class);
    target.keyboardPanel = Utils.findRequiredView(source, R.id.fl_confirm, "field 'mFlConfirm'");
    // This view is held twice: cast to TextView for the activity's field, and as a plain View kept
    // for unbinding. castView throws if a view with this id is not a TextView.
    view = Utils.findRequiredView(source, R.id.blt_tv_start_and_end_date, "field 'mBltTvStartAndEndDate' and method 'onViewClicked'");
    target.dateRangeText = Utils.castView(view, R.id.blt_tv_start_and_end_date, "field 'mBltTvStartAndEndDate'", TextView.class);
    startAndEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The confirm button gets a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.blt_tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target and then nulling it makes a second unbind throw instead of clearing
    // everything twice.
    AddBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.feeAmountText = null;
    target.dateHintView = null;
    target.titleText = null;
    target.describeEdit = null;
    target.lengthCounter = null;
    target.payDateText = null;
    target.selectedCostText = null;
    target.spacer = null;
    target.mToolbar = null;
    target.feeContainer = null;
    target.photoRecycler = null;
    target.scrollView = null;
    target.keyboardPanel = null;
    target.dateRangeText = null;

    // Listeners are removed so these views stop referring back to the activity through the
    // anonymous listeners.
    costItemView.setOnClickListener(null);
    costItemView = null;
    selectDateView.setOnClickListener(null);
    selectDateView = null;
    startAndEndDateView.setOnClickListener(null);
    startAndEndDateView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
