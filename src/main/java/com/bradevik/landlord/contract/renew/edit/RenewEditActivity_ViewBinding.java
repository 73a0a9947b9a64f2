/*
 * Connects a RenewEditActivity to its layout: the constructor looks up each view by id, stores it
 * in an activity field, and routes clicks from eight views to the activity's single onClick(View),
 * which must tell them apart by the view passed in. unbind() undoes all of it and may run only
 * once per binding; afterwards the activity's view fields are null, so code touching them later
 * fails. Some ids come from other modules' R classes, so the inflated layout must contain views
 * with those ids too.
 */
package com.bradevik.landlord.contract.renew.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.linearlayout.BltLinearLayout;
import com.bradevik.landlord.R;

public class RenewEditActivity_ViewBinding implements Unbinder {
	/**
	 * Held until unbind(), which uses its null state to detect a second call.
	 */
	private RenewEditActivity target;

	/**
	 * This and the seven View fields below keep the clickable views so unbind() can remove their
	 * listeners; the submit, supplement agreement and append deposit views are held nowhere else.
	 */
	private View rentTermView;

	private View endDateView;

	private View depositCloseView;

	private View addFeeView;

	private View payWayView;

	private View submitView;

	private View supplementAgreementView;

	private View appendDepositView;

	@UiThread
	public RenewEditActivity_ViewBinding(RenewEditActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public RenewEditActivity_ViewBinding(final RenewEditActivity target, View source) {
		this.target = target;

		// Reused for each clickable view so one lookup can be cast into its field, remembered for
		// unbind(), and given a listener.
		View view;
		target.mToolbar = Utils.findRequiredViewAsType(source, com.bradevik.caldavan.R.id.toolbar, "field 'mToolbar'", BltToolbar.class);
		target.headerView = Utils.findRequiredView(source, R.id.view_background1, "field 'mViewBackground1'");
		target.subdistrictText = Utils.findRequiredViewAsType(source, R.id.tv_substrict, "field 'mTvSubstrict'", TextView.class);
		target.houseAddressText = Utils.findRequiredViewAsType(source, R.id.tv_house_location, "field 'mTvHouseLocation'", TextView.class);
		target.userNameText = Utils.findRequiredViewAsType(source, R.id.tv_renter_name, "field 'mTvRenterName'", TextView.class);
		target.userMobileText = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
		target.headerSpace = Utils.findRequiredViewAsType(source, R.id.spacer1, "field 'mSpacer1'", Space.class);
		target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_rent_length_left, "field 'mTvRentLengthLeft'", TextView.class);
		target.applyTipView = Utils.findRequiredViewAsType(source, R.id.blt_tv_renter_apply_flag, "field 'mBltTvRenterApplyFlag'", BltTextView.class);
		// Lookup and cast are split here because the same view also needs a listener; castView
		// checks that it is a TextView.
		view = Utils.findRequiredView(source, R.id.tv_rent_length_right, "field 'mTvRentLengthRight' and method 'onClick'");
		target.rentTermText = Utils.castView(view, R.id.tv_rent_length_right, "field 'mTvRentLengthRight'", TextView.class);
		rentTermView = view;
		// Each listener forwards to target.onClick, and the debouncing base class drops repeated
		// clicks that arrive before the previous one has been handled, so a quick double tap does
		// not run the handler twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.cardView = Utils.findRequiredView(source, R.id.view_divider1, "field 'mViewDivider1'");
		// Same pattern as the rent term view: field, remembered view and listener all come from
		// one lookup.
		view = Utils.findRequiredView(source, R.id.tvRenewEndDate, "field 'tvRenewEndDate' and method 'onClick'");
		target.endDateText = Utils.castView(view, R.id.tvRenewEndDate, "field 'tvRenewEndDate'", TextView.class);
		endDateView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// This id is resolved from another module's R class, unlike the neighbouring ones.
		target.endDateDivider = Utils.findRequiredView(source, com.bradevik.application.R.id.view_divider2, "field 'mViewDivider2'");
		target.rentLabelText = Utils.findRequiredViewAsType(source, R.id.tv_rent_left, "field 'mTvRentLeft'", TextView.class);
		target.depositLabelText = Utils.findRequiredViewAsType(source, R.id.tv_rent_unit, "field 'mTvRentUnit'", TextView.class);
		target.rentEdit = Utils.findRequiredViewAsType(source, R.id.et_rent, "field 'mEtRent'", EditText.class);
		target.renewAddDepositDivider = Utils.findRequiredView(source, R.id.view_divider3, "field 'mViewDivider3'");
		target.depositTitleText = Utils.findRequiredViewAsType(source, R.id.tv_deposit_appended, "field 'mTvDepositAppended'", TextView.class);
		view = Utils.findRequiredView(source, R.id.iv_close_deposit_appended, "field 'mIvCloseDepositAppended' and method 'onClick'");
		target.depositCloseIcon = Utils.castView(view, R.id.iv_close_deposit_appended, "field 'mIvCloseDepositAppended'", ImageView.class);
		depositCloseView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.renewAddDepositEdit = Utils.findRequiredViewAsType(source, R.id.et_deposit_appended, "field 'mEtDepositAppended'", EditText.class);
		target.daysDivider = Utils.findRequiredView(source, R.id.view_divider4, "field 'mViewDivider4'");
		target.feeLabelText = Utils.findRequiredViewAsType(source, R.id.tv_other_fee_left, "field 'mTvOtherFeeLeft'", TextView.class);
		view = Utils.findRequiredView(source, R.id.blt_tv_add_fee, "field 'mBltTvAddFee' and method 'onClick'");
		target.feeAddText = Utils.castView(view, R.id.blt_tv_add_fee, "field 'mBltTvAddFee'", BltTextView.class);
		addFeeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.monthlyFeeContainer = Utils.findRequiredViewAsType(source, R.id.rv_fixed_fees, "field 'mRvFixedFees'", BltLinearLayout.class);
		target.onceFeeContainer = Utils.findRequiredViewAsType(source, R.id.rv_once_fees, "field 'mRvOnceFees'", BltLinearLayout.class);
		target.feeDivider = Utils.findRequiredView(source, R.id.view_divider_end, "field 'mViewDividerEnd'");
		// Group is a ConstraintLayout helper that changes the visibility of all the views it
		// references together.
		target.renewAddDepositGroup = Utils.findRequiredViewAsType(source, R.id.group_deposit_appended, "field 'mGroupDepositAppended'", Group.class);
		target.contentView = Utils.findRequiredView(source, R.id.fl_container_bottom, "field 'mFlContainerBottom'");
		target.contactView = Utils.findRequiredView(source, R.id.iv_tips_add_deposit, "field 'mIvTipsAddDeposit'");
		view = Utils.findRequiredView(source, R.id.tv_pay_way, "field 'mTvPayWay' and method 'onClick'");
		target.rentWayText = Utils.castView(view, R.id.tv_pay_way, "field 'mTvPayWay'", TextView.class);
		payWayView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.otherAgreementsLayout = Utils.findRequiredViewAsType(source, R.id.fl_label, "field 'mFlLable'", FlexboxLayout.class);
		target.otherAgreementsEdit = Utils.findRequiredViewAsType(source, R.id.et_other_supple, "field 'mOtherSupple'", EditText.class);
		target.otherAgreementsDivider = Utils.findRequiredView(source, R.id.cl_add_aggrement, "field 'mClAddAggement'");
		// Only found here; its adapter and layout manager are not set by this binding.
		target.depositRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvOriginalDeposit, "field 'rvOriginalDeposit'", RecyclerView.class);
		target.depositContainer = Utils.findRequiredViewAsType(source, R.id.bltLinearLayoutAppendedDeposit, "field 'bltLinearLayoutAppendedDeposit'", BltLinearLayout.class);
		target.startDateText = Utils.findRequiredViewAsType(source, R.id.tvRenewStartDay, "field 'tvRenewStartDay'", TextView.class);
		target.daysContainer = Utils.findRequiredView(source, R.id.flOddDays, "field 'flOddDays'");
		target.daysText = Utils.findRequiredViewAsType(source, R.id.bltTvOddDays, "field 'bltTvOddDays'", TextView.class);
		// No activity field receives this view; the binding's own field is the only reference,
		// kept so the listener can be cleared.
		view = Utils.findRequiredView(source, R.id.blt_tv_submit, "method 'onClick'");
		submitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_supple_aggre, "method 'onClick'");
		supplementAgreementView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvAppendDeposit, "method 'onClick'");
		appendDepositView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	/**
	 * A subclass overriding unbind() must call this version so these bindings are still cleared.
	 */
	@Override
	@CallSuper
	public void unbind() {
		// Copying to a local and clearing this.target first means a second call hits the null
		// check and throws instead of running twice.
		RenewEditActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields lets the activity drop its view references, and any later use of them
		// throws NullPointerException.
		target.mToolbar = null;
		target.headerView = null;
		target.subdistrictText = null;
		target.houseAddressText = null;
		target.userNameText = null;
		target.userMobileText = null;
		target.headerSpace = null;
		target.titleText = null;
		target.applyTipView = null;
		target.rentTermText = null;
		target.cardView = null;
		target.endDateText = null;
		target.endDateDivider = null;
		target.rentLabelText = null;
		target.depositLabelText = null;
		target.rentEdit = null;
		target.renewAddDepositDivider = null;
		target.depositTitleText = null;
		target.depositCloseIcon = null;
		target.renewAddDepositEdit = null;
		target.daysDivider = null;
		target.feeLabelText = null;
		target.feeAddText = null;
		target.monthlyFeeContainer = null;
		target.onceFeeContainer = null;
		target.feeDivider = null;
		target.renewAddDepositGroup = null;
		target.contentView = null;
		target.contactView = null;
		target.rentWayText = null;
		target.otherAgreementsLayout = null;
		target.otherAgreementsEdit = null;
		target.otherAgreementsDivider = null;
		target.depositRecyclerView = null;
		target.depositContainer = null;
		target.startDateText = null;
		target.daysContainer = null;
		target.daysText = null;

		// Listeners are removed because each anonymous listener captures the activity; without
		// this a view that outlives the activity would keep it reachable. These calls would throw
		// NullPointerException on a repeat, but the target check above stops that.
		rentTermView.setOnClickListener(null);
		rentTermView = null;
		endDateView.setOnClickListener(null);
		endDateView = null;
		depositCloseView.setOnClickListener(null);
		depositCloseView = null;
		addFeeView.setOnClickListener(null);
		addFeeView = null;
		payWayView.setOnClickListener(null);
		payWayView = null;
		submitView.setOnClickListener(null);
		submitView = null;
		supplementAgreementView.setOnClickListener(null);
		supplementAgreementView = null;
		appendDepositView.setOnClickListener(null);
		appendDepositView = null;
	}
}
