/*
 * Screen that creates a new door-lock password or edits the validity period, phone and name of an
 * existing one. startCreate and startEdit put extras that arrive in the @Arg fields, and onCreate
 * picks the mode: edit mode locks the type and prefills from passwordItem. The validity views hold
 * the shown string as text and the parsed Date as tag. The period options, the two pickers and the
 * offline-type timer all write into those views. Save validates the inputs and posts to one of two
 * endpoints, setting RESULT_OK on success.
 */
package com.bradevik.landlord.device.doorlock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.elvalio.baseui.toast.ToastUtils;
import com.lzh.compiler.parceler.annotation.Arg;
import com.bradevik.basic.altertdialog.AlterDialogBuilder;
import com.bradevik.basic.altertdialog.AlterDialogFragment;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.CheckGroupUtils;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.singlepicker.picker.DateTimePicker;
import com.bradevik.landlord.R;
import com.bradevik.landlord.device.doorlock.dialog.ChooseCreatePasswordTypeDialog;
import com.bradevik.landlord.entity.resp.CreatePasswordResp;
import com.bradevik.landlord.entity.resp.PasswordListResp;

import app.callback.LoadingObserver;

import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Edit mode is chosen when isCreate is false; the save button branches on that flag too.
 */
public class SmartDoorLockCreateOrEditPasswordActivity extends BltBaseActivity {

    @Arg("device_id")
    public String deviceId;

    @Arg("psw_id")
    public String passwordId;

    @Arg("passwordItem")
    public PasswordListResp.PwdListResp passwordItem;

    @Arg("room_detail")
    public String detailAddress;

    /**
     * Absent extras leave this false, which means edit mode.
     */
    @Arg("is_create")
    public boolean isCreate;


    /**
     * Only value 1 makes the permanent option visible again when the normal type is chosen.
     */
    @Arg("brandId")
    public int brandType;
    /**
     * -1 means no type chosen yet and blocks submitCreate; the dialog handling treats 1 as normal
     * and 2 as offline.
     */
    private int passwordType = -1;
    /**
     * Created lazily by startTimeTicker and used to post timeTicker on the main looper.
     */
    private Handler handler;
    private Runnable timeTicker;

    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public BltToolbar toolbar;
    public TextView addressText;
    public BltTextView btnTenMonth;
    public BltTextView btnOneMonth;
    public BltTextView btnTwoMonth;
    public BltTextView btnThreeMonth;
    public BltTextView permanentCheckBox;
    public BltTextView typeText;
    public EditText phoneInput;
    public EditText nameInput;
    public BltTextView validStartText;
    public BltTextView validEndText;
    /**
     * Period options: a tag of "-1" means permanent, and any other tag is parsed as a number of
     * months added to the start time.
     */
    public BltTextView[] optionViews;
    public View topDivider;
    public View addressDivider;
    public Guideline guideLineStart;
    public Guideline guideLineEnd;
    public TextView typeLabel;
    public View typeDivider;
    public TextView phoneLabel;
    public View phoneDivider;
    public TextView nameLabel;
    public TextView validTimeLabel;
    public View validTimeDivider;
    public TextView validTimeSeparator;
    public Space optionSpace;
    public BltTextView btnOtherPeriod;
    public View optionDivider;

    /**
     * No psw_id or passwordItem extra is put, so passwordId and passwordItem stay null in create
     * mode and the create request sends a null psw_id.
     */
    public static void startCreate(@NonNull Activity activity, String deviceId, String detailAddress, int brandType) {
        Intent intent = new Intent(activity, SmartDoorLockCreateOrEditPasswordActivity.class);
        intent.putExtra("device_id", deviceId);
        intent.putExtra("room_detail", detailAddress);
        intent.putExtra("is_create", true);
        intent.putExtra("brandId", brandType);
        activity.startActivity(intent);
    }

