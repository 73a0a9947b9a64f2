/*
 * Screen where a landlord books a viewing for a tenant by entering name, phone, WeChat and a
 * remark, then picking a house from a server list and a date and hour from generated lists. The
 * choices are sent to the create-appointment endpoint. When the intent carries isEdit as true, the
 * fields are first filled from a detail request whose appointment id comes from the JSON "data"
 * extra. Picker labels are turned into request values through houseIdMap, dateValueMap and
 * hourValueMap, so each map must be filled before its dialog confirms. On success the screen opens
 * the reservation list with the same extras and finishes.
 */
package com.bradevik.landlord.apartmentmanagement.housereservation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.elvalio.baseui.toast.ToastUtils;
import com.google.gson.Gson;
import com.noober.background.BackgroundLibrary;
import com.tencent.cos.xml.utils.StringUtils;
import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.ui.dialog.BottomCheckableListDialogFragment;
import com.bradevik.basic.ui.dialog.BottomDoubleListDialogFragment;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.resp.FavoriteHouseResp;
import com.bradevik.landlord.entity.resp.HouseReservationEditResp;
import com.bradevik.landlord.entity.resp.HouseReservationListResp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.album.AlbumLoadingDialog;
import app.callback.LoadingObserver;
import response.BltResponse;

/**
 * A single onClick dispatches by view id for the four views that initView registers.
 */
public class CreateHouseReservationActivity extends BltBaseActivity implements View.OnClickListener {


    private EditText tenantNameInput;
    private EditText phoneInput;
    private EditText wechatInput;
    private EditText remarkInput;
    private RadioButton wechatCheckBox;
    private ConstraintLayout villageLayout;
    private TextView villageText;
    private TextView submitView;
    /**
     * Read from the "isEdit" intent extra in onCreate; the default of false means create mode with
     * empty fields.
     */
    private boolean isEdit = false;

    private AlbumLoadingDialog dialogHelper;
    private String pendingText = "";
    /**
     * Stays empty until a date and hour are confirmed, and submitReservation refuses to send while
     * it is empty.
     */
    public String orderTime = "";
    public List<String> dateLabels = new ArrayList<>();
    /**
     * Maps each displayed date label to "year-month-day", for example "3月5日(周三)" to "<year>-3-5".
     */
    public Map<String, String> dateValueMap = new HashMap<>();
    public List<String> hourLabels = new ArrayList<>();
    /**
     * Maps each hour label to "H:00", for example "9时" to "9:00".
     */
    public Map<String, String> hourValueMap = new HashMap<>();
    private TextView dateText;
    public String wechatId = "";
    /**
     * House description to id, rebuilt on each house-list fetch; if two houses share a
     * description, the later id overwrites the earlier one.
     */
    private Map<String, String> houseIdMap = new HashMap<>();
    /**
     * Set either by picking a house or from the detail response in edit mode; otherwise it is sent
     * as an empty string.
     */
    private String houseId = "";
    private BltToolbar toolbar;

    /**
     * Posts the change request; a successful result is ignored, and a failure shows the server
     * message as a toast.
     */
    private void changeAppointment(String value, String appointment_id, String change_value, int type) {
        new BltRequest.RequestStarter(this).post("Selfapartmentappointment/changeAppointment").param("type", value).param("appointment_id", appointment_id).param("change_value", change_value).build().execute(new BaseResultObserver<String>() {
            @Override
            public void onResultOk(String o) {

            }

            @Override
            public void onResultNotOk(BltResponse<String> r) {
                ToastUtils.showText(r.getMsg());
            }
        });
    }

    /**
     * Must run after setContentView and before initData, because loadDetail writes into the views
     * found here.
     */
    private void initView() {
        toolbar = findViewById(R.id.tb_toolbar);
        tenantNameInput = findViewById(R.id.etTenantName);
        phoneInput = findViewById(R.id.etPhoneNum);
        remarkInput = findViewById(R.id.etRemarkInfor);
        wechatInput = findViewById(R.id.etWeChatNum);
        wechatCheckBox = findViewById(R.id.rbCheckWx);
        // Starts unchecked, so the WeChat value comes from its own field until the user checks the
        // box.
        wechatCheckBox.setChecked(false);
        villageLayout = findViewById(R.id.clVillage);
        villageText = findViewById(R.id.tvVillage);
        submitView = findViewById(R.id.tv_submit);
        dateText = findViewById(R.id.tvDate);

        wechatCheckBox.setOnClickListener(this);
        villageLayout.setOnClickListener(this);
        submitView.setOnClickListener(this);
        dateText.setOnClickListener(this);
    }

    /**
     * Preselects the entry whose text matches the current label, so reopening the list shows the
     * earlier choice.
     */
    private void showCheckableList(final TextView textView, final String[] villages) {
        String text = textView.getText().toString();
        BottomCheckableListDialogFragment list = new BottomCheckableListDialogFragment();
        list.setItems(Arrays.asList(villages));
        list.selectItem(text);
        list.show(getSupportFragmentManager());
        list.setOnItemClickListener((dialogFragment, item, position) -> onVillageSelected(textView, dialogFragment, item, position));
    }

