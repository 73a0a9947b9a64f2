/*
 * Edits the validity period of an existing door-lock key. On creation it fills the start and end
 * fields from the key's description. The user can then change them with date-time pickers, or by
 * checking a preset that sets the end a fixed number of months after the start. Each time view
 * carries its shown text and, as its tag, the parsed Date; the pickers and presets compare the
 * tags, while submission sends the text. A successful post to Lock/updateKey returns RESULT_OK to
 * the caller and closes the screen.
 */
package com.bradevik.landlord.device.doorlock;

import app.callback.LoadingObserver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.lzh.compiler.parceler.annotation.Arg;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.CheckGroupUtils;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.singlepicker.picker.DateTimePicker;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.resp.KeyListResp;

import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 编辑智能密码
 */
public class SmartDoorLockEditKeyActivity extends BltBaseActivity {
    @Arg("passwordItem")
    public KeyListResp.KeyResp passwordItem;
    @Arg("device_id")
    public String deviceId;
    @Arg("room_detail")
    public String detailAddress;
    /**
     * Assigned by the view binding; null until ButterKnife.bind runs in onCreate.
     */
    public TextView deviceAddressView;
    public BltTextView startTimeView;
    /**
     * Each time view's tag holds the Date that matches its text, or null while nothing has been
     * set.
     */
    public BltTextView endTimeView;
    /**
     * Presets in the order one year, six months, three months, one month; each view's tag must be
     * a whole-number string giving its count of months.
     */
    public BltTextView[] validTimeViews;
    /**
     * One pattern parses the restored text, parses the picker output and formats computed end
     * times, so every shown time has the yyyy-MM-dd HH:mm form that is sent to the server.
     */
    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private Runnable pendingTask;

