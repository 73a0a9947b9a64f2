/*
 * Drives a three-page filter panel in a ViewPager: page 0 picks the sort order, page 1 a sign
 * status and page 2 a date range. instantiateItem inflates each page and bindPageContent wires it
 * up; the tabs in a group are made mutually exclusive and restyled, and each newly checked tab is
 * passed to the sort or sign-status listener. On the date page, tapping a field opens a chooser
 * route with a request code; the host must forward its onActivityResult here so the chosen dates
 * reach the fields, which confirm later parses back into Dates. attachViewPager must run first,
 * because dismiss acts only on the attached pager.
 */
package com.bradevik.application.agreement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.application.R;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.utils.DateFormatHelper;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.HighLightTextView;
import com.bradevik.basic.widgets.datepicker.date.DatePickerDialogFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;
import java.util.Date;

public class AgreementListPopupManageAdapter extends PagerAdapter {

    /**
     * Status codes passed to OnSignStatusChangeListener: -1 stands for the unrestricted tab, and 0
     * to 3 match the sign types that AgreementListAdapter labels.
     */
    public static final int STATUS_NO_LIMIT = -1;
    public static final int STATUS_WAIT_DOUBLE = 0;
    public static final int STATUS_WAIT_PARTY_A = 1;
    public static final int STATUS_WAIT_PARTY_B = 2;
    public static final int STATUS_SIGN_COMPLETE = 3;
    /**
     * Sent with the date-chooser route and checked in onActivityResult, so a result with any other
     * request code is ignored here.
     */
    private static final int requestCodeChooseDate = 0x1234;
    private static final int pageCount = 3;

    private ViewPager viewPager;
    private OnSortChangeListener sortChangeListener;
    private OnSignStatusChangeListener signStatusChangeListener;
    private OnDateRangeChangeListener dateRangeChangeListener;
    private OnDismissListener dismissListener;
    /**
     * Assigned in bindDateViews when page 2 is inflated, and read by the date click handlers and
     * onActivityResult; the offscreen limit set in attachViewPager makes every page, this one
     * included, get inflated.
     */
    private HighLightTextView startDateView;
    private HighLightTextView endDateView;
    private FragmentManager fragmentManager;

