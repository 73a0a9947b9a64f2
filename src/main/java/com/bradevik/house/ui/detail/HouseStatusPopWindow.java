/*
 * Shows a popup for changing a house's rental status between rented and available-to-rent, and
 * reports the choice through OnHouseRenterStatusListener. initViews looks up the views and picks
 * the starting state from houseDetail's status. The radio buttons and their rows switch between
 * showRentedState, which hides the extra fields, and showRentState, which shows the viewing-time
 * and key-location rows and, when editing is allowed, the move-in-time row, all filled from
 * houseDetail. Date rows open a DateRenterHouseDialogFragment through the given FragmentManager.
 * The key row starts KeyLocationActivity on the host activity, which must pass the result back
 * through setKeyLocation. Confirm runs submitStatus, which validates, dismisses and calls the
 * listener.
 */
package com.bradevik.house.ui.detail;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.DateFormatHelper;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.popupwindow.BasePopup;
import com.bradevik.componentservice.dialog.DateRenterHouseDialogFragment;
import com.bradevik.componentservice.entity.HouseDetailEntity;
import com.bradevik.house.R;
import com.bradevik.house.ui.detail.view.HouseDetailActivity;
import com.bradevik.house.ui.key.KeyLocationActivity;

import java.util.Date;

import org.joda.time.DateTime;

/**
 * 出租状态
 *
 */
public class HouseStatusPopWindow extends BasePopup<HouseStatusPopWindow> implements View.OnClickListener {

    private BltTextView houseStatusText;
    private RadioButton rentedRadio;
    private RadioButton rentRadio;
    private TextView modifyStatusText;
    private ConstraintLayout lookTimeLayout;
    private BltTextView lookTimeValue;
    private ConstraintLayout enterTimeLayout;
    private BltTextView enterTimeValue;

    private LinearLayout keyLocationLayout;
    private BltTextView keyLocationValue;

    private BltTextView cancelText;
    private BltTextView confirmText;

    private HouseDetailEntity houseDetail;
    private ConstraintLayout hasRenterLayout;
    private ConstraintLayout noRenterLayout;

    /**
     * Key location code shared by selectKeyLocation, setKeyLocation, the KeyLocationActivity
     * request extra and the listener call; it stays null until one of those methods sets it.
     */
    private String keyLocationCode;

    /**
     * Set to "1" for rented or "0" for available, only in submitStatus, just before the listener
     * call.
     */
    private String statusCode;


    private Activity hostActivity;
    private FragmentManager fragmentManager;

    private OnHouseRenterStatusListener statusListener;

    /**
     * Holds the last formatted date confirmed in either date picker, or empty when a picker
     * confirmed with no date.
     */
    private String selectedDate;

    /**
     * Only stores its arguments; views are looked up later in initViews, so setKeyLocation and
     * anything else that touches views must wait until then.
     */
    public HouseStatusPopWindow(Activity activity, HouseDetailEntity houseDetail, FragmentManager fragmentManager) {
        hostActivity = activity;
        this.fragmentManager = fragmentManager;
        this.houseDetail = houseDetail;
        setContext(activity);
    }

    /**
     * 提交出租状态
     */
    private void submitStatus() {
        // The rented choice skips every field check. The available choice needs viewing time, key
        // location and, when its row is shown, move-in time. On the first empty one it shows a
        // toast and returns early, so the popup stays open.
        if (rentedRadio.isChecked()) {
            //选择已出租
            statusCode = "1";
        } else {
            //选择让租
            statusCode = "0";
            if (TextUtils.isEmpty(lookTimeValue.getText())) {
                AppUtils.showToast(hostActivity, "请选择可带看时间");
                return;
            }
            if (TextUtils.isEmpty(keyLocationValue.getText())) {
                AppUtils.showToast(hostActivity, "请选择钥匙位置");
                return;
            }
            if (enterTimeLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(enterTimeValue.getText())) {
                AppUtils.showToast(hostActivity, "请选择入住时间");
                return;
            }

        }

        // The popup is dismissed before the listener runs, so it is already closed when the host
        // handles the new status.
        dismiss();

        //钥匙位置没有备注且编码为 0 或 7 时，默认使用原始备注
        if (TextUtils.isEmpty(keyRemarks) && !TextUtils.isEmpty(keyLocationCode)
                && ("0".equals(keyLocationCode) || "7".equals(keyLocationCode))) {
            // Example: code "7" with no remarks from setKeyLocation sends the first key's stored
            // remarks instead of an empty value.
            keyRemarks = houseDetail.getHouse_key_list().get(0).getRemarks();
        }
        // Both times are the displayed texts, trimmed, so they arrive in whatever format the
        // picker or houseDetail put there; keyRemarks is passed as keyPassword.
        statusListener.onHouseStatus(statusCode, keyLocationCode, keyRemarks, lookTimeValue.getText().toString().trim(),
                enterTimeValue.getText().toString().trim());
    }

    public static HouseStatusPopWindow newInstance(Activity activity, HouseDetailEntity houseDetail, FragmentManager fragmentManager) {
        return new HouseStatusPopWindow(activity, houseDetail, fragmentManager);
    }

