/*
 * Binds MonthlyBillActivity's public view fields to views looked up by id through ButterKnife
 * utilities, and routes clicks on the unpaid-bill row to onViewClicked. The constructor fills
 * every field, and unbind nulls them again and detaches the click listener. After unbind the
 * binding is unusable, and a second unbind throws.
 */
package com.bradevik.landlord.house.leaseloan.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.HighLightTextView;
import com.bradevik.caldavan.R;

public class MonthlyBillActivity_ViewBinding implements Unbinder {
	private MonthlyBillActivity target;

	@UiThread
	public MonthlyBillActivity_ViewBinding(MonthlyBillActivity target) {
		// Looks views up in the window's decor view, so the content view must already be set when
		// this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MonthlyBillActivity_ViewBinding(final MonthlyBillActivity target, View source) {
		this.target = target;

		// Each findRequiredViewAsType throws if the id is absent or the view has another type, so
		// a layout change shows up at bind time rather than later.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
		target.selectMonthText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.ctv_select_month, "field 'ctvSelectMonth'", HighLightTextView.class);
		target.selectMonthLayout = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.fl_select_month, "field 'flSelectMonth'", FrameLayout.class);
		target.topLayout = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.ll_top, "field 'llTop'", LinearLayout.class);
		target.monthLabelText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_month_label, "field 'tvMonthLabel'", TextView.class);
		target.monthBillList = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rv_month_bill, "field 'rvMonthBill'", RecyclerView.class);
		target.noPayBillList = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rv_noPayBill, "field 'rvNoPayBill'", RecyclerView.class);
		target.openLeaseIcon = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.iv_open_this_month_lease, "field 'ivOpenThisMonthLease'", ImageView.class);
		View view;
		// The unpaid-bill row is both a field and a click target, so it is found once, then cast
		// for the field and kept for unbind.
		view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.rl_no_pay_bill, "field 'rlNoPayBill' and method 'onViewClicked'");
		target.noPayBillLayout = Utils.castView(view, com.bradevik.landlord.R.id.rl_no_pay_bill, "field 'rlNoPayBill'", RelativeLayout.class);
		noPayBillView = view;
		// The debouncing listener drops repeat taps that arrive before the current click has been
		// handled, so one quick double tap toggles the list only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		MonthlyBillActivity target = this.target;
		// target doubles as the bound flag, and clearing it first makes any later unbind call
		// throw.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.selectMonthText = null;
		target.selectMonthLayout = null;
		target.topLayout = null;
		target.monthLabelText = null;
		target.monthBillList = null;
		target.noPayBillList = null;
		target.openLeaseIcon = null;
		target.noPayBillLayout = null;

		// Removing the listener stops the row's anonymous listener from keeping the activity
		// reachable.
		noPayBillView.setOnClickListener(null);
		noPayBillView = null;

	}

	/**
	 * The unpaid-bill row is kept only so unbind can detach its click listener.
	 */
	private View noPayBillView;
}
