/*
 * Binds ReviseSubletInfoActivity's views once its layout exists. Fourteen views are found by id
 * and assigned to the activity's public fields, which updateUI and submitApply later read and
 * write. Five clickable views are wired to onViewClick, which decides what to do from the clicked
 * id. unbind may be called at most once; it nulls those fields and removes the listeners, so the
 * views no longer refer to the activity through them.
 */
package com.bradevik.landlord.message.sublet.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.linearlayout.BltLinearLayout;
import com.bradevik.landlord.R;

public class ReviseSubletInfoActivity_ViewBinding implements Unbinder {
    private ReviseSubletInfoActivity target;

    /**
     * Click views kept only so that unbind can remove their listeners; they are not given to the
     * activity.
     */
    private View rejectView;
    private View startDateView;
    private View termInfoView;
    private View callRenterView;
    private View confirmView;

    @UiThread
    public ReviseSubletInfoActivity_ViewBinding(ReviseSubletInfoActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReviseSubletInfoActivity_ViewBinding(final ReviseSubletInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing under source or the view is not of the requested
        // class, and the quoted description names the field in that error.
        target.houseImage = Utils.findRequiredViewAsType(source, R.id.iv_house_image, "field 'iv_house_image'", ImageView.class);
        target.houseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'tv_house_name'", TextView.class);
        target.houseAddress = Utils.findRequiredViewAsType(source, R.id.tv_house_address, "field 'tv_house_address'", TextView.class);
        target.houseInfo = Utils.findRequiredViewAsType(source, R.id.tv_house_info, "field 'tv_house_info'", TextView.class);
        target.rentInput = Utils.findRequiredViewAsType(source, R.id.et_rent, "field 'et_rent'", EditText.class);
        // startDate must be a BltTextView and depositsLayout a BltLinearLayout; declaring a plain
        // TextView or LinearLayout at these ids makes the lookup throw.
        target.startDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", BltTextView.class);
        target.term = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'tv_term'", TextView.class);
        target.currentHouseStatus = Utils.findRequiredViewAsType(source, R.id.tv_current_house_status, "field 'tv_current_house_status'", TextView.class);
        target.currentRenterName = Utils.findRequiredViewAsType(source, R.id.tv_current_renter_name, "field 'tv_current_renter_name'", TextView.class);
        target.currentRent = Utils.findRequiredViewAsType(source, R.id.tv_current_rent, "field 'tv_current_rent'", TextView.class);
        target.currentDeposit = Utils.findRequiredViewAsType(source, R.id.tv_current_deposit, "field 'tv_current_deposit'", TextView.class);
        target.currentStartDate = Utils.findRequiredViewAsType(source, R.id.tv_current_start_date, "field 'tv_current_start_date'", TextView.class);
        // submitApply reads this layout's children by index, so it must hold one child per deposit
        // item.
        target.depositsLayout = Utils.findRequiredViewAsType(source, R.id.bltLinearLayoutDeposits, "field 'bltLinearLayoutDeposits'", BltLinearLayout.class);
        target.currentDepositList = Utils.findRequiredViewAsType(source, R.id.rvCurrentDeposit, "field 'rvCurrentDeposit'", RecyclerView.class);
        // Only ids handled in onViewClick's switch are wired, and each listener passes on the
        // clicked view so the switch can branch on getId().
        view = Utils.findRequiredView(source, R.id.tv_reject, "method 'onViewClick'");
        rejectView = view;
        // The debouncing listener ignores a click that arrives while a previous one is still
        // pending, so a rapid double tap calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_start_date, "method 'onViewClick'");
        startDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_term_info, "method 'onViewClick'");
        termInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onViewClick(v);
            }
        });
        // The call-renter handler sends a request with contractId, which updateUI fills in from
        // the loaded detail.
        view = Utils.findRequiredView(source, R.id.tv_call_renter, "method 'onViewClick'");
        callRenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onViewClick(v);
            }
        });
        // Confirm only opens the agreement dialog; the actual submission runs from that dialog's
        // own button, which is wired in the activity rather than here.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onViewClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ReviseSubletInfoActivity target = this.target;
        // A second call fails here instead of calling setOnClickListener on click views that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so updateUI and submitApply must not run
        // after unbind.
        target.houseImage = null;
        target.houseName = null;
        target.houseAddress = null;
        target.houseInfo = null;
        target.rentInput = null;
        target.startDate = null;
        target.term = null;
        target.currentHouseStatus = null;
        target.currentRenterName = null;
        target.currentRent = null;
        target.currentDeposit = null;
        target.currentStartDate = null;
        target.depositsLayout = null;
        target.currentDepositList = null;

        // Removing each listener also drops the anonymous listener's reference to the activity.
        rejectView.setOnClickListener(null);
        this.rejectView = null;
        startDateView.setOnClickListener(null);
        this.startDateView = null;
        termInfoView.setOnClickListener(null);
        this.termInfoView = null;
        callRenterView.setOnClickListener(null);
        this.callRenterView = null;
        confirmView.setOnClickListener(null);
        this.confirmView = null;
    }
}
