/*
 * Binds ViewHolderPage1's six BltTextView fields to the views of the first home menu page. It also
 * routes clicks from those six views, and from a seventh monthly-payment view that has no field,
 * to ViewHolderPage1.onViewClicked. Each listener is debounced and passes the clicked view
 * through, so the receiver can tell the entries apart by view id. Every clicked view is kept in
 * its own field so unbind can detach exactly those listeners. unbind nulls the six fields and can
 * succeed only once.
 */
package com.bradevik.landlord.main.fragment.home.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;

public class MenusAdapter$ViewHolderPage1_ViewBinding implements Unbinder {
    private MenusAdapter.ViewHolderPage1 target;

    /**
     * One field per click target, each holding the view the constructor gave a listener, for
     * unbind to clear later.
     */
    private View noReceivedBillView;
    private View smartDeviceView;
    private View leaseLoanView;
    private View shareEmptyHouseView;
    private View decorationLoanView;
    private View getHouseView;
    private View monthlyPaymentView;

    @UiThread
    public MenusAdapter$ViewHolderPage1_ViewBinding(final MenusAdapter.ViewHolderPage1 target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from the page layout; the description string
        // only feeds that error message.
        View view = Utils.findRequiredView(source, R.id.blt_tv_no_received_bill, "field 'mBltTvNoReceivedBill' and method 'onViewClicked'");
        // castView throws unless the view is a BltTextView.
        target.noReceivedBill = Utils.castView(view, R.id.blt_tv_no_received_bill, "field 'mBltTvNoReceivedBill'", BltTextView.class);
        noReceivedBillView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passing the clicked view itself, rather than a fixed id, lets one handler serve
                // all seven entries.
                target.onViewClicked(clickedView);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.blt_tv_smart_device, "field 'mBltTvSmartDevice' and method 'onViewClicked'");
        target.smartDevice = Utils.castView(view2, R.id.blt_tv_smart_device, "field 'mBltTvSmartDevice'", BltTextView.class);
        smartDeviceView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.blt_tv_lease_loan, "field 'mBltTvLeaseLoan' and method 'onViewClicked'");
        target.leaseLoan = Utils.castView(view3, R.id.blt_tv_lease_loan, "field 'mBltTvLeaseLoan'", BltTextView.class);
        leaseLoanView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.blt_tv_share_empty_house, "field 'mBltTvShareEmptyHouse' and method 'onViewClicked'");
        target.shareEmptyHouse = Utils.castView(view4, R.id.blt_tv_share_empty_house, "field 'mBltTvShareEmptyHouse'", BltTextView.class);
        shareEmptyHouseView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.blt_tv_decoration_loan, "field 'mBltTvDecorationLoan' and method 'onViewClicked'");
        target.decorationLoan = Utils.castView(view5, R.id.blt_tv_decoration_loan, "field 'mBltTvDecorationLoan'", BltTextView.class);
        decorationLoanView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.blt_tv_get_house, "field 'mBltTvGetHouse' and method 'onViewClicked'");
        target.getHouse = Utils.castView(view6, R.id.blt_tv_get_house, "field 'mBltTvGetHouse'", BltTextView.class);
        getHouseView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This view is only a click target; no holder field is assigned, so unbind has no field to
        // null for it but still removes its listener.
        View view7 = Utils.findRequiredView(source, R.id.blt_tv_landlord_monthly_payment, "method 'onViewClicked'");
        monthlyPaymentView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MenusAdapter.ViewHolderPage1 target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noReceivedBill = null;
        target.smartDevice = null;
        target.leaseLoan = null;
        target.shareEmptyHouse = null;
        target.decorationLoan = null;
        target.getHouse = null;

        // Clearing the listeners drops their captured references to the holder.
        noReceivedBillView.setOnClickListener(null);
        noReceivedBillView = null;
        smartDeviceView.setOnClickListener(null);
        smartDeviceView = null;
        leaseLoanView.setOnClickListener(null);
        leaseLoanView = null;
        shareEmptyHouseView.setOnClickListener(null);
        shareEmptyHouseView = null;
        decorationLoanView.setOnClickListener(null);
        decorationLoanView = null;
        getHouseView.setOnClickListener(null);
        getHouseView = null;
        monthlyPaymentView.setOnClickListener(null);
        monthlyPaymentView = null;
    }
}
