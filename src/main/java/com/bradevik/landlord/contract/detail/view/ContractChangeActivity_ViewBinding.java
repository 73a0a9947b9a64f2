/*
 * Binds the change-contract activity's views: it looks up each view by id under a root view, casts
 * it to the expected widget type and writes it into the activity's fields. Nine of those views
 * also get a click listener that forwards to the activity's single onViewClicked handler. The
 * binding remembers those nine views so that unbind can detach their listeners after the
 * activity's fields have been set to null. The constructors must run after the activity's layout
 * is inflated, and unbind may run only once.
 */
package com.bradevik.landlord.contract.detail.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.linearlayout.BltLinearLayout;
import com.bradevik.landlord.R;

public class ContractChangeActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in. It is set to null by unbind, so a second unbind call fails the
     * null check.
     */
    private ContractChangeActivity target;

    /**
     * These nine fields each hold a view that got a click listener. They are the binding's own
     * references, so unbind can still reach those views after the matching activity fields are set
     * to null.
     */
    private View chooseView;
    private View submitView;
    private View newNameView;
    private View newNameValueView;
    private View newValueImageView;
    private View equalPriceView;
    private View notEqualPriceView;
    private View newHouseEditView;
    private View editCostTopView;

    /**
     * Searches from the window's decor view, so the content view must already be set; otherwise
     * every required lookup throws.
     */
    @UiThread
    public ContractChangeActivity_ViewBinding(ContractChangeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException if the id is absent under source or the view has
     * another type, with the quoted text in the message. A failure partway leaves the earlier
     * fields assigned.
     */
    @UiThread
    public ContractChangeActivity_ViewBinding(final ContractChangeActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'mTbToolbar'", BltToolbar.class);
        target.leftTipText = Utils.findRequiredViewAsType(source, R.id.tv_change_term, "field 'mTvChangeTerm'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_term_name, "field 'mTvTermName'", TextView.class);
        // Reused for each clickable view: found once, cast into the activity field, remembered in
        // a binding field, then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_choose, "field 'mTvChoose' and method 'onViewClicked'");
        target.cancelButton = Utils.castView(view, R.id.tv_choose, "field 'mTvChoose'", BltTextView.class);
        chooseView = view;
        // All nine listeners call the same target.onViewClicked, so that method must tell the
        // views apart by the clicked view's id. The debouncing listener drops further clicks until
        // the current one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.confirmTextView = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", BltTextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // statusContainer is bound as a Space widget, so code using it gets only the plain View
        // and Space API.
        target.statusContainer = Utils.findRequiredViewAsType(source, R.id.space_view, "field 'mSpaceView'", Space.class);
        target.oldLabelText = Utils.findRequiredViewAsType(source, R.id.tv_original_name, "field 'mTvOriginalName'", TextView.class);
        target.oldValueText = Utils.findRequiredViewAsType(source, R.id.tv_original_value, "field 'mTvOriginalValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_new_name, "field 'mTvNewName' and method 'onViewClicked'");
        target.newLabelText = Utils.castView(view, R.id.tv_new_name, "field 'mTvNewName'", TextView.class);
        newNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_new_name_value, "field 'mTvNewNameValue' and method 'onViewClicked'");
        target.newValueText = Utils.castView(view, R.id.tv_new_name_value, "field 'mTvNewNameValue'", TextView.class);
        newNameValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_term_new_value, "field 'mIvTermNewValue' and method 'onViewClicked'");
        target.arrowImage = Utils.castView(view, R.id.iv_term_new_value, "field 'mIvTermNewValue'", ImageView.class);
        newValueImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.cl_sub_content, "field 'mClSubContent'", ConstraintLayout.class);
        target.hintText = Utils.findRequiredViewAsType(source, R.id.tv_is_equal, "field 'mTvIsEqual'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_equal_price, "field 'mTvEqualPrice' and method 'onViewClicked'");
        target.equalPriceButton = Utils.castView(view, R.id.tv_equal_price, "field 'mTvEqualPrice'", BltTextView.class);
        equalPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_not_equal_price, "field 'mTvNotEqualPrice' and method 'onViewClicked'");
        target.notEqualPriceButton = Utils.castView(view, R.id.tv_not_equal_price, "field 'mTvNotEqualPrice'", BltTextView.class);
        notEqualPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.extraText = Utils.findRequiredViewAsType(source, R.id.tv_original_rent, "field 'mTvOriginalRent'", TextView.class);
        target.monthRentText = Utils.findRequiredViewAsType(source, R.id.tv_original_rent_value, "field 'mTvOriginalRentValue'", TextView.class);
        target.remarkText = Utils.findRequiredViewAsType(source, R.id.tv_new_rent, "field 'mTvNewRent'", TextView.class);
        target.changeHouseEditText = Utils.findRequiredViewAsType(source, R.id.et_new_rent_value, "field 'mEtNewRentValue'", EditText.class);
        target.helpIcon = Utils.findRequiredViewAsType(source, R.id.iv_new_rent, "field 'mIvNewRent'", ImageView.class);
        target.tipText = Utils.findRequiredViewAsType(source, R.id.tv_new_house_price, "field 'mTvNewHousePrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_new_house_edit, "field 'mTvNewHouseEdit' and method 'onViewClicked'");
        target.newHouseEditButton = Utils.castView(view, R.id.tv_new_house_edit, "field 'mTvNewHouseEdit'", BltTextView.class);
        newHouseEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit_cost_top, "field 'mTvEditCostTop' and method 'onViewClicked'");
        target.addCostButton = Utils.castView(view, R.id.tv_edit_cost_top, "field 'mTvEditCostTop'", BltTextView.class);
        editCostTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.notEqualPriceLayout = Utils.findRequiredViewAsType(source, R.id.cl_data, "field 'mClData'", ConstraintLayout.class);
        target.fixCostLayout = Utils.findRequiredViewAsType(source, R.id.rv_fixed_cost, "field 'mRvFixedCost'", BltLinearLayout.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'mLlData'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.sl_data, "field 'mSlData'", ScrollView.class);
        target.houseLayout = Utils.findRequiredViewAsType(source, R.id.cl_is_equal_cost, "field 'mCLIsEqualCost'", ConstraintLayout.class);
        // Uses findRequiredView without a cast, so fragmentContainer is typed only as View.
        target.fragmentContainer = Utils.findRequiredView(source, R.id.flFragments, "field 'flFragments'");
    }

    /**
     * Works in two stages. It first sets every activity field to null, so the activity no longer
     * holds the views. It then detaches the listeners through the binding's own references and
     * clears them. Subclasses that override it must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        ContractChangeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later call hits the exception above instead of
        // clearing again.
        this.target = null;

        target.toolbar = null;
        target.leftTipText = null;
        target.titleText = null;
        target.cancelButton = null;
        target.recyclerView = null;
        target.confirmTextView = null;
        target.statusContainer = null;
        target.oldLabelText = null;
        target.oldValueText = null;
        target.newLabelText = null;
        target.newValueText = null;
        target.arrowImage = null;
        target.contentLayout = null;
        target.hintText = null;
        target.equalPriceButton = null;
        target.notEqualPriceButton = null;
        target.extraText = null;
        target.monthRentText = null;
        target.remarkText = null;
        target.changeHouseEditText = null;
        target.helpIcon = null;
        target.tipText = null;
        target.newHouseEditButton = null;
        target.addCostButton = null;
        target.notEqualPriceLayout = null;
        target.fixCostLayout = null;
        target.bottomLayout = null;
        target.scrollView = null;
        target.houseLayout = null;
        target.fragmentContainer = null;

        // Each anonymous listener captures target, so removing it stops a view that outlives the
        // screen from keeping the activity reachable.
        chooseView.setOnClickListener(null);
        chooseView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        newNameView.setOnClickListener(null);
        newNameView = null;
        newNameValueView.setOnClickListener(null);
        newNameValueView = null;
        newValueImageView.setOnClickListener(null);
        newValueImageView = null;
        equalPriceView.setOnClickListener(null);
        equalPriceView = null;
        notEqualPriceView.setOnClickListener(null);
        notEqualPriceView = null;
        newHouseEditView.setOnClickListener(null);
        newHouseEditView = null;
        editCostTopView.setOnClickListener(null);
        editCostTopView = null;
    }
}