    public AgreementListPopupManageAdapter(@NonNull FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    private void showDatePicker(Date date, @NonNull OnDateSelectedListener listener) {
        DatePickerDialogFragment dialog = new DatePickerDialogFragment();
        dialog.setSelectedDate(date);
        dialog.show(fragmentManager);
        dialog.setOnDateChooseListener((picker, year, month, day) -> dispatchDateSelected(listener, picker, year, month, day));
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Every view in the group shares the same array, so a click checks the tapped view and
     * unchecks the rest, and any change to checked repaints the whole group, leaving one tab
     * highlighted at a time.
     */
    private void bindExclusiveCheck(BltTextView... views) {
        for (BltTextView view : views) {
            view.setOnClickListener(v -> onTabSelected(views, v));
            view.addOnCheckChangeListener((compoundButton, checked) -> applyTabStyle(views, compoundButton, checked));
        }
    }

    /**
     * Parses the current text of both fields into Dates and packs them into the route bundle
     * together with which field was tapped; the result is read back under the same start_date and
     * end_date keys in onActivityResult.
     */
    private void openDateChooser(Activity context, String startDate, String endDate, boolean startDateSelected) {
        DateFormatHelper instance = DateFormatHelper.getInstance();
        Date start = instance.parseDate(startDate);
        Date end = instance.parseDate(endDate);
        Bundle bundle = new Bundle();
        bundle.putSerializable("start_date", start);
        bundle.putSerializable("end_date", end);
        bundle.putBoolean("choose_start", startDateSelected);
        Router.getInstance().navigateWithRequestCode("/common2/chooseDate", requestCodeChooseDate, bundle);
    }

    /**
     * Both date taps send the text of both fields, so the chooser opens on the range already
     * shown; only the boolean differs, telling it which end is being edited.
     */
    @SensorsDataInstrumented
    private void onStartDateClick(View v) {
        String start = startDateView.getText().toString();
        String end = endDateView.getText().toString();
        openDateChooser((Activity) v.getContext(), start, end, true);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onEndDateClick(View v) {
        String start = startDateView.getText().toString();
        String end = endDateView.getText().toString();
        openDateChooser((Activity) v.getContext(), start, end, false);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Empty text, such as after onNoLimitClick clears the fields, gives null without calling the
     * formatter, so an unset end of the range reaches onConfirm as null.
     */
    private Date parseDate(String dateText) {
        Date date = null;
        if (!TextUtils.isEmpty(dateText)) {
            DateFormatHelper instance = DateFormatHelper.getInstance();
            date = instance.parseDate(dateText);
        }
        return date;
    }

    /**
     * Clears both fields and their highlight before notifying, so a later confirm parses both ends
     * as null.
     */
    @SensorsDataInstrumented
    private void onNoLimitClick(View v) {
        startDateView.setHighLight(false);
        endDateView.setHighLight(false);
        startDateView.setText(null);
        endDateView.setText(null);
        if (dateRangeChangeListener != null) dateRangeChangeListener.onNoLimit(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Reads both fields at the moment of the tap and hands the parsed dates to the listener; the
     * panel stays visible afterwards.
     */
    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        if (dateRangeChangeListener != null) {
            Date startDate = parseDate(startDateView.getText().toString());
            Date endDate = parseDate(endDateView.getText().toString());
            dateRangeChangeListener.onConfirm(this, startDate, endDate);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The sort handlers act only when a tab becomes checked, so the tab that onTabSelected
     * unchecks sends nothing; descending reports isAscending false and ascending reports true.
     */
    private void onDescendingChecked(BltTextView boundView, boolean checked) {
        if (checked && sortChangeListener != null) {
            sortChangeListener.onSortChange(this, false);
        }
    }

    private void onAscendingChecked(BltTextView boundView, boolean checked) {
        if (checked && sortChangeListener != null) {
            sortChangeListener.onSortChange(this, true);
        }
    }

    /**
     * Each status handler reports its own constant together with the tab that was checked; as with
     * the sort handlers, unchecking is ignored.
     */
    private void onNoLimitStatusChecked(BltTextView boundView, boolean checked) {
        if (checked && signStatusChangeListener != null) {
            signStatusChangeListener.onSignStatusChange(this, boundView, STATUS_NO_LIMIT);
        }
    }

    private void onWaitDoubleChecked(BltTextView boundView, boolean checked) {
        if (checked && signStatusChangeListener != null) {
            signStatusChangeListener.onSignStatusChange(this, boundView, STATUS_WAIT_DOUBLE);
        }
    }

    private void onWaitPartyAChecked(BltTextView boundView, boolean checked) {
        if (checked && signStatusChangeListener != null) {
            signStatusChangeListener.onSignStatusChange(this, boundView, STATUS_WAIT_PARTY_A);
        }
    }

    private void onWaitPartyBChecked(BltTextView boundView, boolean checked) {
        if (checked && signStatusChangeListener != null) {
            signStatusChangeListener.onSignStatusChange(this, boundView, STATUS_WAIT_PARTY_B);
        }
    }

    private void onSignCompleteChecked(BltTextView boundView, boolean checked) {
        if (checked && signStatusChangeListener != null) {
            signStatusChangeListener.onSignStatusChange(this, boundView, STATUS_SIGN_COMPLETE);
        }
    }

    /**
     * Each lookup runs on its own inflated page, so the id blt_tv_no_limit names a plain TextView
     * here and a different BltTextView on the status page.
     */
    private void bindDateViews(View view) {
        startDateView = view.findViewById(R.id.tv_agreement_start);
        endDateView = view.findViewById(R.id.tv_agreement_end);
        TextView tvDateNoLimit = view.findViewById(R.id.blt_tv_no_limit);
        TextView tvDateConfirm = view.findViewById(R.id.blt_tv_confirm);
        startDateView.setOnClickListener(this::onStartDateClick);
        endDateView.setOnClickListener(this::onEndDateClick);
        tvDateNoLimit.setOnClickListener(this::onNoLimitClick);
        tvDateConfirm.setOnClickListener(this::onConfirmClick);
    }

    private void bindPageContent(View view, int position) {
        // A tap that reaches the page root, rather than a child that handles its own click,
        // dismisses the whole panel.
        view.setOnClickListener(this::onCancelClick);
        switch (position) {
            case 0:
                bindSortViews(view);
                break;
            case 1:
                bindStatusViews(view);
                break;
            case 2:
                bindDateViews(view);
                break;
        }
    }

    private void bindSortViews(View view) {
        BltTextView tabAscending = view.findViewById(R.id.blt_tv_ascending_order);
        BltTextView tabDescending = view.findViewById(R.id.blt_tv_descending_order);
        // The default is checked before any listener is attached, so it neither runs applyTabStyle
        // nor calls onSortChange; the listener first hears about the sort order when a tab is
        // checked later.
        tabDescending.setChecked(true);
        bindExclusiveCheck(tabAscending, tabDescending);
        tabAscending.addOnCheckChangeListener(this::onAscendingChecked);
        tabDescending.addOnCheckChangeListener(this::onDescendingChecked);
    }

    /**
     * Unlike the sort page, no status tab starts checked, so no tab is styled until the first tap.
     */
    private void bindStatusViews(View view) {
        BltTextView noLimit = view.findViewById(R.id.blt_tv_no_limit);
        BltTextView waitDouble = view.findViewById(R.id.blt_tv_wait_double);
        BltTextView waitPartyA = view.findViewById(R.id.blt_tv_wait_party_a);
        BltTextView waitPartyB = view.findViewById(R.id.blt_tv_wait_party_b);
        BltTextView signComplete = view.findViewById(R.id.blt_tv_sign_complete);
        bindExclusiveCheck(noLimit, waitDouble, waitPartyA, waitPartyB, signComplete);
        noLimit.addOnCheckChangeListener(this::onNoLimitStatusChecked);
        waitDouble.addOnCheckChangeListener(this::onWaitDoubleChecked);
        waitPartyA.addOnCheckChangeListener(this::onWaitPartyAChecked);
        waitPartyB.addOnCheckChangeListener(this::onWaitPartyBChecked);
        signComplete.addOnCheckChangeListener(this::onSignCompleteChecked);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int layout = R.layout.popup_agreement_sort;
        switch (position) {
            case 1:
                layout = R.layout.popup_agreement_status;
                break;
            case 2:
                layout = R.layout.popup_agreement_date;
                break;
        }
        // The page is inflated without attaching and then added explicitly, and the view itself is
        // returned as the page key, which is what isViewFromObject compares and destroyItem
        // removes.
        View view = LayoutInflater.from(container.getContext()).inflate(layout, container, false);
        bindPageContent(view, position);
        container.addView(view);
        return view;
    }

    private static void dispatchDateSelected(OnDateSelectedListener listener, DatePickerDialogFragment picker,
                                             int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        Date dateSelected = c.getTime();
        listener.onDateSelected(picker, dateSelected);
    }

    /**
     * Walks the whole group so that only the clicked view ends up checked; tapping the third of
     * five status tabs, for example, sets it to true and the other four to false.
     */
    @SensorsDataInstrumented
    private static void onTabSelected(BltTextView[] views, View v) {
        for (BltTextView view : views) {
            if (v == view) {
                view.setChecked(true);
            } else {
                view.setChecked(false);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Ignores unchecked events, so the group is repainted once per selection, driven by the newly
     * checked tab: that tab gets the selected fill and stroke, and every other tab a transparent
     * fill with stroke 0xFFE4E6F0, the same value AgreementListAdapter uses for the completed
     * badge fill.
     */
    private static void applyTabStyle(BltTextView[] views, BltTextView bltTextView, boolean isChecked) {
        if (!isChecked) return;
        for (BltTextView view : views) {
            if (view == bltTextView) {
                view.setSolidColor(0x204E8CEE);
                view.setStokeColor(0xFFDCE8FD);
            } else {
                view.setSolidColor(Color.TRANSPARENT);
                view.setStokeColor(0xFFE4E6F0);
            }
        }
    }

    /**
     * The host must forward its result here; only an OK result with this class's request code is
     * handled, and the Intent then supplies start_date and end_date as serialized Dates.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestCodeChooseDate) {
                Date start = (Date) data.getSerializableExtra("start_date");
                Date end = (Date) data.getSerializableExtra("end_date");
                startDateView.setText(DateFormatHelper.getInstance().formatDate(start));
                endDateView.setText(DateFormatHelper.getInstance().formatDate(end));
                // Highlighting is only switched on here; a null date leaves that field's highlight
                // unchanged, and onNoLimitClick is what turns it off.
                if (start != null) startDateView.setHighLight(true);
                if (end != null) endDateView.setHighLight(true);
            }
        }
    }

    /**
     * Setting the adapter makes the pager create pages, and an offscreen limit equal to the page
     * count keeps all three pages and their check states alive while the user swipes.
     */
    public void attachViewPager(@NonNull ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.setAdapter(this);
        viewPager.setOffscreenPageLimit(pageCount);
    }

    /**
     * The visibility check makes repeated calls harmless: the listener fires once per change to
     * GONE, and nothing in this class makes the pager visible again.
     */
    public void dismiss() {
        if (viewPager != null && viewPager.getVisibility() != View.GONE) {
            viewPager.setVisibility(View.GONE);
            if (dismissListener != null) {
                dismissListener.onDismiss(this);
            }
        }
    }

    public void setOnDateRangeChangeListener(OnDateRangeChangeListener dateRangeChangeListener) {
        this.dateRangeChangeListener = dateRangeChangeListener;
    }

    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setOnSignStatusChangeListener(OnSignStatusChangeListener signStatusChangeListener) {
        this.signStatusChangeListener = signStatusChangeListener;
    }

    public void setOnSortChangeListener(OnSortChangeListener sortChangeListener) {
        this.sortChangeListener = sortChangeListener;
    }

    /**
     * dismiss()调用后，通知事件被隐藏了
     */
    public interface OnDismissListener {

        void onDismiss(AgreementListPopupManageAdapter manager);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceRetained {
    }

    /**
     * onNoLimit fires after both fields are cleared; onConfirm receives null for either date whose
     * field is empty.
     */
    public interface OnDateRangeChangeListener {
        void onNoLimit(AgreementListPopupManageAdapter manager);

        void onConfirm(AgreementListPopupManageAdapter manager, Date startDate, Date endDate);
    }

    /**
     * status is one of the STATUS_ constants, and boundView is the tab that was just checked.
     */
    public interface OnSignStatusChangeListener {
        void onSignStatusChange(AgreementListPopupManageAdapter manager, BltTextView boundView, int status);
    }

    /**
     * isAscending is true when the ascending tab becomes checked and false for descending.
     */
    public interface OnSortChangeListener {
        void onSortChange(AgreementListPopupManageAdapter manager, boolean isAscending);
    }

    public interface OnDateSelectedListener {
        void onDateSelected(DatePickerDialogFragment dialog, Date date);
    }
}