    @Override
    public void initAttributes() {
        setContentView(R.layout.dialog_house_status, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusAndOutsideEnable(false).setBackgroundDimEnable(true).setDimValue(0.5f);
    }


    @Override
    public void initViews(View view, HouseStatusPopWindow dialogFragment) {
        houseStatusText = findViewById(R.id.tv_house_status);
        rentedRadio = findViewById(R.id.rb_rented);
        rentRadio = findViewById(R.id.rb_rent);
        modifyStatusText = findViewById(R.id.tv_modify_status);
        lookTimeLayout = findViewById(R.id.cl_look_time);
        enterTimeLayout = findViewById(R.id.cl_enter_time);
        lookTimeValue = findViewById(R.id.tv_guide_look_value);
        enterTimeValue = findViewById(R.id.tv_enter_time_value);

        keyLocationLayout = findViewById(R.id.ll_key_location);
        keyLocationValue = findViewById(R.id.tv_key_location_value);

        cancelText = findViewById(R.id.tv_cancel);
        confirmText = findViewById(R.id.tv_confirm);

        hasRenterLayout = findViewById(R.id.cl_has_renter);
        noRenterLayout = findViewById(R.id.cl_no_renter);

        cancelText.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        rentRadio.setOnClickListener(this);
        rentedRadio.setOnClickListener(this);
        keyLocationLayout.setOnClickListener(this);
        lookTimeLayout.setOnClickListener(this);
        enterTimeLayout.setOnClickListener(this);
        hasRenterLayout.setOnClickListener(this);
        noRenterLayout.setOnClickListener(this);
        // Rented is checked first, so it stays selected when house_status is neither 0 nor 1.
        rentedRadio.setChecked(true);
        // A null houseDetail hides the status choice, so only viewing time and key location can be
        // filled. setDefaultHouseStatus supplies the status label if it was called beforehand.
        if (houseDetail != null) {
            if (houseDetail.getHouse_status() == 0) {
                showRentState();
            } else if (houseDetail.getHouse_status() == 1) {
                showRentedState();
            }
        } else {
            if (AppUtils.isNotEmpty(defaultHouseStatus)) {
                houseStatusText.setText(defaultHouseStatus);
            }
            hasRenterLayout.setVisibility(View.GONE);
            noRenterLayout.setVisibility(View.GONE);
            modifyStatusText.setVisibility(View.GONE);
            lookTimeLayout.setVisibility(View.VISIBLE);
            keyLocationLayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Free-text remark for the key location, taken from setKeyLocation; submitStatus may replace
     * an empty one with the first key's remarks.
     */
    private String keyRemarks;

    /**
     * @param keyLocationName 钥匙位置名称
     * @param keyLocationCode 钥匙位置编码
     * @param keyRemarks      钥匙位置备注
     */
    public void setKeyLocation(String keyLocationName, String keyLocationCode, String keyRemarks) {
        // Called by the host after KeyLocationActivity returns. The shown text joins name and
        // remarks with no separator, so name A and remark B give AB.
        this.keyLocationCode = keyLocationCode;
        this.keyRemarks = keyRemarks;
        if (TextUtils.isEmpty(keyRemarks)) {
            keyLocationValue.setText(keyLocationName);
        } else {
            keyLocationValue.setText(new StringBuilder(keyLocationName).append(keyRemarks));
        }
    }

    /**
     * Read only in initViews and only when houseDetail is null, so it must be set before initViews
     * runs.
     */
    private String defaultHouseStatus;

    public void setDefaultHouseStatus(String defaultHouseStatus) {
        this.defaultHouseStatus = defaultHouseStatus;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A radio button and its surrounding row lead to the same state change, so tapping
        // anywhere on the row switches the status.
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();

        } else if (id == R.id.tv_confirm) {
            submitStatus();

        } else if (id == R.id.cl_no_renter || id == R.id.rb_rent) {
            showRentState();

        } else if (id == R.id.cl_has_renter || id == R.id.rb_rented) {
            showRentedState();

        } else if (id == R.id.ll_key_location) {
            Intent intent = new Intent(hostActivity, KeyLocationActivity.class);
            // The current code, possibly null, is sent as the keyLocation extra.
            intent.putExtra("keyLocation", keyLocationCode);
            // The result is delivered to the host activity's onActivityResult with
            // REQUEST_CODE_KEY_LOCATION. This popup learns the choice only through setKeyLocation.
            hostActivity.startActivityForResult(intent, HouseDetailActivity.REQUEST_CODE_KEY_LOCATION);
        } else if (id == R.id.cl_look_time) {
            // Both date pickers open on today with a range starting today, whatever date the row
            // already shows.
            Date date = new Date(System.currentTimeMillis());
            showDatePicker(lookTimeValue, date, "可带看");

        } else if (id == R.id.cl_enter_time) {
            try {

                Date date = new Date(System.currentTimeMillis());
                showDatePicker(enterTimeValue, date, "可入住");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The analytics click event is recorded after every branch, including cancel and confirm.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showRentedState() {

        rentRadio.setChecked(false);
        rentedRadio.setChecked(true);

        // INVISIBLE rather than GONE keeps the rows' space, so the popup height does not change
        // when switching to rented.
        modifyStatusText.setVisibility(View.INVISIBLE);

        keyLocationLayout.setVisibility(View.INVISIBLE);
        lookTimeLayout.setVisibility(View.INVISIBLE);
        enterTimeLayout.setVisibility(View.INVISIBLE);
    }

    private void showRentState() {
        rentedRadio.setChecked(false);
        rentRadio.setChecked(true);

        lookTimeLayout.setVisibility(View.VISIBLE);
        keyLocationLayout.setVisibility(View.VISIBLE);
        modifyStatusText.setVisibility(View.VISIBLE);
        // Viewing time and move-in time are refilled from houseDetail each time this runs,
        // replacing any date picked earlier.
        lookTimeValue.setText(houseDetail.getTripTimeSetting());

        if (houseDetail != null) {
            // The first key's HouseKey code picks the shown location. With no keys, "0" falls
            // outside the 3-13 range in selectKeyLocation, so the text and code stay as they were.
            if (AppUtils.hasItems(houseDetail.getHouse_key_list())) {
                selectKeyLocation(String.valueOf(houseDetail.getHouse_key_list().get(0).getHouseKey()));
            } else {
                selectKeyLocation("0");
            }
            // Only a canEditHouseStatus of "1" makes the move-in row visible, and submitStatus
            // requires move-in time only while this row is visible.
            if ("1".equals(houseDetail.getCanEditHouseStatus())) {
                //可以编辑时 才显示入住时间
                enterTimeLayout.setVisibility(View.VISIBLE);
                enterTimeValue.setText(houseDetail.getLeaseInception());
            }


        }
    }


    /**
     * 根据钥匙编码显示钥匙位置
     *
     * @param lockMethodCode
     */
    private void selectKeyLocation(String lockMethodCode) {
        Resources resources = hostActivity.getResources();
        String[] locations = resources.getStringArray(R.array.house_key_location);
        // A first key with HouseKey 2 is shown as a password lock with its remarks appended, and
        // keyLocationCode becomes "0".
        if (houseDetail != null && AppUtils.hasItems(houseDetail.getHouse_key_list())
                && houseDetail.getHouse_key_list().get(0).getHouseKey() == 2) {
            //密码锁
            keyLocationValue.setText("密码锁" + houseDetail.getHouse_key_list().get(0).getRemarks());
            keyLocationCode = "0";
            return;
        }

        // Codes 3 through 13 map two places down: "5" shows locations[3] and sets keyLocationCode
        // to "3". Codes outside that range change nothing, and the string array needs at least 12
        // entries.
        int lockCode = 3;
        for (; lockCode < 14; lockCode++) {
            if (lockMethodCode.equals(String.valueOf(lockCode))) {

                keyLocationValue.setText(locations[lockCode - 2]);
                keyLocationCode = String.valueOf(lockCode - 2);
                return;
            }
        }
    }


    private void showDatePicker(TextView timeText, Date date, String des) {

        if (date == null) {
            date = new Date(System.currentTimeMillis());
        }
        // The date is formatted and split on "-", so DateFormatHelper must produce year, month and
        // day in that order; the parts rebuild midnight of that day.
        String[] dates = DateFormatHelper.getInstance().formatDate(date).split("-");
        DateTime start = new DateTime(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]), Integer.parseInt(dates[2]), 0, 0, 0, 0);
        DateRenterHouseDialogFragment dialogFragment = new DateRenterHouseDialogFragment();
        dialogFragment.setScheme(date, 0xFF699DF1, des);

        dialogFragment.setInitialDate(date);
        // The allowed range runs from midnight of the start day to the day before the same date
        // thirty years later.
        DateTime end = start.plusYears(30).minusDays(1);
        dialogFragment.setRange(new Date(start.getMillis()), new Date(end.getMillis()));

        dialogFragment.show(fragmentManager);

        // Confirming a date writes it to the row's text view and closes the picker. Confirming
        // with no date only clears selectedDate and leaves the picker open.
        dialogFragment.setOnConfirmListener((dialog, pickedDate) -> {
            if (pickedDate == null) {
                selectedDate = "";
            } else {
                selectedDate = DateFormatHelper.getInstance().formatDate(pickedDate);
                timeText.setText(DateFormatHelper.getInstance().formatDate(pickedDate));
                dialog.dismiss();
            }
        });
    }


    public void setHouseRenterStatusListener(OnHouseRenterStatusListener listener) {
        statusListener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    /**
     * lockStartTime gets the look-time text, and renterStartTime gets the enter-time text.
     */
    public interface OnHouseRenterStatusListener {
        /**
         * keyPassword receives the key remarks, and keyLocation receives the location code, which
         * may be null if no location was ever set.
         */
        void onHouseStatus(String statusCode, String keyLocation, String keyPassword, String lockStartTime, String renterStartTime);
    }
}
