/*
 * Binds a BillListDateRangeProvider to its popup layout. The constructor looks up every required
 * view by id, assigns each one to the provider's public fields, wires four clickable views to the
 * provider's shared onViewClicked, and builds the preset button array. If an id is missing from
 * the layout, the constructor throws, and the message names the field. unbind nulls those fields
 * and detaches the listeners, after which the provider's views are no longer set.
 */
package com.bradevik.bill.ui.list.provider;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.HighLightTextView;
import com.bradevik.bill.R;

public class BillListDateRangeProvider_ViewBinding implements Unbinder {
    private BillListDateRangeProvider target;

    /**
     * These references are kept only so unbind can detach the click listeners; the provider's own
     * fields are cleared separately.
     */
    private View viewNoLimit;

    private View viewConfirm;

    private View viewStartDate;

    private View viewEndDate;

    @UiThread
    public BillListDateRangeProvider_ViewBinding(final BillListDateRangeProvider target,
            View source) {
        this.target = target;

        View view;
        target.bltTvOverdueDebt = Utils.findRequiredViewAsType(source, R.id.blt_tv_overdue_debt, "field 'mBltTvOverdueDebt'", BltTextView.class);
        target.bltTvDueToday = Utils.findRequiredViewAsType(source, R.id.blt_tv_due_today, "field 'mBltTvDueToday'", BltTextView.class);
        target.bltTvReceivableInOneWeek = Utils.findRequiredViewAsType(source, R.id.blt_tv_receivable_in_one_week, "field 'mBltTvReceivableInOneWeek'", BltTextView.class);
        target.bltTvReceivableAtThisMonth = Utils.findRequiredViewAsType(source, R.id.blt_tv_receivable_at_this_month, "field 'mBltTvReceivableAtThisMonth'", BltTextView.class);
        target.bltTvWaitConfirm = Utils.findRequiredViewAsType(source, R.id.blt_tv_wait_confirm, "field 'mBltTvWaitConfirm'", BltTextView.class);
        target.tvCustomDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_date_title, "field 'mTvCustomDateTitle'", TextView.class);
        target.viewDivider1 = Utils.findRequiredView(source, R.id.view_divider1, "field 'mViewDivider1'");
        // The same view serves as both a field and a click target, so it is looked up once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.blt_tv_no_limit, "field 'mBltTvNoLimit' and method 'onViewClicked'");
        target.bltTvNoLimit = Utils.castView(view, R.id.blt_tv_no_limit, "field 'mBltTvNoLimit'", BltTextView.class);
        viewNoLimit = view;
        // Debounced, so quick repeated taps on the button run onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.blt_tv_confirm, "field 'mBltTvConfirm' and method 'onViewClicked'");
        target.bltTvConfirm = Utils.castView(view, R.id.blt_tv_confirm, "field 'mBltTvConfirm'", BltTextView.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The date texts are clickable too: onViewClicked opens the chooser for the start date
        // (true) or the end date (false), depending on which id was clicked.
        view = Utils.findRequiredView(source, R.id.htv_start_date, "field 'mHtvStartDate' and method 'onViewClicked'");
        target.htvStartDate = Utils.castView(view, R.id.htv_start_date, "field 'mHtvStartDate'", HighLightTextView.class);
        viewStartDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.htv_end_date, "field 'mHtvEndDate' and method 'onViewClicked'");
        target.htvEndDate = Utils.castView(view, R.id.htv_end_date, "field 'mHtvEndDate'", HighLightTextView.class);
        viewEndDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Builds the seven preset buttons in the order that becomes their filter type index:
        // overdue debt 0, due today 1, one week 2, this month 3, not received in the last thirty
        // days 4, received this month 5, awaiting confirmation 6. The fifth and sixth buttons have
        // no single field of their own and are reachable only through this array.
        target.bltTvDateItems = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.blt_tv_overdue_debt, "field 'mBltTvDateItems'", BltTextView.class), Utils.findRequiredViewAsType(source, R.id.blt_tv_due_today, "field 'mBltTvDateItems'", BltTextView.class), Utils.findRequiredViewAsType(source, R.id.blt_tv_receivable_in_one_week, "field 'mBltTvDateItems'", BltTextView.class), Utils.findRequiredViewAsType(source, R.id.blt_tv_receivable_at_this_month, "field 'mBltTvDateItems'", BltTextView.class), Utils.findRequiredViewAsType(source, R.id.bltTvNotReceivedRentLastThirtyDays, "field 'mBltTvDateItems'", BltTextView.class), Utils.findRequiredViewAsType(source, R.id.blt_tv_received_at_this_month, "field 'mBltTvDateItems'", BltTextView.class), Utils.findRequiredViewAsType(source, R.id.blt_tv_wait_confirm, "field 'mBltTvDateItems'", BltTextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        BillListDateRangeProvider target = this.target;
        // Clearing target before the fields turns a second unbind into this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bltTvOverdueDebt = null;
        target.bltTvDueToday = null;
        target.bltTvReceivableInOneWeek = null;
        target.bltTvReceivableAtThisMonth = null;
        target.bltTvWaitConfirm = null;
        target.tvCustomDateTitle = null;
        target.viewDivider1 = null;
        target.bltTvNoLimit = null;
        target.bltTvConfirm = null;
        target.htvStartDate = null;
        target.htvEndDate = null;
        target.bltTvDateItems = null;

        // Removing the listeners stops clicks on views that are still on screen from reaching the
        // provider, whose view fields are now null.
        viewNoLimit.setOnClickListener(null);
        viewNoLimit = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewStartDate.setOnClickListener(null);
        viewStartDate = null;
        viewEndDate.setOnClickListener(null);
        viewEndDate = null;
    }
}
