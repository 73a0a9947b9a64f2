/*
 * Binds RepairDetailActivity's fields to views from the source view tree by id, using Butter
 * Knife's required lookups, which throw when an id is missing or has the wrong type. Three views
 * also get click listeners that forward to linkRenter, fastOperate and dealComplete. The binding
 * keeps references to those three views so that unbind can detach their listeners. unbind then
 * nulls every bound field and the target, so a second call throws.
 */
package com.bradevik.landlord.message.repairdetail.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;
import com.bradevik.landlord.widget.ContractPhotosView;
import com.bradevik.landlord.widget.SimpleToolbar;

public class RepairDetailActivity_ViewBinding<T extends RepairDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View linkRenterView;//联系租客
    private View fastDealView;//快捷处理
    private View overDealView;//处理完毕

    /**
     * Must run on the UI thread after the layout is inflated. Every lookup below fails fast if the
     * layout lacks the id.
     */
    @UiThread
    public RepairDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
        target.tvRenterNameText = Utils.findRequiredViewAsType(source, R.id.tv_renter_name_text, "field 'tvRenterNameText'", TextView.class);
        target.tvRenterName = Utils.findRequiredViewAsType(source, R.id.tv_renter_name, "field 'tvRenterName'", TextView.class);
        target.guideLine = Utils.findRequiredViewAsType(source, R.id.guide_line, "field 'guideLine'", Guideline.class);
        target.tvAreaText = Utils.findRequiredViewAsType(source, R.id.tv_area_text, "field 'tvAreaText'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvSubstrictText = Utils.findRequiredViewAsType(source, R.id.tv_substrict_text, "field 'tvSubstrictText'", TextView.class);
        target.tvSubstrict = Utils.findRequiredViewAsType(source, R.id.tv_substrict, "field 'tvSubstrict'", TextView.class);
        target.viewDivider1 = Utils.findRequiredView(source, R.id.view_divider1, "field 'viewDivider1'");
        target.tvRepairContentText = Utils.findRequiredViewAsType(source, R.id.tv_repair_content_text, "field 'tvRepairContentText'", TextView.class);
        target.tvRepairContent = Utils.findRequiredViewAsType(source, R.id.tv_repair_content, "field 'tvRepairContent'", TextView.class);
        target.tvPhotosText = Utils.findRequiredViewAsType(source, R.id.tv_photos_text, "field 'tvPhotosText'", TextView.class);
        target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", ContractPhotosView.class);
        target.viewDivider2 = Utils.findRequiredView(source, R.id.view_divider2, "field 'viewDivider2'");
        target.tvSubmitTimeText = Utils.findRequiredViewAsType(source, R.id.tv_submit_time_text, "field 'tvSubmitTimeText'", TextView.class);
        target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
        target.tvDealStatusText = Utils.findRequiredViewAsType(source, R.id.tv_deal_status_text, "field 'tvDealStatusText'", TextView.class);
        target.tvDealStatus = Utils.findRequiredViewAsType(source, R.id.tv_deal_status, "field 'tvDealStatus'", TextView.class);
        target.tvOrderIdText = Utils.findRequiredViewAsType(source, R.id.tv_order_id_text, "field 'tvOrderIdText'", TextView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        // Each clickable view is looked up once, cast to TextView for its field, and given its
        // listener through the same reference.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_link_renter, "field 'tvLinkRenter' and method 'linkRenter'");
        target.tvLinkRenter = Utils.castView(view, R.id.tv_link_renter, "field 'tvLinkRenter'", TextView.class);
        linkRenterView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap cannot open two
        // sheets or dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.linkRenter();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fast_deal, "field 'tvFastDeal' and method 'fastOperate'");
        target.tvFastDeal = Utils.castView(view, R.id.tv_fast_deal, "field 'tvFastDeal'", TextView.class);
        fastDealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.fastOperate();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_over_deal, "field 'tvOverDeal' and method 'dealComplete'");
        target.tvOverDeal = Utils.castView(view, R.id.tv_over_deal, "field 'tvOverDeal'", TextView.class);
        overDealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.dealComplete();
            }
        });
        target.scrollViewContainer = Utils.findRequiredViewAsType(source, R.id.scroll_view_container, "field 'scrollViewContainer'", ScrollView.class);
        target.llContainerBottom = Utils.findRequiredViewAsType(source, R.id.ll_container_bottom, "field 'llContainerBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Bindings can be cleared only once; target is set to null at the end of this method.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.tvRenterNameText = null;
        target.tvRenterName = null;
        target.guideLine = null;
        target.tvAreaText = null;
        target.tvArea = null;
        target.tvSubstrictText = null;
        target.tvSubstrict = null;
        target.viewDivider1 = null;
        target.tvRepairContentText = null;
        target.tvRepairContent = null;
        target.tvPhotosText = null;
        target.rvPhotos = null;
        target.viewDivider2 = null;
        target.tvSubmitTimeText = null;
        target.tvSubmitTime = null;
        target.tvDealStatusText = null;
        target.tvDealStatus = null;
        target.tvOrderIdText = null;
        target.tvOrderId = null;
        target.tvLinkRenter = null;
        target.tvFastDeal = null;
        target.tvOverDeal = null;
        target.scrollViewContainer = null;
        target.llContainerBottom = null;

        // Listeners are removed before the references are dropped, so the views no longer keep the
        // activity reachable through their handlers.
        linkRenterView.setOnClickListener(null);
        linkRenterView = null;
        fastDealView.setOnClickListener(null);
        fastDealView = null;
        overDealView.setOnClickListener(null);
        overDealView = null;

        // Clearing the target makes any later unbind call throw instead of clearing the bindings
        // twice.
        this.target = null;
    }
}