    public static void start(@NonNull Activity activity, int requestCode, String deviceId,
            KeyListResp.KeyResp passwordItem, String detailAddress) {
        Intent intent = new Intent(activity, SmartDoorLockEditKeyActivity.class);
        intent.putExtra("device_id", deviceId);
        intent.putExtra("passwordItem", passwordItem);
        intent.putExtra("is_create", false);
        intent.putExtra("room_detail", detailAddress);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 显示结束时间选择器
     */
    private void showEndTimePicker() {
        Calendar calendar = Calendar.getInstance();
        final DateTimePicker picker = new DateTimePicker(this, 0, 3);
        // The range runs from today to the same day 30 years on; Calendar.MONTH counts from 0, so
        // one is added and January reaches the picker as 1.
        picker.setDateRangeStart(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        calendar.add(Calendar.YEAR, 30);
        picker.setDateRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));

        Calendar now = Calendar.getInstance();
        // Preselects the stored end only when it lies in the future; an unset or past end opens
        // the picker at the current time.
        Date endTime = (Date) endTimeView.getTag();
        if (endTime != null && endTime.getTime() > now.getTimeInMillis())
            now.setTime(endTime);
        picker.setSelectedItem(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DATE), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));

        picker.setOnDateTimePickListener((DateTimePicker.OnYearMonthDayTimePickListener) this::onEndTimePicked);
        picker.show();
    }

    private void showStartTimePicker() {
        Calendar calendar = Calendar.getInstance();
        DateTimePicker picker = new DateTimePicker(this, 0, 3);
        picker.setDateRangeStart(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        calendar.add(Calendar.YEAR, 30);
        picker.setDateRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        Calendar now = Calendar.getInstance();
        // Same rule as the end picker: a stored start that is unset or in the past is replaced by
        // the current time as the preselection.
        Date startTime = (Date) startTimeView.getTag();
        if (startTime != null && startTime.getTime() > now.getTimeInMillis())
            now.setTime(startTime);
        try {
            picker.setSelectedItem(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                    now.get(Calendar.DATE), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        } catch (Exception e) {
        }
        picker.setOnDateTimePickListener((DateTimePicker.OnYearMonthDayTimePickListener) this::onStartTimePicked);
        picker.show();
    }

    /**
     * Runs after a manual pick, because the picked time no longer matches any preset. Only checked
     * views are touched, and if unchecking reaches onValidTimeViewChecked, that method returns at
     * once on false and leaves the end time alone.
     */
    private void clearValidTimeChecks() {
        for (BltTextView view : validTimeViews) {
            if (view.isChecked())
                view.setChecked(false);
        }
    }

    /**
     * Sends the times as the text shown in the views, not as the Date tags.
     */
    private void updateKeyValidity(String startTime, String endTime) {
        Map<String, Object> param = new HashMap<>();
        param.put("door_lock_id", deviceId);
        param.put("key_id", passwordItem.getKeyId());
        param.put("key_start_time", startTime);
        param.put("key_end_time", endTime);

        new BltRequest.RequestStarter(this)
                .post("Lock/updateKey")
                .addParams(param)
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String data) {
                        // The result is set before finish so that the launching activity receives
                        // RESULT_OK.
                        SmartDoorLockEditKeyActivity.this.setResult(RESULT_OK);
                        AppUtils.showToastMessage("修改密码有效期成功！");
                        SmartDoorLockEditKeyActivity.this.finish();
                    }
                });
    }

    /**
     * Must run after ButterKnife.bind, because every view used here comes from the binding.
     */
    private void initViews() {
        BltStatusBarManager statusBarManager = new BltStatusBarManager(this);
        statusBarManager.setStatusBarTintColor(Color.WHITE);
        deviceAddressView.setText(detailAddress);

        // Makes the four presets exclusive checks and gives them the yellow and gray text and
        // stroke colours.
        CheckGroupUtils.bindExclusiveChecked(validTimeViews);
        CheckGroupUtils.bindTextColor(
                ContextCompat.getColor(this, R.color.yellow_f5a623),
                ContextCompat.getColor(this, R.color.gray_999999),
                validTimeViews
        );
        CheckGroupUtils.bindStrokeColor(
                ContextCompat.getColor(this, R.color.yellow_f5a623),
                ContextCompat.getColor(this, R.color.gray_eeeeee),
                validTimeViews
        );
        for (BltTextView view : validTimeViews)
            view.addOnCheckChangeListener(this::onValidTimeViewChecked);
    }

    /**
     * Scans the key's description for entries whose isValidTime is "1" and keeps the last one's
     * right-hand text, which is expected to hold a start and an end separated by 至. Both halves
     * are split out before either view changes, so text without the separator throws into the
     * catch and leaves both views empty. A bad end, though, leaves the start already set.
     */
    private void restoreValidTime() {
        if (null != passwordItem) {
            try {
                String time = "";
                for (KeyListResp.KeyResp.OperateResp operateResp : passwordItem.getKeyDesc()) {
                    if ("1".equals(operateResp.getIsValidTime())) {
                        time = operateResp.getRight();
                    }
                }
                if (AppUtils.isStringValid(time)) {
                    String[] times = time.split("至");
                    String startTime, endTime;
                    startTime = times[0].trim();
                    endTime = times[1].trim();
                    startTimeView.setTag(dateFormat.parse(startTime));
                    startTimeView.setText(startTime);
                    endTimeView.setTag(dateFormat.parse(endTime));
                    endTimeView.setText(endTime);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * setContentView precedes ButterKnife.bind so the required views exist. restoreValidTime reads
     * passwordItem, which must already be set from the launch Intent.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_door_lock_edit_key);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.gray_f5f5f5)));
        ButterKnife.bind(this);
        initViews();
        restoreValidTime();
    }

    /**
     * Only the three ids wired in the view binding reach this method; any other id falls through
     * with no action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bltTvValidTimeStart:
                showStartTimePicker();
                break;
            case R.id.bltTvValidTimeEnd:
                showEndTimePicker();
                break;
            case R.id.btnSubmit:
                submitValidTime();
                break;
        }
    }

    /**
     * The picker's strings are joined into the shared pattern and parsed, so the text and the tag
     * always agree. An end that is not after the start, or that lies before the current instant,
     * is rejected with a toast and the old end is kept. The check is to the millisecond, so the
     * current minute fails once any of it has passed.
     */
    private void onEndTimePicked(String year, String month, String day, String hour, String minute) {
        try {
            String timeDesc = String.format("%s-%s-%s %s:%s", year, month, day, hour, minute);
            Date endTime = dateFormat.parse(timeDesc);
            Date startTime = (Date) startTimeView.getTag();
            if (null != startTime && startTime.getTime() >= endTime.getTime()) {
                AppUtils.showToastMessage("结束时间必须大于开始时间");
                return;
            }
            if (endTime.getTime() < System.currentTimeMillis()) {
                AppUtils.showToastMessage("结束时间必须大于当前时间");
                return;
            }

            endTimeView.setText(timeDesc);
            endTimeView.setTag(endTime);
            clearValidTimeChecks();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * A start at or after the end is rejected. Now is floored to the minute, so at 10:15:42 the
     * bound is 10:15:00: 10:15 passes and 10:14 fails. Changing the start does not move the end,
     * even when the end came from a preset.
     */
    private void onStartTimePicked(String year, String month, String day, String hour, String minute) {
        try {
            String timeDesc = String.format("%s-%s-%s %s:%s", year, month, day, hour, minute);
            Date startTime = dateFormat.parse(timeDesc);
            Date endTime = (Date) endTimeView.getTag();
            if (null != endTime && endTime.getTime() <= startTime.getTime()) {
                AppUtils.showToastMessage("开始时间必须小于结束时间");
                return;
            }

            // Compared by the minute, so the current minute, the picker's default, is accepted.
            if (startTime.getTime() < System.currentTimeMillis() / 60000 * 60000) {
                AppUtils.showToastMessage("开始时间必须大于当前时间");
                return;
            }

            startTimeView.setText(timeDesc);
            startTimeView.setTag(startTime);
            clearValidTimeChecks();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a check sets a time; with no start chosen, the preset stays checked but the end is
     * untouched. The end becomes the start plus the tag's months, and Calendar clamps the day, so
     * a start on the 31st plus one month lands on the last day of a shorter following month.
     */
    private void onValidTimeViewChecked(BltTextView view, boolean checked) {
        if (!checked) return;

        Date startTime = (Date) startTimeView.getTag();
        if (null != startTime) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startTime);
            // Integer.parseInt throws NumberFormatException when a preset's tag is missing or not
            // a number.
            calendar.add(Calendar.MONTH, Integer.parseInt((String) view.getTag()));
            endTimeView.setText(dateFormat.format(calendar.getTime()));
            endTimeView.setTag(calendar.getTime());
        }
    }

    /**
     * Checks only that both texts are non-empty. The order and future checks were already made
     * when each time was picked, and restored times go through as they are.
     */
    private void submitValidTime() {
        String startTime = startTimeView.getText().toString();
        if (TextUtils.isEmpty(startTime)) {
            AppUtils.showToastMessage("请选择有效期开始时间");
            return;
        }
        String endTime = endTimeView.getText().toString();
        if (TextUtils.isEmpty(endTime)) {
            AppUtils.showToastMessage("请选择有效期结束时间");
            return;
        }

        updateKeyValidity(startTime, endTime);
    }
}