    /**
     * The memo comes from the caller's list item, not from the response. houseId is taken from the
     * response, so resubmitting without picking a house again keeps the same house.
     */
    private void loadDetail(String appointment_id, String memo) {
        new BltRequest.RequestStarter(this).post("Selfapartmentappointment/getDetail").param("appointment_id", appointment_id).build().execute(new BaseResultObserver<HouseReservationEditResp>() {
            @Override
            public void onResultOk(HouseReservationEditResp resp) {
                houseId = resp.getFavorite_virtual_house_id();
                phoneInput.setText(resp.getRenter_mobile());
                wechatInput.setText(resp.getWechat_id());
                // The box is checked when the stored WeChat id equals the mobile number, matching
                // how submitReservation copies the phone into wechatId.
                if (resp.getRenter_mobile().equals(resp.getWechat_id())) {
                    wechatCheckBox.setChecked(true);
                } else {
                    wechatCheckBox.setChecked(false);
                }
                tenantNameInput.setText(resp.getRenter_name());
                remarkInput.setText(memo);
                villageText.setText(resp.getFavorite_house_desc());

            }

            @Override
            public void onResultNotOk(BltResponse<HouseReservationEditResp> r) {
                ToastUtils.showText(r.getMsg());
            }
        });
    }

    /**
     * Fetches the list each time the house row is tapped; a null or empty list returns without
     * opening a dialog.
     */
    private void loadFavoriteHouses() {
        new BltRequest.RequestStarter(this).post("Selfapartmentappointment/getCanChooseFavoriteHouseList").build().execute(new LoadingObserver<FavoriteHouseResp>(this) {
            @Override
            public void onResultOk(FavoriteHouseResp resp) {
                CreateHouseReservationActivity.this.dismissLoadingDialog();
                if (resp == null || resp.getList().isEmpty()) {
                    return;
                }

                String[] data = new String[resp.getList().size()];
                // Cleared so that ids from a previous fetch cannot match a description that is no
                // longer offered.
                houseIdMap.clear();
                for (int i = 0; i < resp.getList().size(); i++) {
                    houseIdMap.put(resp.getList().get(i).getFavorite_house_desc(), resp.getList().get(i).getFavorite_virtual_house_id());
                    data[i] = resp.getList().get(i).getFavorite_house_desc();
                }

                showCheckableList(villageText, data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                CreateHouseReservationActivity.this.dismissLoadingDialog();

            }

            @Override
            public void onResultNotOk(BltResponse<FavoriteHouseResp> r) {
                super.onResultNotOk(r);
                CreateHouseReservationActivity.this.dismissLoadingDialog();
            }
        });
    }

    /**
     * houseId is looked up by the chosen description, so it depends on houseIdMap having been
     * filled by the same fetch.
     */
    private void onVillageSelected(TextView textView, BottomCheckableListDialogFragment dialog, String item, int position) {
        textView.setText(item);
        houseId = houseIdMap.get(item);
        dialog.dismiss();
    }

    /**
     * The first argument is the picker itself, which owns the item lists. Choosing "3月5日(周三)" and
     * "9时" shows that text and sets orderTime to "<year>-3-5 9:00".
     */
    private void onDateSelected(BottomDoubleListDialogFragment dialog, BottomDoubleListDialogFragment d, int pos1, int pos2) {
        String leftData = dialog.getLeftItems().get(pos1);
        String rightData = dialog.getRightItems().get(pos2);
        dateText.setText(leftData + " " + rightData);
        Log.i("tagtag", "leftData " + leftData + " //rightData " + rightData);
        Log.i("tagtag", "时间日期：" + dateValueMap.get(leftData));
        orderTime = dateValueMap.get(leftData) + " " + hourValueMap.get(rightData);
        Log.i("tagtag", "order_time：" + orderTime);
        dialog.dismiss();
    }

    /**
     * Checks run in order: name present, phone present, phone length, then order time. The first
     * failure shows a toast and stops. The remark and house are not checked.
     */
    private void submitReservation() {
        if (StringUtils.isEmpty(tenantNameInput.getText().toString())) {
            ToastUtils.showText("请填写租客姓名");
            return;
        }

        if (StringUtils.isEmpty(phoneInput.getText().toString())) {
            ToastUtils.showText("请填写输入电话号码");
            return;
        }
        // A 10-character number is rejected; 11 or more characters pass.
        if (phoneInput.getText().toString().length() < 11) {
            ToastUtils.showText("请输入正确电话号码");
            return;
        }


        // wechatId is copied from the phone only when the box is checked. Otherwise it is read
        // from the WeChat field.
        if (wechatCheckBox.isChecked()) {
            // The phone is read again at submit, so edits made after checking the box still reach
            // wechat_id.
            wechatId = phoneInput.getText().toString();
        } else {
            wechatId = wechatInput.getText().toString();
        }


        if (StringUtils.isEmpty(orderTime)) {
            ToastUtils.showText("请选择预约时间");
            return;
        }


        // Each of the three callbacks below dismisses this dialog, so it closes on success, error
        // or a not-ok result.
        showLoadingDialog();
        new BltRequest.RequestStarter(this).post("Selfapartmentappointment/createAppointment").param("renter_mobile", phoneInput.getText().toString()).param("renter_name", tenantNameInput.getText().toString()).param("wechat_id", wechatId).param("favorite_virtual_house_id", houseId).param("memo", remarkInput.getText().toString()).param("order_time", orderTime).build().execute(new LoadingObserver<String>(this) {
            @Override
            public void onResultOk(String o) {
                CreateHouseReservationActivity.this.dismissLoadingDialog();
                Intent intent = new Intent(CreateHouseReservationActivity.this, HouseReservationListActivity.class);
                // Forwards this screen's own extras to the list screen, and finish removes the
                // filled form from the back stack.
                intent.putExtras(getIntent());
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                CreateHouseReservationActivity.this.dismissLoadingDialog();

            }

            @Override
            public void onResultNotOk(BltResponse<String> r) {
                super.onResultNotOk(r);
                CreateHouseReservationActivity.this.dismissLoadingDialog();
            }
        });

    }

    /**
     * Both lists are rebuilt on every open, which also refreshes the label maps, so labels and
     * stored values stay in step.
     */
    private void showDatePicker() {
        BottomDoubleListDialogFragment list = new BottomDoubleListDialogFragment();
        list.setLeftItems(buildDateOptions());
        list.setRightItems(buildHourOptions());
        list.setOnConfirmListener((dialog, pos1, pos2) -> onDateSelected(list, dialog, pos1, pos2));
        list.show(getSupportFragmentManager());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView, so it is in place when the layout is
        // inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_house_reservation);
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
        ButterKnife.bind(this);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        initView();
        if (isEdit) {
            initData();
        }
    }

    /**
     * Retitles the button and toolbar for editing, parses the "data" extra into a list item, and
     * requests that appointment's detail.
     */
    public void initData() {

        submitView.setText("提交编辑");
        toolbar.setCustomTitle("重新预约");
        String data = getIntent().getStringExtra("data");
        HouseReservationListResp.HouseReservationItem item = new Gson().fromJson(data,
                HouseReservationListResp.HouseReservationItem.class);
        loadDetail(item.getAppointment_id(), item.getMemo());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rbCheckWx:
                // Copies the phone only when the box ends up checked; unchecking leaves the WeChat
                // text as it is.
                if (wechatCheckBox.isChecked()) {
                    wechatInput.setText(phoneInput.getText().toString());
                }
                break;
            case R.id.clVillage:
                loadFavoriteHouses();
                break;
            case R.id.tv_submit:
                submitReservation();
                break;
            case R.id.tvDate:
                showDatePicker();
                break;


        }
    }

