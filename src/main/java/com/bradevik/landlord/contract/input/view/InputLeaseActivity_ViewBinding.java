/*
 * Binds an InputLeaseActivity to its inflated layout. The constructor looks up each required view
 * by id in the source view, casts it to the expected type and stores it in a field of the target.
 * On four views it also attaches debounced click listeners that forward to the activity's popup,
 * dialog and submit methods. It groups the four rental-length check views and the two pay-timing
 * radio buttons into arrays on the target. The binding keeps the target and those four clickable
 * views so that unbind can later null every field it set, detach the listeners and drop its own
 * references; unbind may run only once.
 */
package com.bradevik.landlord.contract.input.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;
import com.bradevik.landlord.widget.BltScrollView;
import com.bradevik.landlord.widget.ContractPhotosView;
import com.bradevik.landlord.widget.FixedFeeContainerView;
import com.bradevik.landlord.widget.SimpleToolbar;

/**
 * The type parameter lets a subclass of InputLeaseActivity reuse the binding; only fields and
 * methods declared on InputLeaseActivity are touched.
 */
public class InputLeaseActivity_ViewBinding<T extends InputLeaseActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value marks the binding as already cleared,
     * which unbind checks before doing anything.
     */
    protected T target;

    /**
     * This and the three fields below keep the clickable views apart from the target's fields,
     * because unbind nulls the target's fields before it removes the listeners.
     */
    private View viewChooseReceivedWay;

    private View viewAddFee;

    private View viewReceivedWay2;

    private View viewSubmit;

    @UiThread
    public InputLeaseActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Temporary reused for the four clickable views, which need both the raw View (for the
        // listener) and the cast field.
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
        target.tvRoomAddress = Utils.findRequiredViewAsType(source, R.id.tv_room_address, "field 'tvRoomAddress'", TextView.class);
        target.scrollViewContainer = Utils.findRequiredViewAsType(source, R.id.scroll_view_container, "field 'scrollViewContainer'", BltScrollView.class);
        target.tvRenterInfoLabel = Utils.findRequiredViewAsType(source, R.id.tv_renter_info_label, "field 'tvRenterInfoLabel'", TextView.class);
        target.tvRenterNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_renter_name_label, "field 'tvRenterNameLabel'", TextView.class);
        target.etRenterName = Utils.findRequiredViewAsType(source, R.id.et_renter_name, "field 'etRenterName'", EditText.class);
        target.tvMobileLabel = Utils.findRequiredViewAsType(source, R.id.tv_mobile_label, "field 'tvMobileLabel'", TextView.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.tvDocumentLabel = Utils.findRequiredViewAsType(source, R.id.tv_document_label, "field 'tvDocumentLabel'", TextView.class);
        target.tvChooseDocument = Utils.findRequiredViewAsType(source, R.id.tv_choose_document, "field 'tvChooseDocument'", TextView.class);
        target.tvDocumentIdLabel = Utils.findRequiredViewAsType(source, R.id.tv_document_id_label, "field 'tvDocumentIdLabel'", TextView.class);
        target.etDocumentId = Utils.findRequiredViewAsType(source, R.id.et_document_id, "field 'etDocumentId'", EditText.class);
        target.tvPhotosLabel = Utils.findRequiredViewAsType(source, R.id.tv_photos_label, "field 'tvPhotosLabel'", TextView.class);
        target.tvContractInfoLabel = Utils.findRequiredViewAsType(source, R.id.tv_contract_info_label, "field 'tvContractInfoLabel'", TextView.class);
        target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", ContractPhotosView.class);
        target.tvStartDateLabel = Utils.findRequiredViewAsType(source, R.id.tv_start_date_label, "field 'tvStartDateLabel'", TextView.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        target.ctvOneMonth = Utils.findRequiredViewAsType(source, R.id.ctv_one_month, "field 'ctvOneMonth'", CheckedTextView.class);
        target.ctvThreeMonth = Utils.findRequiredViewAsType(source, R.id.ctv_three_month, "field 'ctvThreeMonth'", CheckedTextView.class);
        target.ctvSixMonth = Utils.findRequiredViewAsType(source, R.id.ctv_six_month, "field 'ctvSixMonth'", CheckedTextView.class);
        target.ctvOneYear = Utils.findRequiredViewAsType(source, R.id.ctv_one_year, "field 'ctvOneYear'", CheckedTextView.class);
        target.tvEndDateLabel = Utils.findRequiredViewAsType(source, R.id.tv_end_date_label, "field 'tvEndDateLabel'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        target.tvRentDatesLabel = Utils.findRequiredViewAsType(source, R.id.tv_rent_dates_label, "field 'tvRentDatesLabel'", TextView.class);
        target.tvDayLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_day_label2, "field 'tvDayLabel2'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvMonthLabel = Utils.findRequiredViewAsType(source, R.id.tv_month_label, "field 'tvMonthLabel'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.tvLingsanLabel = Utils.findRequiredViewAsType(source, R.id.tv_lingsan_label, "field 'tvLingsanLabel'", TextView.class);
        // Binding goes by resource id, so rb_pay_in_end fills rvPayInEnd and rb_pay_in_start fills
        // rvPayInStart; lingsanDay below lists the same two buttons in the opposite order.
        target.rvPayInEnd = Utils.findRequiredViewAsType(source, R.id.rb_pay_in_end, "field 'rvPayInEnd'", RadioButton.class);
        target.rvPayInStart = Utils.findRequiredViewAsType(source, R.id.rb_pay_in_start, "field 'rvPayInStart'", RadioButton.class);
        // Kept as a plain View with no cast, since only View methods are needed for a divider.
        target.viewDivider1 = Utils.findRequiredView(source, R.id.view_divider1, "field 'viewDivider1'");
        target.tvReceivedWayLabel = Utils.findRequiredViewAsType(source, R.id.tv_received_way_label, "field 'tvReceivedWayLabel'", TextView.class);
        // The description names both the field and the click method, so a lookup failure points at
        // both places that depend on this id.
        view = Utils.findRequiredView(source, R.id.tv_choose_received_way, "field 'tvChooseReceivedWay' and method 'showReceiveWayPopupWindow'");
        // Reuses the view found above instead of a second lookup; the cast throws if the view is
        // not a TextView.
        target.tvChooseReceivedWay = Utils.castView(view, R.id.tv_choose_received_way, "field 'tvChooseReceivedWay'", TextView.class);
        // Saved so unbind can clear this listener after the target's field has been nulled.
        viewChooseReceivedWay = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // fast double tap cannot open the popup twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through unchanged, so the activity can anchor the
                // popup to it.
                target.showReceiveWayPopupWindow(v);
            }
        });
        target.tvRentLabel = Utils.findRequiredViewAsType(source, R.id.tv_rent_label, "field 'tvRentLabel'", TextView.class);
        target.tvRentUnit = Utils.findRequiredViewAsType(source, R.id.tv_rent_unit, "field 'tvRentUnit'", TextView.class);
        target.etRent = Utils.findRequiredViewAsType(source, R.id.et_rent, "field 'etRent'", EditText.class);
        target.tvDepositLabel = Utils.findRequiredViewAsType(source, R.id.tv_deposit_label, "field 'tvDepositLabel'", TextView.class);
        target.tvDepositUnit = Utils.findRequiredViewAsType(source, R.id.tv_deposit_unit, "field 'tvDepositUnit'", TextView.class);
        target.etDeposit = Utils.findRequiredViewAsType(source, R.id.et_deposit, "field 'etDeposit'", EditText.class);
        target.tvOtherFeeLabel = Utils.findRequiredViewAsType(source, R.id.tv_other_fee_label, "field 'tvOtherFeeLabel'", TextView.class);
        // Same pattern as the received-way view: one lookup, a cast into the field, a saved
        // reference and a debounced listener.
        view = Utils.findRequiredView(source, R.id.tv_add_fee, "field 'tvAddFee' and method 'showAddFeeDialog'");
        target.tvAddFee = Utils.castView(view, R.id.tv_add_fee, "field 'tvAddFee'", TextView.class);
        viewAddFee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showAddFeeDialog(v);
            }
        });
        target.tvFixedFeeLabel = Utils.findRequiredViewAsType(source, R.id.tv_fixed_fee_label, "field 'tvFixedFeeLabel'", TextView.class);
        target.rvFixedFees = Utils.findRequiredViewAsType(source, R.id.rv_fixed_fees, "field 'rvFixedFees'", FixedFeeContainerView.class);
        target.tvOnceFeeLabel = Utils.findRequiredViewAsType(source, R.id.tv_once_fee_label, "field 'tvOnceFeeLabel'", TextView.class);
        target.rvOnceFees = Utils.findRequiredViewAsType(source, R.id.rv_once_fees, "field 'rvOnceFees'", FixedFeeContainerView.class);
        target.tvOffsetFeeLabel = Utils.findRequiredViewAsType(source, R.id.tv_offset_fee_label, "field 'tvOffsetFeeLabel'", TextView.class);
        target.tvOffsetFee = Utils.findRequiredViewAsType(source, R.id.tv_offset_fee, "field 'tvOffsetFee'", TextView.class);
        target.viewDivider2 = Utils.findRequiredView(source, R.id.view_divider2, "field 'viewDivider2'");
        target.tvPayDate = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'tvPayDate'", TextView.class);
        target.tvDayLabel = Utils.findRequiredViewAsType(source, R.id.tv_day_label, "field 'tvDayLabel'", TextView.class);
        target.etPayDate = Utils.findRequiredViewAsType(source, R.id.et_pay_date, "field 'etPayDate'", EditText.class);
        target.tvPayDateLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_date_label2, "field 'tvPayDateLabel2'", TextView.class);
        target.tvReceivedWayLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_received_way_label2, "field 'tvReceivedWayLabel2'", TextView.class);
        // Clicking the second received-way view opens the choose-next dialog rather than the popup
        // used by the first one.
        view = Utils.findRequiredView(source, R.id.tv_received_way2, "field 'tvReceivedWay2' and method 'showChooseNextDialog'");
        target.tvReceivedWay2 = Utils.castView(view, R.id.tv_received_way2, "field 'tvReceivedWay2'", TextView.class);
        viewReceivedWay2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showChooseNextDialog(v);
            }
        });
        target.tvPhotosLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_photos_label2, "field 'tvPhotosLabel2'", TextView.class);
        target.rvPhotos2 = Utils.findRequiredViewAsType(source, R.id.rv_photos2, "field 'rvPhotos2'", ContractPhotosView.class);
        // Debouncing matters most here, since a double tap would otherwise call trySubmit twice.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'trySubmit'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.trySubmit(v);
            }
        });

        // Index 0 is one month, 1 three months, 2 six months and 3 one year. These are the same
        // view objects already stored in ctvOneMonth through ctvOneYear, so a check state set
        // through either path is seen through both. Required lookups throw rather than return
        // null, so the filtered array always holds four entries.
        target.ctvRentDays = Utils.arrayFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.ctv_one_month, "field 'ctvRentDays'", CheckedTextView.class),
                Utils.findRequiredViewAsType(source, R.id.ctv_three_month, "field 'ctvRentDays'", CheckedTextView.class),
                Utils.findRequiredViewAsType(source, R.id.ctv_six_month, "field 'ctvRentDays'", CheckedTextView.class),
                Utils.findRequiredViewAsType(source, R.id.ctv_one_year, "field 'ctvRentDays'", CheckedTextView.class));
        // Index 0 is the pay-in-start button and index 1 the pay-in-end button, the reverse of the
        // order in which the single fields were assigned above.
        target.lingsanDay = Utils.arrayFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.rb_pay_in_start, "field 'lingsanDay'", RadioButton.class),
                Utils.findRequiredViewAsType(source, R.id.rb_pay_in_end, "field 'lingsanDay'", RadioButton.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field set in the constructor is nulled so the activity holds no references into
        // the view tree after unbinding.
        target.toolbar = null;
        target.tvRoomAddress = null;
        target.scrollViewContainer = null;
        target.tvRenterInfoLabel = null;
        target.tvRenterNameLabel = null;
        target.etRenterName = null;
        target.tvMobileLabel = null;
        target.etMobile = null;
        target.tvDocumentLabel = null;
        target.tvChooseDocument = null;
        target.tvDocumentIdLabel = null;
        target.etDocumentId = null;
        target.tvPhotosLabel = null;
        target.tvContractInfoLabel = null;
        target.rvPhotos = null;
        target.tvStartDateLabel = null;
        target.tvStartDate = null;
        target.ctvOneMonth = null;
        target.ctvThreeMonth = null;
        target.ctvSixMonth = null;
        target.ctvOneYear = null;
        target.tvEndDateLabel = null;
        target.tvEndDate = null;
        target.tvRentDatesLabel = null;
        target.tvDayLabel2 = null;
        target.tvDate = null;
        target.tvMonthLabel = null;
        target.tvMonth = null;
        target.tvLingsanLabel = null;
        target.rvPayInEnd = null;
        target.rvPayInStart = null;
        target.viewDivider1 = null;
        target.tvReceivedWayLabel = null;
        target.tvChooseReceivedWay = null;
        target.tvRentLabel = null;
        target.tvRentUnit = null;
        target.etRent = null;
        target.tvDepositLabel = null;
        target.tvDepositUnit = null;
        target.etDeposit = null;
        target.tvOtherFeeLabel = null;
        target.tvAddFee = null;
        target.tvFixedFeeLabel = null;
        target.rvFixedFees = null;
        target.tvOnceFeeLabel = null;
        target.rvOnceFees = null;
        target.tvOffsetFeeLabel = null;
        target.tvOffsetFee = null;
        target.viewDivider2 = null;
        target.tvPayDate = null;
        target.tvDayLabel = null;
        target.etPayDate = null;
        target.tvPayDateLabel2 = null;
        target.tvReceivedWayLabel2 = null;
        target.tvReceivedWay2 = null;
        target.tvPhotosLabel2 = null;
        target.rvPhotos2 = null;
        target.tvSubmit = null;
        // The arrays are cleared too, since they hold the same check views and radio buttons as
        // the single fields.
        target.ctvRentDays = null;
        target.lingsanDay = null;

        // The anonymous listeners capture the target. Left attached, they would keep the activity
        // reachable from its views and could still call its methods after unbind, so each one is
        // removed through the saved view reference.
        viewChooseReceivedWay.setOnClickListener(null);
        viewChooseReceivedWay = null;
        viewAddFee.setOnClickListener(null);
        viewAddFee = null;
        viewReceivedWay2.setOnClickListener(null);
        viewReceivedWay2 = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;

        // Cleared last, so a repeated unbind call fails at the null check instead of hitting null
        // views partway through.
        this.target = null;
    }
}
