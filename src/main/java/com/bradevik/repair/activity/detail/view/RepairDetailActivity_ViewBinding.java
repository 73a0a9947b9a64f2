/*
 * Looks up each view of RepairDetailActivity's layout by id, stores it in the matching public
 * field, and wires the three action buttons to callRenter, showOperationSheet and
 * showDealCompleteDialog. The binding keeps the activity and those three button views so that
 * unbind can later null every field and remove the click listeners. Binding must happen after the
 * layout is set, and unbind may run only once.
 */
package com.bradevik.repair.activity.detail.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvalio.baseui.widget.PhotoGridView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.ContractPhotosView;
import com.bradevik.repair.R;

public class RepairDetailActivity_ViewBinding implements Unbinder {
    private RepairDetailActivity activity;

    private View linkRenterView;
    private View fastDealView;
    private View overDealView;

    @UiThread
    public RepairDetailActivity_ViewBinding(RepairDetailActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepairDetailActivity_ViewBinding(final RepairDetailActivity target, View source) {
        this.activity = target;

        View view;
        // Each required lookup throws when the id is missing or the view has a different type; the
        // quoted text only names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
        target.renterNameText = Utils.findRequiredViewAsType(source, R.id.tv_renter_name_text, "field 'tvRenterNameText'", TextView.class);
        target.renterName = Utils.findRequiredViewAsType(source, R.id.tv_renter_name, "field 'tvRenterName'", TextView.class);
        target.guideLine = Utils.findRequiredViewAsType(source, R.id.guide_line, "field 'guideLine'", Guideline.class);
        target.areaText = Utils.findRequiredViewAsType(source, R.id.tv_area_text, "field 'tvAreaText'", TextView.class);
        target.area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.substrictText = Utils.findRequiredViewAsType(source, R.id.tv_substrict_text, "field 'tvSubstrictText'", TextView.class);
        target.substrict = Utils.findRequiredViewAsType(source, R.id.tv_substrict, "field 'tvSubstrict'", TextView.class);
        // Dividers are bound as plain View, so no type check applies to them.
        target.viewDivider1 = Utils.findRequiredView(source, R.id.view_divider1, "field 'viewDivider1'");
        target.repairContentText = Utils.findRequiredViewAsType(source, R.id.tv_repair_content_text, "field 'tvRepairContentText'", TextView.class);
        target.repairContent = Utils.findRequiredViewAsType(source, R.id.tv_repair_content, "field 'tvRepairContent'", TextView.class);
        target.photosText = Utils.findRequiredViewAsType(source, R.id.tv_photos_text, "field 'tvPhotosText'", TextView.class);
        target.photos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", ContractPhotosView.class);
        target.viewDivider2 = Utils.findRequiredView(source, R.id.view_divider2, "field 'viewDivider2'");
        target.submitTimeText = Utils.findRequiredViewAsType(source, R.id.tv_submit_time_text, "field 'tvSubmitTimeText'", TextView.class);
        target.submitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
        target.dealStatusText = Utils.findRequiredViewAsType(source, R.id.tv_deal_status_text, "field 'tvDealStatusText'", TextView.class);
        target.dealStatus = Utils.findRequiredViewAsType(source, R.id.tv_deal_status, "field 'tvDealStatus'", TextView.class);
        target.orderIdText = Utils.findRequiredViewAsType(source, R.id.tv_order_id_text, "field 'tvOrderIdText'", TextView.class);
        target.orderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        // The description string is used only in the lookup error message; which action runs is
        // decided by the listener below.
        view = Utils.findRequiredView(source, R.id.tv_link_renter, "field 'tvLinkRenter' and method 'linkRenter'");
        target.linkRenterButton = Utils.castView(view, R.id.tv_link_renter, "field 'tvLinkRenter'", TextView.class);
        // The raw view is kept so unbind can still remove its listener after the activity's field
        // has been cleared.
        linkRenterView = view;
        // ButterKnife's debouncing listener ignores repeat taps that arrive before the first one
        // is handled, so one quick double tap starts only one flow.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callRenter();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fast_deal, "field 'tvFastDeal' and method 'fastOperate'");
        target.fastDealButton = Utils.castView(view, R.id.tv_fast_deal, "field 'tvFastDeal'", TextView.class);
        fastDealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showOperationSheet();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_over_deal, "field 'tvOverDeal' and method 'dealComplete'");
        target.overDealButton = Utils.castView(view, R.id.tv_over_deal, "field 'tvOverDeal'", TextView.class);
        overDealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDealCompleteDialog();
            }
        });
        // This scroll view is the area that showLoadingPage attaches the page manager to.
        target.scrollViewContainer = Utils.findRequiredViewAsType(source, R.id.scroll_view_container, "field 'scrollViewContainer'", ScrollView.class);
        target.containerBottom = Utils.findRequiredViewAsType(source, R.id.ll_container_bottom, "field 'llContainerBottom'", LinearLayout.class);
        target.groupRenterExpectRepairTime = Utils.findRequiredViewAsType(source, R.id.group_renter_expect_repair_time, "field 'groupRenterExpectRepairTime'", Group.class);
        target.rentExpectRepairTime = Utils.findRequiredViewAsType(source, R.id.tv_rent_expect_repair_time, "field 'tvRentExpectRepairTime'", TextView.class);

        target.videoText = Utils.findRequiredViewAsType(source, R.id.tv_video_text, "field 'tvVideoText'", TextView.class);
        target.videoPhotoGridView = Utils.findRequiredViewAsType(source, R.id.photo_grid_view_videos, "field 'photoGridViewVideos'", PhotoGridView.class);
        target.houseAreaText = Utils.findRequiredViewAsType(source, R.id.tv_house_area_text, "field 'tvHouseAreaText'", TextView.class);
        target.houseArea = Utils.findRequiredViewAsType(source, R.id.tv_house_area, "field 'tvHouseArea'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RepairDetailActivity target = this.activity;
        // Clearing activity first means a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        // After this, code in the activity that touches these fields will find null.
        target.toolbar = null;
        target.renterNameText = null;
        target.renterName = null;
        target.guideLine = null;
        target.areaText = null;
        target.area = null;
        target.substrictText = null;
        target.substrict = null;
        target.viewDivider1 = null;
        target.repairContentText = null;
        target.repairContent = null;
        target.photosText = null;
        target.photos = null;
        target.viewDivider2 = null;
        target.submitTimeText = null;
        target.submitTime = null;
        target.dealStatusText = null;
        target.dealStatus = null;
        target.orderIdText = null;
        target.orderId = null;
        target.linkRenterButton = null;
        target.fastDealButton = null;
        target.overDealButton = null;
        target.scrollViewContainer = null;
        target.containerBottom = null;
        target.groupRenterExpectRepairTime = null;
        target.rentExpectRepairTime = null;
        target.videoText = null;
        target.videoPhotoGridView = null;
        target.houseAreaText = null;
        target.houseArea = null;

        // Listeners are removed through the saved views because the activity's button fields were
        // already nulled above.
        linkRenterView.setOnClickListener(null);
        linkRenterView = null;
        fastDealView.setOnClickListener(null);
        fastDealView = null;
        overDealView.setOnClickListener(null);
        overDealView = null;
    }
}