    /**
     * Produces 22 labels, "1时" through "22时". The map is not cleared, but each rebuild writes the
     * same keys, so the entries are only overwritten.
     */
    public List<String> buildHourOptions() {
        hourLabels.clear();

        for (int i = 1; i < 23; i++) {

            hourLabels.add(i + "时");

            hourValueMap.put(i + "时", i + ":" + "00");
        }
        return hourLabels;
    }

    /**
     * Produces 30 consecutive days starting with today. Each label pairs month, day and weekday.
     */
    public List<String> buildDateOptions() {
        dateLabels.clear();
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < 30; i++) {

            // Note: month starts from 0, so we need to add 1 to get the current month (January-December).
            int year = now.get(Calendar.YEAR);
            int day = now.get(Calendar.DAY_OF_MONTH);
            int month = now.get(Calendar.MONTH) + 1;
            int weekDay = now.get(Calendar.DAY_OF_WEEK);

            Log.i("tagtag", "Day " + day + " of month " + month + " is on a " + getWeekdayName(weekDay));

            // The date advances only after the fields are read, which is why the first entry is
            // today rather than tomorrow.
            now.add(Calendar.DATE, 1);
            // The numbers are not zero-padded: month 3, day 5 becomes the value "<year>-3-5". The
            // label also carries the weekday, for example "3月5日(周三)".
            dateValueMap.put(month + "月" + day + "日" + "(" + getWeekdayName(weekDay) + ")", year + "-" + month + "-" + day);
            dateLabels.add(month + "月" + day + "日" + "(" + getWeekdayName(weekDay) + ")");
        }

        return dateLabels;
    }

    /**
     * Turns a Calendar day-of-week constant into its short Chinese label; any other value returns
     * an empty string.
     */
    public String getWeekdayName(int dayOfWeek) {
        switch (dayOfWeek) {
            case Calendar.MONDAY:
                return "周一";
            case Calendar.TUESDAY:
                return "周二";
            case Calendar.WEDNESDAY:
                return "周三";
            case Calendar.THURSDAY:
                return "周四";
            case Calendar.FRIDAY:
                return "周五";
            case Calendar.SATURDAY:
                return "周六";
            case Calendar.SUNDAY:
                return "周日";
            default:
                return "";
        }
    }
}
