/*
 * Attaches the views found under a layout root to the view fields of a RenewViewImpl and routes
 * clicks on its two action buttons to that object's onClick, then undoes all of it on unbind. The
 * constructor looks up each id in the source view, checks that it is present and of the expected
 * type, and assigns it to the target. The two clickable views are also kept in this binder's own
 * fields so their listeners can be removed later. unbind may run once; after it the target's view
 * fields are null and the buttons no longer call back.
 */
package com.bradevik.landlord.contract.renew;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.ContractPhotosView;
import com.bradevik.caldavan.R;

/**
 * One instance serves one bind of one target. It holds that target from construction until unbind,
 * which is how the Unbinder contract lets the caller release the views.
 */
public class RenewViewImpl_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind. unbind reads null here as the sign that the
     * bindings were already cleared.
     */
    private RenewViewImpl target;

    /**
     * Kept as a plain View only so unbind can detach its click listener. target.signButton refers
     * to the same object, and cancelButtonView plays the same part for target.refuseButton.
     */
    private View confirmButtonView;
    private View cancelButtonView;

    /**
     * Must run on the UI thread. If any id is missing from source or has a different type, Utils
     * throws IllegalStateException, and the quoted description names the field. Fields assigned
     * before the failing lookup stay set on the target.
     */
    @UiThread
    public RenewViewImpl_ViewBinding(final RenewViewImpl target, View source) {
        this.target = target;

        // This R is com.bradevik.caldavan.R. Other ids are fully qualified from the landlord and
        // application packages, so the merged resources must contain all of them.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", BltToolbar.class);
        // findRequiredView returns a plain View with no type check. It is used for the View-typed
        // fields such as this one and the divider views bound further down.
        target.placeholderView = Utils.findRequiredView(source, com.bradevik.landlord.R.id.view_background1, "field 'mViewBackground1'");
        target.districtText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_substrict, "field 'mTvSubstrict'", TextView.class);
        target.houseAddressText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_house_location, "field 'mTvHouseLocation'", TextView.class);
        target.renterNameText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_renter_name, "field 'mTvRenterName'", TextView.class);
        target.renterPhoneText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_tel, "field 'mTvTel'", TextView.class);
        target.renterInfoSpace = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.spacer1, "field 'mSpacer1'", Space.class);
        target.refuseReasonTitle = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_renter_refuse_flag, "field 'mTvRenterRefuseFlag'", TextView.class);
        target.refuseReasonText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_renter_refuse_reason, "field 'mTvRenterRefuseReason'", TextView.class);
        target.refuseReasonSpace = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.space2, "field 'mSpace2'", Space.class);
        target.monthRentTitle = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_rent_length_left, "field 'mTvRentLengthLeft'", TextView.class);
        target.rentTermText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_rent_length_right, "field 'mTvRentLengthRight'", TextView.class);
        target.rentExtraText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_receive_way_left, "field 'mTvReceiveWayLeft'", TextView.class);
        target.wayRentText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_receive_way_right, "field 'mTvReceiveWayRight'", TextView.class);
        target.rentTypeText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_rent_left, "field 'mTvRentLeft'", TextView.class);
        target.monthRentText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_rent_right, "field 'mTvRentRight'", TextView.class);
        target.depositText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_deposit_has_received, "field 'mTvDepositHasReceived'", TextView.class);
        target.depositDetailText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_deposit_appended, "field 'mTvDepositAppended'", TextView.class);
        target.monthFeeTitle = Utils.findRequiredView(source, com.bradevik.application.R.id.view_divider2, "field 'mViewDivider2'");
        target.monthFeeHintText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_fixed_cost, "field 'mTvFixedCost'", TextView.class);
        target.monthFeeList = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rv_fixed_fees, "field 'mRvFixedFees'", RecyclerView.class);
        target.oneTimeFeeTitle = Utils.findRequiredView(source, com.bradevik.landlord.R.id.view_divider_fixed_and_once, "field 'mViewDividerFixedAndOnce'");
        target.oneTimeFeeHintText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_once_cost, "field 'mTvOnceCost'", TextView.class);
        target.oneTimeFeeList = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rv_once_fees, "field 'mRvOnceFees'", RecyclerView.class);
        target.contentScroll = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.sv_container, "field 'mSvContainer'", ScrollView.class);
        target.statusText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.blt_tv_sign_status, "field 'mBltTvSignStatus'", TextView.class);
        // The raw view is looked up first because the same object serves as both the field and the
        // click source. The description names both uses, so an error for a missing id points at
        // each of them.
        cancelButtonView = Utils.findRequiredView(source, com.bradevik.landlord.R.id.blt_tv_cancel, "field 'mBltTvCancel' and method 'onClick'");
        target.refuseButton = Utils.castView(cancelButtonView, com.bradevik.landlord.R.id.blt_tv_cancel, "field 'mBltTvCancel'", BltTextView.class);
        ((View) cancelButtonView).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                // Both buttons call the same target.onClick with the clicked view, so
                // RenewViewImpl has to tell them apart by the view it receives, for example by its
                // id.
                target.onClick(source);
            }
        });
        // Same pattern as the cancel button: the view is kept in confirmButtonView for unbind, and
        // the typed cast goes to target.signButton.
        confirmButtonView = Utils.findRequiredView(source, com.bradevik.landlord.R.id.blt_tv_confirm, "field 'mBltTvConfirm' and method 'onClick'");
        target.signButton = Utils.castView(confirmButtonView, com.bradevik.landlord.R.id.blt_tv_confirm, "field 'mBltTvConfirm'", BltTextView.class);
        ((View) confirmButtonView).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        target.actionLayout = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.ll_container_bottom, "field 'mLlContainerBottom'", LinearLayout.class);
        target.termDateTitle = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_rent_start_and_end_left, "field 'mTvRentStartAndEndLeft'", TextView.class);
        target.termTagText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_rent_start_and_end_right, "field 'mTvRentStartAndEndRight'", TextView.class);
        target.refuseReasonTag = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.blt_tv_renter_apply_flag, "field 'mBltTvRenterApplyFlag'", TextView.class);
        target.deviceFeeTitle = Utils.findRequiredView(source, com.bradevik.landlord.R.id.view_divider_below_once_fee, "field 'mViewDividerBelowOnceFee'");
        target.deviceFeeHintText = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_device_cost, "field 'mTvDeviceCost'", TextView.class);
        target.deviceFeeList = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rv_device_fees, "field 'mRvDeviceFee'", RecyclerView.class);
        target.photoTitle = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_contract, "field 'mTvContract'", TextView.class);
        target.photoView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rv_contract, "field 'mRvContract'", ContractPhotosView.class);
        target.photoDivider = Utils.findRequiredView(source, com.bradevik.landlord.R.id.view_divider_contract_photos, "field 'mViewDividerContractPhotos'");
        target.depositList = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rvAllDeposits, "field 'rvAllDeposits'", RecyclerView.class);
        // A ConstraintLayout Group: setting its visibility applies to every view it references in
        // the layout, so the target can show or hide several fee rows with this one field.
        target.feeGroup = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.group_other, "field 'mGroupOther'", Group.class);
    }

    /**
     * Because of CallSuper, a subclass that overrides unbind has to call this one, or the target's
     * fields and the button listeners stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        RenewViewImpl target = this.target;
        // A second unbind call ends here with an exception, so the cleanup below runs at most once
        // per binder.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binder's reference is cleared before the fields so that even a caller that catches a
        // later failure cannot unbind twice.
        this.target = null;

        // After these assignments every bound view field on RenewViewImpl is null, so any of its
        // code that runs after unbind must not touch them.
        target.toolbar = null;
        target.placeholderView = null;
        target.districtText = null;
        target.houseAddressText = null;
        target.renterNameText = null;
        target.renterPhoneText = null;
        target.renterInfoSpace = null;
        target.refuseReasonTitle = null;
        target.refuseReasonText = null;
        target.refuseReasonSpace = null;
        target.monthRentTitle = null;
        target.rentTermText = null;
        target.rentExtraText = null;
        target.wayRentText = null;
        target.rentTypeText = null;
        target.monthRentText = null;
        target.depositText = null;
        target.depositDetailText = null;
        target.monthFeeTitle = null;
        target.monthFeeHintText = null;
        target.monthFeeList = null;
        target.oneTimeFeeTitle = null;
        target.oneTimeFeeHintText = null;
        target.oneTimeFeeList = null;
        target.contentScroll = null;
        target.statusText = null;
        target.refuseButton = null;
        target.signButton = null;
        target.actionLayout = null;
        target.termDateTitle = null;
        target.termTagText = null;
        target.refuseReasonTag = null;
        target.deviceFeeTitle = null;
        target.deviceFeeHintText = null;
        target.deviceFeeList = null;
        target.photoTitle = null;
        target.photoView = null;
        target.photoDivider = null;
        target.depositList = null;
        target.feeGroup = null;

        // The anonymous listeners capture target. Removing them stops the views from holding the
        // target or calling onClick after unbind, and nulling the fields releases the views from
        // this binder too.
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
    }
}