    /**
     * Started for result so the caller gets RESULT_OK after a successful save; passwordId is not
     * passed, so the edit request takes its id from item.
     */
    public static void startEdit(@NonNull Activity activity, int startCode, String deviceId, PasswordListResp.PwdListResp item, String detailAddress, int brandId) {
        Intent intent = new Intent(activity, SmartDoorLockCreateOrEditPasswordActivity.class);
        intent.putExtra("device_id", deviceId);
        intent.putExtra("passwordItem", item);
        intent.putExtra("is_create", false);
        intent.putExtra("room_detail", detailAddress);
        intent.putExtra("brandId", brandId);
        activity.startActivityForResult(intent, startCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // initViews and the mode setup read the view fields, so they must run after setContentView
        // and ButterKnife.bind.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_door_lock_create_or_edit_password);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.gray_f5f5f5)));
        ButterKnife.bind(this);
        initViews();
        if (!isCreate) {
            toolbar.setCustomTitle("编辑密码");
            typeText.setEnabled(false);
            typeText.setAlpha(0.8f);
            // 修改手机号
            if (passwordItem != null && passwordItem.getCanChangeMobile() != 1) {
                phoneInput.setEnabled(false);
                phoneInput.setAlpha(0.8f);
            }
            //修改姓名
            if (passwordItem != null && passwordItem.getCanChangeName() != 1) {
                nameInput.setEnabled(false);
                nameInput.setAlpha(0.8f);

            }
            fillEditData();
        } else {
            toolbar.setCustomTitle("创建密码");
        }
    }

    @Override
    public void onDestroy() {
        stopTimeTicker();
        super.onDestroy();
    }

    /**
     * The permanent check blocks both pickers, because a permanent password has no start or end
     * time.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bltTvPasswordType:
                showPasswordTypeDialog();
                break;
            case R.id.bltTvValidTimeStart:
                if (permanentCheckBox.isChecked()) {
                    ToastUtils.showError("永久密码不支持设置开始和结束时间");
                } else {
                    showStartTimePicker();
                }
                break;
            case R.id.bltTvValidTimeEnd:
                if (permanentCheckBox.isChecked()) {
                    ToastUtils.showError("永久密码不支持设置开始和结束时间");
                } else {
                    showEndTimePicker();
                }
                break;
            case R.id.bltTvSave:
                if (isCreate) {
                    submitCreate();
                } else {
                    submitEdit();
                }
                break;
        }
    }


    /**
     * Options are registered with CheckGroupUtils for exclusive checking and checked/unchecked
     * text and stroke colors, then each gets a listener that derives the end time.
     */
    private void initViews() {
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
        addressText.setText(detailAddress);
        CheckGroupUtils.bindExclusiveChecked(optionViews);
        CheckGroupUtils.bindTextColor(ContextCompat.getColor(this, R.color.yellow_f5a623), ContextCompat.getColor(this, R.color.gray_999999), optionViews);
        CheckGroupUtils.bindStrokeColor(ContextCompat.getColor(this, R.color.yellow_f5a623), ContextCompat.getColor(this, R.color.gray_eeeeee), optionViews);
        for (BltTextView view : optionViews) {
            // Only a newly checked option acts, so unchecking one leaves the shown times as they
            // are.
            view.addOnCheckChangeListener((boxView, isChecked) -> {
                if (!isChecked)
                    return;

                // Clearing both tags marks the period as permanent, and the submit methods then
                // send empty times.
                if ("-1".equals(boxView.getTag())) {
                    validStartText.setText("永久");
                    validStartText.setTag(null);
                    validEndText.setText("永久");
                    validEndText.setTag(null);
                    return;
                }
                // Switching away from permanent wipes the "永久" text so the user must choose a real
                // start time.
                if ("永久".equals(validStartText.getText().toString())) {
                    validStartText.setText(null);
                    validEndText.setText(null);
                }
                // With no start Date yet, the end stays unset. Example: a start on the 31st with
                // tag "1" gives an end on the last day of the next month at the same time, since
                // Calendar.add clamps the day.
                Date startTime = (Date) validStartText.getTag();
                if (startTime != null) {
                    Calendar endCalendar = Calendar.getInstance();
                    endCalendar.setTime(startTime);
                    endCalendar.add(Calendar.MONTH, Integer.parseInt((String) boxView.getTag()));
                    validEndText.setText(dateFormat.format(endCalendar.getTime()));
                    validEndText.setTag(endCalendar.getTime());
                }
            });
        }
    }

    /**
     * Type is shown as normal but passwordType is not set here, so it stays -1 for the edit
     * request.
     */
    private void fillEditData() {
        if (passwordItem != null) {
            typeText.setText("普通密码");
            phoneInput.setText(passwordItem.getPswMobile());
            nameInput.setText(passwordItem.getPswUser());
            try {
                // 有效期格式为 "开始时间 至 结束时间"
                String[] validTimes = passwordItem.getValidTime().split("至");
                String validFrom = validTimes[0].trim();
                String validEnd = validTimes[1].trim();
                validStartText.setTag(dateFormat.parse(validFrom));
                validStartText.setText(validFrom);
                validEndText.setTag(dateFormat.parse(validEnd));
                validEndText.setText(validEnd);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks run in order (type, phone, name, start, end) and stop at the first failure with a
     * toast.
     */
    private void submitCreate() {
        if (this.passwordType < 0) {
            AppUtils.showToastMessage("请选择密码类型");
            return;
        }
        String phone = phoneInput.getText().toString();
        // Only length is checked: any text of 11 or more characters passes.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            AppUtils.showToastMessage("请输入正确的手机号");
            return;
        }

        String name = nameInput.getText().toString();
        if (TextUtils.isEmpty(name)) {
            AppUtils.showToastMessage("请输入姓名");
            return;
        }

        String validFrom = validStartText.getText().toString();
        if (TextUtils.isEmpty(validFrom)) {
            AppUtils.showToastMessage("请选择有效期开始时间");
            return;
        }

        String validEnd = validEndText.getText().toString();
        if (TextUtils.isEmpty(validEnd)) {
            AppUtils.showToastMessage("请选择有效期结束时间");
            return;
        }

        // After the permanent option both texts read "永久", which passes the empty checks, while
        // the null end tag turns the times into empty strings.
        if (validEndText.getTag() == null) {
            // 永久有效，传空
            validFrom = "";
            validEnd = "";
        }

        requestCreatePassword(phone, name, validFrom, validEnd);
    }

    /**
     * Times are checked first; name and phone are checked only when passwordItem allows changing
     * them, and no check runs at all when passwordItem is null.
     */
    private void submitEdit() {
        String validFrom = validStartText.getText().toString();
        if (TextUtils.isEmpty(validFrom)) {
            AppUtils.showToastMessage("请选择有效期开始时间");
            return;
        }

        String validEnd = validEndText.getText().toString();
        if (TextUtils.isEmpty(validEnd)) {
            AppUtils.showToastMessage("请选择有效期结束时间");
            return;
        }
        String phone = phoneInput.getText().toString();
        String name = nameInput.getText().toString();

        if (passwordItem != null && passwordItem.getCanChangeName() == 1 && TextUtils.isEmpty(name)) {
            AppUtils.showToastMessage("姓名不能为空");
            return;
        }
        if (passwordItem != null && passwordItem.getCanChangeMobile() == 1
                && (TextUtils.isEmpty(phone) || phone.length() < 11)) {
            AppUtils.showToastMessage("请输入有效的手机号码");
            return;
        }

        if (validEndText.getTag() == null) {
            // 永久有效，传空
            validFrom = "";
            validEnd = "";
        }

        requestUpdateEffectiveTime(validFrom, validEnd, phone, name);
    }

    /**
     * The dialog opens with the current passwordType preselected. Choices other than 1 and 2 only
     * store the value and dismiss the dialog.
     */
    private void showPasswordTypeDialog() {
        final ChooseCreatePasswordTypeDialog dialog = ChooseCreatePasswordTypeDialog.newInstance(passwordType);
        dialog.setOnClickListener((curDialog, which) -> {
            this.passwordType = which;
            if (passwordType == 2) {
                typeText.setText("离线密码");
                permanentCheckBox.setVisibility(View.GONE);
                // 离线密码无法设置永久密码
                if (permanentCheckBox.isChecked()) {
                    // The listener ignores unchecks, so the "永久" texts are cleared here by hand.
                    permanentCheckBox.setChecked(false);
                    validStartText.setText(null);
                    validEndText.setText(null);
                }
                // 离线密码开始时间替换成当前时间
                startTimeTicker();
            } else if (passwordType == 1) {
                typeText.setText("普通密码");
                // Hiding the permanent option for offline is undone only for brandType 1; other
                // brands keep whatever visibility they had.
                if (brandType == 1) {
                    permanentCheckBox.setVisibility(View.VISIBLE);
                }
                stopTimeTicker();
            }
            dialog.dismiss();
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Safe before any start, since handler and timeTicker are still null then; the start field
     * becomes editable again.
     */
    private void stopTimeTicker() {
        if (handler != null && timeTicker != null) {
            handler.removeCallbacks(timeTicker);
        }
        validStartText.setEnabled(true);
    }

    /**
     * The start field is locked to the current time: it is set at once and once more after one
     * second, and the delayed update is not posted again.
     */
    private void startTimeTicker() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
            timeTicker = this::updateStartTimeToNow;
        }
        validStartText.setEnabled(false);
        timeTicker.run();
        handler.postDelayed(timeTicker, 1000);
    }

    /**
     * The tag keeps seconds and milliseconds while the text shows only minutes.
     */
    private void updateStartTimeToNow() {
        Date date = new Date();
        validStartText.setText(dateFormat.format(date));
        validStartText.setTag(date);
    }

    /**
     * In normal mode passwordType is 1 or 2 here, because submitCreate rejects negative values.
     */
    private void requestCreatePassword(String phone, String name, String validFrom, String validEnd) {
        Map<String, Object> params = new HashMap<>();
        params.put("door_lock_id", deviceId);
        params.put("psw_id", passwordId);
        params.put("psw_type", passwordType);
        params.put("psw_user", name);
        params.put("psw_mobile", phone);
        params.put("psw_start_time", validFrom);
        params.put("psw_end_time", validEnd);

        new BltRequest.RequestStarter(this)
                .post("Lock/addLockPass")
                .setParams(params)
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String data) {
                        setResult(RESULT_OK);
                        // A normal password finishes at once; an offline one keeps the screen open
                        // behind a result dialog whose confirm button finishes it.
                        if (passwordType == 1) {
                            // 创建普通密码成功.
                            AppUtils.showToastMessage("密码已通过短信发送至您填写的手机！");
                            finish();
                        } else {
                            // 创建离线密码成功.
                            CreatePasswordResp resp = GsonUtil.getGson().fromJson(data, CreatePasswordResp.class);
                            showCreateResult(resp);
                        }
                    }
                });
    }

    /**
     * passwordItem must be non-null, because its id is read for psw_id.
     */
    private void requestUpdateEffectiveTime(String validFrom, String validEnd, String phone, String username) {
        Map<String, Object> params = new HashMap<>();
        params.put("door_lock_id", deviceId);
        params.put("psw_id", passwordItem.getPswId());
        params.put("psw_type", passwordType);
        params.put("psw_user", username);
        params.put("psw_mobile", phone);
        params.put("psw_start_time", validFrom);
        params.put("psw_end_time", validEnd);

        new BltRequest.RequestStarter(this)
                .post("Lock/saveLockPassEffectiveTime")
                .setParams(params)
                .build()
                .execute(new LoadingObserver<String>(this) {
                    @Override
                    public void onResultOk(String data) {
                        setResult(RESULT_OK);
                        AppUtils.showToastMessage("修改密码有效期成功！");
                        finish();
                    }
                });
    }

    /**
     * The dialog's only button dismisses it and closes the activity through
     * onCreateSuccessConfirmed.
     */
    private void showCreateResult(CreatePasswordResp resp) {
        new AlterDialogBuilder(this)
                .setTitle("创建离线密码成功")
                .setMessage("密码将会发送至您填写的手机，请今天24点之前到门锁设备激活本密码")
                .setNeutralButton(R.string.confirm, (dialog, which) -> onCreateSuccessConfirmed(dialog, which))
                .show(getSupportFragmentManager());
    }

    private void onCreateSuccessConfirmed(AlterDialogFragment dialog, int which) {
        dialog.dismiss();
        finish();
    }

    /**
     * Selectable dates run from today to the same day 30 years later; month values get +1 because
     * Calendar months start at 0.
     */
    private void showStartTimePicker() {
        Calendar calendar = Calendar.getInstance();
        DateTimePicker picker = new DateTimePicker(this, 0, 3);
        // 开始时间从当前开始
        picker.setDateRangeStart(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        calendar.add(Calendar.YEAR, 30);
        // 开始时间 30 年后截止.
        picker.setDateRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

        // The picker starts at the stored start time only if it is in the future; otherwise it
        // starts at now.
        Calendar defalutCalendar = Calendar.getInstance();
        Date startTime = (Date) validStartText.getTag();
        if (startTime != null && startTime.getTime() > defalutCalendar.getTimeInMillis()) {
            defalutCalendar.setTime(startTime);
        }
        try {
            picker.setSelectedItem(defalutCalendar.get(Calendar.YEAR), defalutCalendar.get(Calendar.MONTH) + 1
                    , defalutCalendar.get(Calendar.DAY_OF_MONTH), defalutCalendar.get(Calendar.HOUR_OF_DAY)
                    , defalutCalendar.get(Calendar.MINUTE));
        } catch (Exception e) {
        }
        picker.setOnDateTimePickListener((DateTimePicker.OnYearMonthDayTimePickListener) (year, month, day, hour, minute) -> onStartTimePicked(year, month, day, hour, minute));
        picker.showPicker();
    }

    /**
     * Same range and default rule as the start picker, applied to the end tag.
     */
    private void showEndTimePicker() {
        Calendar calendar = Calendar.getInstance();
        DateTimePicker picker = new DateTimePicker(this, 0, 3);
        // 结束时间从当前开始
        picker.setDateRangeStart(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        calendar.add(Calendar.YEAR, 30);
        // 结束时间 30 年后截止.
        picker.setDateRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

        Calendar defalutCalendar = Calendar.getInstance();
        Date endTime = (Date) validEndText.getTag();
        if (endTime != null && endTime.getTime() > defalutCalendar.getTimeInMillis()) {
            defalutCalendar.setTime(endTime);
        }
        picker.setSelectedItem(defalutCalendar.get(Calendar.YEAR), defalutCalendar.get(Calendar.MONTH) + 1
                , defalutCalendar.get(Calendar.DAY_OF_MONTH), defalutCalendar.get(Calendar.HOUR_OF_DAY)
                , defalutCalendar.get(Calendar.MINUTE));
        picker.setOnDateTimePickListener((DateTimePicker.OnYearMonthDayTimePickListener) (year, month, day, hour, minute) -> onEndTimePicked(year, month, day, hour, minute));
        picker.showPicker();
    }

    /**
     * Rejects a start at or after the stored end, or before the start of the current minute, and
     * otherwise stores it and unchecks any period option. Example: at 10:15:42 the floor is
     * 10:15:00, so picking 10:15 is accepted.
     */
    private void onStartTimePicked(String year, String month, String day, String hour, String minute) {
        try {
            String dateStr = String.format("%s-%s-%s %s:%s", year, month, day, hour, minute);
            Date date = dateFormat.parse(dateStr);
            Date endTime = (Date) validEndText.getTag();
            if (endTime != null && endTime.getTime() <= date.getTime()) {
                AppUtils.showToastMessage("开始时间必须小于结束时间");
            } else if (date.getTime() < System.currentTimeMillis() / 60000 * 60000) {
                AppUtils.showToastMessage("开始时间必须大于当前时间");
            } else {
                validStartText.setText(dateStr);
                validStartText.setTag(date);
                // A hand-picked time no longer matches a period option, so the option is
                // unchecked.
                clearOptionSelection();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the start check, this compares against the exact current millis. Example: at
     * 10:15:42, picking 10:15 parses to 10:15:00, which is earlier, so it is rejected.
     */
    private void onEndTimePicked(String year, String month, String day, String hour, String minute) {
        try {
            String dateStr = String.format("%s-%s-%s %s:%s", year, month, day, hour, minute);
            Date date = dateFormat.parse(dateStr);
            Date startTime = (Date) validStartText.getTag();
            if (startTime != null && startTime.getTime() >= date.getTime()) {
                AppUtils.showToastMessage("结束时间必须大于开始时间");
            } else if (date.getTime() < System.currentTimeMillis()) {
                AppUtils.showToastMessage("结束时间必须大于当前时间");
            } else {
                validEndText.setText(dateStr);
                validEndText.setTag(date);
                clearOptionSelection();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Unchecking fires the option listeners, but they return early on uncheck, so the shown times
     * remain.
     */
    private void clearOptionSelection() {
        for (BltTextView view : optionViews) {
            if (view.isChecked()) {
                view.setChecked(false);
            }
        }
    }
}
