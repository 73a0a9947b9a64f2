/*
 * Lets the user edit an existing house listing and send it back to the "Housepublish/doSave"
 * endpoint. onCreate wires the exclusive check groups and the toolbar save item, then
 * bindHouseDetail copies the passed HouseDetailEntity into the form and switches the layout
 * between whole-rent and room-rent modes. Room counts, floor, room type/direction, start date and
 * key location are picked through bottom dialogs, a date dialog and KeyLocationActivity. Their
 * results land in the text views and in the shared fields isWholeRent, the three count strings and
 * the key id and password. On save, validateAndSave checks the inputs of the active mode and
 * buildSaveParams reads the form back into request parameters; a successful response posts a
 * HouseAddedEvent and closes the screen.
 */
package com.bradevik.house.ui.edit;

import app.callback.LoadingObserver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzh.compiler.parceler.annotation.Arg;
import com.noober.background.BackgroundLibrary;
import com.bradevik.basic.entity.BottomThreeListDialogVO;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.ui.dialog.BottomDoubleListDialogFragment;
import com.bradevik.basic.ui.dialog.BottomThreeListDialogFragment;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.CheckGroupUtils;
import com.bradevik.basic.utils.DateFormatHelper;
import com.bradevik.basic.utils.GsonUtil;
import com.bradevik.basic.utils.RichTextHelper;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.componentservice.dialog.DateRenterHouseDialogFragment;
import com.bradevik.componentservice.entity.HouseDetailEntity;
import com.bradevik.componentservice.entity.HouseKeyEntity;
import com.bradevik.componentservice.entity.Subdistrict;
import com.bradevik.house.R;
import com.bradevik.house.entity.AddHouseRoomReq;
import com.bradevik.house.ui.key.KeyLocationActivity;

import androidx.annotation.NonNull;

import event.HouseAddedEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

/**
 * Registered as a router destination; startActivity below also opens it with an explicit Intent.
 */
@Route(path = "/houseModule/editHouse")
public class EditHouseActivity extends BltBaseActivity {
    
    private static final String HOUSE_DETAIL_KEY = "house_detail";
    /**
     * Request code that onActivityResult matches so it only accepts results from
     * KeyLocationActivity.
     */
    private static final int REQUEST_KEY_LOCATION = 1;
    /**
     * Inclusive upper bound for the "室" and "卫" picker columns, so each of them ends at 25.
     */
    private static final int MAX_BEDROOM_COUNT = 25;
    private static final int MAX_LIVING_ROOM_COUNT = 25;
    /**
     * Inclusive upper bound used by buildBathroomOptions, which builds the "厅" column.
     */
    private static final int MAX_BATHROOM_COUNT = 25;
    /**
     * Filled from the launching Intent extra; buildSaveParams dereferences it without a null
     * check, so saving needs it to be present.
     */
    @Arg(HOUSE_DETAIL_KEY)
    public HouseDetailEntity houseDetailEntity;
    public BltToolbar toolbar;
    public RelativeLayout infoLayout;
    public BltTextView addressText;
    public BltTextView roomDetailText;
    public BltTextView wholeRentTag;
    public BltTextView roomRentTag;
    public BltTextView wholeRentRadio;
    public BltTextView roomRentRadio;
    public BltTextView roomCountText;
    public BltTextView elevatorRadio;
    public BltTextView stairsRadio;
    public BltTextView floorText;
    public BltTextView connectPeopleText;
    public View roomSection;
    public EditText wholeAreaInput;
    public EditText wholeRentInput;
    public View priceSection;
    public BltTextView wholeOccupiedRadio;
    public BltTextView wholeVacantRadio;
    public View roomRentSection;
    public TextView roomNameText;
    public EditText roomNameInput;
    public EditText roomAreaInput;
    public EditText roomRentInput;
    public BltTextView roomTypeDirectionText;
    public BltTextView roomOccupiedRadio;
    public BltTextView roomVacantRadio;
    public LinearLayout roomLayout;
    public LinearLayout roomRentLayout;
    public LinearLayout areaLayout;
    /**
     * Its visibility is the one switch for the key fields: validateAndSave requires a key and a
     * start time only while it is VISIBLE, and buildSaveParams sends the key fields only then.
     */
    public View keySection;
    public RelativeLayout houseKeyLayout;
    public TextView startLookTimeText;
    public TextView keyLocationText;
    public View lookTimeDivider;
    public View keyLocationDivider;
    public View bottomDivider;
    public View dividerView;
    public View wholeHideViewA;
    public View wholeHideViewB;
    public RelativeLayout tipLayout;
    /**
     * True when the hire way is not "2"; it chooses which inputs are validated and sent, and
     * whether the bedroom column starts at 1 or 2.
     */
    private boolean isWholeRent;
    /**
     * These hold bare numbers without their unit character, e.g. "3"; they are seeded from the
     * entity, replaced by storeCounts and sent as bedroom/livingroom/bathroom.
     */
    private String bedroomCount;
    private String livingroomCount;
    private String bathroomCount;
    /**
     * Key code in the same number space as house_key_list codes, which is the KeyLocationActivity
     * position plus 2; null until a key is bound or picked.
     */
    private String houseKeyId;
    /**
     * Remarks of the chosen key, sent as house_key_password and appended to the key label.
     */
    private String houseKeyPassword;
    
    @NonNull
    private String formatFloor() {
        // Expects text such as "第3层，共6层", split at the full-width comma; dropping the first and
        // last character of each part gives "3/6".
        String[] floors = this.floorText.getText().toString().split("，");
        // Text without two comma-separated parts, empty text included, throws inside the try, and
        // the floor is sent as an empty string.
        try {
            return String.format("%s/%s",
                    floors[0].substring(1, floors[0].length() - 1),
                    floors[1].substring(1, floors[1].length() - 1));
        } catch (Exception ex) {
            return "";
        }
    }
    
    private List<String> roomDirectionList() {
        String[] items = this.getResources().getStringArray(R.array.room_direction_);
        return Arrays.asList(items);
    }
    
    /**
     * Reads the last character of the type/direction text, so "主卧-朝南" gives "2"; null or an
     * unrecognised ending falls back to "1".
     */
    private String toDirectionCode(String value) {
        if (value == null) {
            return "1";
        }
        if (value.endsWith("东")) {
            return "1";
        }
        if (value.endsWith("南")) {
            return "2";
        }
        if (value.endsWith("西")) {
            return "3";
        }
        if (value.endsWith("北")) {
            return "4";
        }
        return "1";
    }
    
    /**
     * Turns a key code back into display text. Codes 3 to 13 map to house_key_location entries 1
     * to 11 (code 5 gives array[3]). The pass with i == 2 does not compare the value: whenever the
     * entity's first key has code 2, it returns "密码锁" plus that key's remarks. Empty input or any
     * other code gives an empty string.
     */
    private String keyLocationLabel(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        String[] array = getResources().getStringArray(R.array.house_key_location);
        for (int i = 2; i < 14; i++) {
            if (i == 2) {
                if (this.houseDetailEntity != null && this.houseDetailEntity.getHouse_key_list().isEmpty() == false) {
                    if (this.houseDetailEntity.getHouse_key_list().get(0).getHouseKey() == 2) {
                        return "密码锁" + this.houseDetailEntity.getHouse_key_list().get(0).getRemarks();
                    }
                }
            } else if (value.equals(String.valueOf(i))) {
                return array[i - 2];
            }
        }
        return "";
    }
    
    @NonNull
    private String getBedroomType(HouseDetailEntity houseDetailEntity) {
        // Anything without "主卧", a missing direction included, counts as "次卧".
        return Objects.toString(houseDetailEntity.getDirection(), "").contains("主卧") ? "主卧" : "次卧";
    }
    
    /**
     * Reads the start of the type/direction text: "主卧" gives 1, "次卧" gives 2, and null or anything
     * else gives 1.
     */
    private int toRoomTypeCode(String value) {
        if (value == null) {
            return 1;
        }
        if (value.startsWith("主卧")) {
            return 1;
        }
        if (value.startsWith("次卧")) {
            return 2;
        }
        return 1;
    }
    
    /**
     * Left column of the type/direction picker; onRoomTypeConfirmed indexes it with the position
     * the dialog returns.
     */
    private List<String> getRoomTypes() {
        return Arrays.asList(getResources().getStringArray(R.array.room_type));
    }
    
    
    /**
     * Sends the parameters built from the current form; only the success callback is handled here,
     * which broadcasts the house id, shows a toast and finishes the screen.
     */
    private void submitSave() {
        new BltRequest.RequestStarter(this)
                .post("Housepublish/doSave")
                .putParams(buildSaveParams())
                .build()
                .execute(new LoadingObserver<String>(EditHouseActivity.this) {
                    @Override
                    public void onResultOk(String data) {
                        HouseAddedEvent event = new HouseAddedEvent();
                        event.setHouseId((houseDetailEntity != null) ? houseDetailEntity.getHouse_id() : null);
                        EventBus.getDefault().post(event);
                        AppUtils.showToastMessage("编辑房源成功！");
                        EditHouseActivity.this.finish();
                    }
                });
    }
    
    /**
     * Hire way "2" means room rent; null or any other value counts as whole rent.
     */
    private boolean isRoomRent(HouseDetailEntity item) {
        return "2".equals(item.getHire_way());
    }
    
    /**
     * Reacts only on the side of the pair that becomes checked, recomputing key-section
     * visibility.
     */
    private void onRoomStatusChanged(BltTextView btv, boolean checked) {
        if (checked) {
            updateKeySectionVisibility();
        }
    }
    
    private void onWholeStatusChanged(BltTextView btv, boolean checked) {
        if (checked) {
            updateKeySectionVisibility();
        }
    }
    
    /**
     * The dialog returns labelled values such as "3室"; the text view shows them joined, while
     * storeCounts keeps only the numbers for the request.
     */
    private void onThreeListConfirmed(BottomThreeListDialogFragment dialog, String bedrooms, String living, String bathroom) {
        roomCountText.setText(String.format("%s%s%s", bedrooms, living, bathroom));
        storeCounts(bedrooms, living, bathroom);
        updateKeySectionVisibility();
        dialog.dismiss();
    }
    
    /**
     * Both floor lists start at 1, so positions compare directly: "第5层" (position 4) with "共3层"
     * (position 2) is rejected with a toast and the dialog stays open; equal positions are
     * accepted.
     */
    private void onFloorConfirmed(BottomDoubleListDialogFragment dialog, BottomDoubleListDialogFragment callbackDialog, int updatePosition, int bottomPosition) {
        if (bottomPosition < updatePosition) {
            AppUtils.showToastMessage("您的选择有误，请核对后再确认哦~");
            return;
        }
        String updateText = dialog.getLeftItems().get(updatePosition);
        String bottomText = dialog.getRightItems().get(bottomPosition);
        // Joined with the full-width comma that formatFloor and onClick split on.
        floorText.setText(String.format("%s，%s", updateText, bottomText));
        dialog.dismiss();
    }
    
    private void onRoomTypeConfirmed(BottomDoubleListDialogFragment dialog, int updatePosition, int bottomPosition) {
        // Builds the "type-direction" shape, like the "主卧-朝东" that bindHouseDetail builds, which
        // toRoomTypeCode, toDirectionCode, the length check in validateAndSave and onClick's
        // substrings rely on.
        roomTypeDirectionText.setText(String.format("%s-%s", getRoomTypes().get(updatePosition), roomDirectionList().get(bottomPosition)));
        dialog.dismiss();
    }
    
    /**
     * Any toolbar menu item triggers the save path; the position is ignored.
     */
    private void onMenuClick(View itemView, int position) {
        validateAndSave();
    }
    
    /**
     * A null date clears the field and leaves the dialog open; a real date is formatted and the
     * dialog dismissed.
     */
    private void onStartDateSelected(DateRenterHouseDialogFragment dialog, Date date) {
        if (date == null) {
            startLookTimeText.setText(null);
            return;
        }
        startLookTimeText.setText(DateFormatHelper.getInstance().formatDate(date));
        dialog.dismiss();
    }
    
    /**
     * Drops the last character of each value, e.g. "12室" becomes "12". Null, empty or
     * one-character values leave the stored count unchanged.
     */
    private void storeCounts(String bedrooms, String living, String bathroom) {
        if (!TextUtils.isEmpty(bedrooms) && bedrooms.length() > 1) {
            bedroomCount = bedrooms.substring(0, bedrooms.length() - 1);
        }
        if (!TextUtils.isEmpty(living) && living.length() > 1) {
            livingroomCount = living.substring(0, living.length() - 1);
        }
        if (!TextUtils.isEmpty(bathroom) && bathroom.length() > 1) {
            bathroomCount = bathroom.substring(0, bathroom.length() - 1);
        }
    }
    
    private String parseKeyLocation(Intent data) {
        String value = data.getStringExtra("key_location_value");
        // picker positions are shifted by 2 against the house key codes
        try {
            // Picker position "0" becomes code "2" and "3" becomes "5"; a null or non-numeric
            // value fails parsing, its stack trace is printed and it is returned unchanged.
            int offset = Integer.parseInt(value) + 2;
            value = String.valueOf(offset);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }
    
    /**
     * The key section shows only when the active mode's vacant button is checked; an occupied
     * status hides it.
     */
    private void updateKeySectionVisibility() {
        if (isWholeRent && wholeVacantRadio.isChecked()) {
            keySection.setVisibility(View.VISIBLE);
        } else if (!isWholeRent && roomVacantRadio.isChecked()) {
            keySection.setVisibility(View.VISIBLE);
        } else {
            keySection.setVisibility(View.GONE);
        }
    }
    
    /**
     * Offers dates from today at midnight up to thirty years ahead minus one day, with now
     * preselected and marked.
     */
    private void showStartDatePicker() {
        Date now = new Date();
        // Relies on formatDate producing year, month and day separated by "-"; the three parts
        // rebuild today at 00:00 so the range starts at the beginning of the day.
        String[] nowArr = DateFormatHelper.getInstance().formatDate(now).split("-");
        DateTime today = new DateTime(Integer.parseInt(nowArr[0]), Integer.parseInt(nowArr[1]), Integer.parseInt(nowArr[2]), 0, 0, 0, 0);
        DateRenterHouseDialogFragment dialog = new DateRenterHouseDialogFragment();
        dialog.setScheme(now, 0xFF699DF1, "可带看");
        dialog.setInitialDate(now);
        DateTime endTime = today.plusYears(30).minusDays(1);
        dialog.setRange(new Date(today.getMillis()), new Date(endTime.getMillis()));
        dialog.show(getSupportFragmentManager());
        dialog.setOnConfirmListener(this::onStartDateSelected);
    }
    
    /**
     * Checks only the inputs of the active mode and stops at the first empty one with a toast; key
     * location and start time are required only while the key section is shown.
     */
    private void validateAndSave() {
        if (isWholeRent) {
            if (TextUtils.isEmpty(wholeAreaInput.getText().toString())) {
                AppUtils.showToastMessage("请输入整套面积");
                return;
            }
            if (TextUtils.isEmpty(wholeRentInput.getText().toString())) {
                AppUtils.showToastMessage("请输入租金");
                return;
            }
            
        } else {
            if (TextUtils.isEmpty(roomNameInput.getText().toString())) {
                AppUtils.showToastMessage("请输入房间名称");
                return;
            }
            if (TextUtils.isEmpty(roomAreaInput.getText().toString())) {
                AppUtils.showToastMessage("请输入房间面积");
                return;
            }
            if (TextUtils.isEmpty(roomRentInput.getText().toString())) {
                AppUtils.showToastMessage("请输入租金");
                return;
            }
            // A complete value like "主卧-朝东" has 5 characters; anything shorter, an empty field
            // included, means type or direction was not chosen.
            if (roomTypeDirectionText.getText().toString().length() < 5) {
                AppUtils.showToastMessage("请选择卧型/朝向");
                return;
            }
        }
        if (keySection.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(houseKeyId)) {
                AppUtils.showToastMessage("请选择钥匙位置");
                return;
            }
            if (TextUtils.isEmpty(startLookTimeText.getText().toString())) {
                AppUtils.showToastMessage("请选择可开始带看时间");
                return;
            }
        }
        submitSave();
    }
    
    /**
     * Copies the entity into the form; a null entity leaves every field at its layout default.
     * house_status 0 means vacant and anything else occupied, and isContract 1 dims and disables
     * the status buttons of the active mode.
     */
    private void bindHouseDetail(HouseDetailEntity item) {
        if (item == null) {
            return;
        }
        isWholeRent = !isRoomRent(item);
        // Counts are stored bare here, while roomCountText adds the 室/厅/卫 units for display.
        bedroomCount = item.getBedroom();
        livingroomCount = item.getLivingroom();
        bathroomCount = item.getBathroom();
        String addressContent = String.format("%s\n%s", item.getSubdistrict_name(), item.getSubdistrict_address());
        RichTextHelper.from(this, addressContent).match(item.getSubdistrict_address()).textSize(12).into(addressText);
        roomDetailText.setText(item.getRoom_detail());
        if (isRoomRent(item)) {
            roomRentRadio.setChecked(true);
        } else {
            wholeRentRadio.setChecked(true);
        }
        if (item.getHouse_status() == 0) {
            roomVacantRadio.setChecked(true);
        } else {
            roomOccupiedRadio.setChecked(true);
        }
        roomCountText.setText(String.format("%s室%s厅%s卫", item.getBedroom(), item.getLivingroom(), item.getBathroom()));
        if (item.getHouse_floor() != null && item.getHouse_floor().contains("电梯")) {
            elevatorRadio.setChecked(true);
        } else {
            stairsRadio.setChecked(true);
        }
        // A floor such as "电梯3/6层" loses "电梯", "楼梯" and "层" and splits on "/" into "3" and "6",
        // shown as "第3层，共6层"; any other number of parts leaves the floor text unset.
        String[] floorParts = Objects.toString(item.getHouse_floor(), "").replace("电梯", "").replace("楼梯", "").replace("层", "").split("/");
        if (floorParts.length == 2) {
            floorText.setText(String.format("第%s层，共%s层", floorParts[0], floorParts[1]));
        }
        connectPeopleText.setText(item.getHouseConnectPeople());
        roomNameText.setText(String.format("房间-%s", item.getRoom_name()));
        roomNameInput.setText(item.getRoomNameAlias());
        roomAreaInput.setText(String.valueOf(item.getRent_area()));
        roomRentInput.setText(item.getMonth_rent());
        // Room-rent mode hides the whole-house sections and disables the room count picker, also
        // removing its drawables.
        if (isRoomRent(item)) {
            roomRentSection.setVisibility(View.VISIBLE);
            roomLayout.setVisibility(View.GONE);
            roomSection.setVisibility(View.GONE);
            wholeHideViewB.setVisibility(View.GONE);
            wholeHideViewA.setVisibility(View.GONE);
            houseKeyLayout.setVisibility(View.GONE);
            priceSection.setVisibility(View.GONE);
            roomCountText.setAlpha(0.5f);
            roomCountText.setEnabled(false);
            roomCountText.setCompoundDrawables(null, null, null, null);
            // With no recognisable direction the text becomes "主卧-" or "次卧-", which fails the
            // 5-character check in validateAndSave until the user picks again.
            String bedroomType = getBedroomType(item);
            String direction = getDirectionLabel(item);
            roomTypeDirectionText.setText(String.format("%s-%s", bedroomType, direction));
            if (item.getIsContract() == 1) {
                roomOccupiedRadio.setAlpha(0.5f);
                roomVacantRadio.setAlpha(0.5f);
                roomOccupiedRadio.setEnabled(false);
                roomVacantRadio.setEnabled(false);
            }
        } else {
            roomRentSection.setVisibility(View.GONE);
            roomLayout.setVisibility(View.VISIBLE);
            roomSection.setVisibility(View.VISIBLE);
            roomRentLayout.setVisibility(View.VISIBLE);
            houseKeyLayout.setVisibility(View.VISIBLE);
            priceSection.setVisibility(View.VISIBLE);
            wholeAreaInput.setText(String.valueOf(item.getRent_area()));
            if (item.getHouse_status() == 0) {
                wholeVacantRadio.setChecked(true);
            } else {
                wholeOccupiedRadio.setChecked(true);
            }
            wholeRentInput.setText(item.getMonth_rent());
            if (item.getIsContract() == 1) {
                wholeOccupiedRadio.setAlpha(0.5f);
                wholeVacantRadio.setAlpha(0.5f);
                wholeOccupiedRadio.setEnabled(false);
                wholeVacantRadio.setEnabled(false);
            }
        }
        startLookTimeText.setText(item.getTripTimeSetting());
        List<HouseKeyEntity> keyList = item.getHouse_key_list();
        if (keyList != null && keyList.isEmpty() == false) {
            keyLocationText.setText(keyLocationLabel(String.valueOf(keyList.get(0).getHouseKey())));
        }
        // A null or empty key list throws here and is ignored, leaving houseKeyId and
        // houseKeyPassword as they were.
        try {
            houseKeyId = String.valueOf(item.getHouse_key_list().get(0).getHouseKey());
            houseKeyPassword = item.getHouse_key_list().get(0).getRemarks();
        } catch (Exception ignored) {}
    }
    
    /**
     * Both hire-way buttons are disabled in onCreate, so this group only displays the mode
     * bindHouseDetail checks.
     */
    private void setupHireWayGroup() {
        BltTextView[] items = new BltTextView[]{wholeRentRadio, roomRentRadio};
        CheckGroupUtils.bindExclusiveChecked(items);
        CheckGroupUtils.bindSolidColor(ContextCompat.getColor(this, R.color.color_5fc2ac), 0xFFFFFFFF, items);
        CheckGroupUtils.bindStrokeColor(ContextCompat.getColor(this, R.color.color_5fc2ac), ContextCompat.getColor(this, R.color.color_cccccc), items);
    }
    
    private void setupRoomStatusGroup() {
        BltTextView[] items = new BltTextView[]{roomOccupiedRadio, roomVacantRadio};
        CheckGroupUtils.bindExclusiveChecked(items);
        CheckGroupUtils.bindSolidColor(ContextCompat.getColor(this, R.color.color_5fc2ac), 0xFFFFFFFF, items);
        CheckGroupUtils.bindStrokeColor(ContextCompat.getColor(this, R.color.color_5fc2ac), ContextCompat.getColor(this, R.color.color_cccccc), items);
        for (BltTextView item : items) {
            item.addOnCheckChangeListener(this::onRoomStatusChanged);
        }
    }
    
    private void setupWholeStatusGroup() {
        BltTextView[] items = new BltTextView[]{wholeOccupiedRadio, wholeVacantRadio};
        CheckGroupUtils.bindExclusiveChecked(items);
        CheckGroupUtils.bindSolidColor(ContextCompat.getColor(this, R.color.color_5fc2ac), 0xFFFFFFFF, items);
        CheckGroupUtils.bindStrokeColor(ContextCompat.getColor(this, R.color.color_5fc2ac), ContextCompat.getColor(this, R.color.color_cccccc), items);
        for (BltTextView item : items) {
            item.addOnCheckChangeListener(this::onWholeStatusChanged);
        }
    }
    
    private void setupElevatorGroup() {
        BltTextView[] items = new BltTextView[]{elevatorRadio, stairsRadio};
        CheckGroupUtils.bindExclusiveChecked(items);
        CheckGroupUtils.bindSolidColor(ContextCompat.getColor(this, R.color.color_5fc2ac), 0xFFFFFFFF, items);
        CheckGroupUtils.bindStrokeColor(ContextCompat.getColor(this, R.color.color_5fc2ac), ContextCompat.getColor(this, R.color.color_cccccc), items);
    }
    
    /**
     * Builds "0卫" through "25卫", 26 entries; buildThreeListVO uses it as the third column,
     * matching its "%s卫" preselection.
     */
    private ArrayList<String> buildBedroomOptions() {
        ArrayList<String> options = new ArrayList<>(MAX_BEDROOM_COUNT);
        for (int i = 0; i <= MAX_BEDROOM_COUNT; i++) {
            options.add(String.format(Locale.CHINA, "%d卫", i));
        }
        return options;
    }
    
    /**
     * Entries "第1层" to "第50层", so position p stands for floor p + 1, as does the "共" list below;
     * onFloorConfirmed relies on this when comparing positions.
     */
    private ArrayList<String> buildFloorOptions() {
        ArrayList<String> options = new ArrayList<>(50);
        for (int i = 1; i <= 50; i++) {
            options.add(String.format(Locale.CHINA, "第%d层", i));
        }
        return options;
    }
    
    private ArrayList<String> buildFloorCountOptions() {
        ArrayList<String> options = new ArrayList<>(50);
        for (int i = 1; i <= 50; i++) {
            options.add(String.format(Locale.CHINA, "共%d层", i));
        }
        return options;
    }
    
    /**
     * Builds "0厅" through "25厅"; buildThreeListVO puts it in the second column, matching its "%s厅"
     * preselection.
     */
    private ArrayList<String> buildBathroomOptions() {
        ArrayList<String> options = new ArrayList<>(MAX_BATHROOM_COUNT);
        for (int i = 0; i <= MAX_BATHROOM_COUNT; i++) {
            options.add(String.format(Locale.CHINA, "%d厅", i));
        }
        return options;
    }
    
    /**
     * Preselections get the same units as the column entries, e.g. bedroom "3" becomes "3室"; a
     * null count passes null.
     */
    private BottomThreeListDialogVO buildThreeListVO(String bedroom, String living, String bathroom) {
        BottomThreeListDialogVO vo = new BottomThreeListDialogVO();
        vo.setFirstData(buildBedroomListOptions());
        vo.setSecondData(buildBathroomOptions());
        vo.setThirdData(buildBedroomOptions());
        vo.setCheckedFirst(bedroom != null ? String.format(Locale.CHINA, "%s室", bedroom) : null);
        vo.setCheckedSecond(living != null ? String.format(Locale.CHINA, "%s厅", living) : null);
        vo.setCheckedThird(bathroom != null ? String.format(Locale.CHINA, "%s卫", bathroom) : null);
        return vo;
    }
    
    public static void startActivity(final Activity activity, final HouseDetailEntity houseDetailEntity, int adEntrance) {
        Intent intent = new Intent(activity, EditHouseActivity.class);
        intent.putExtra("ad_entrance", adEntrance);
        if (houseDetailEntity != null)
            intent.putExtra(HOUSE_DETAIL_KEY, (Parcelable) houseDetailEntity);
        activity.startActivity(intent);
    }
    
    /**
     * Editable values are read back from the views; the entity supplies only the ids and the
     * template list.
     */
    private Map<String, Object> buildSaveParams() {
        Map<String, Object> params = new HashMap<>(48);
        params.put("house_id", houseDetailEntity.getHouse_id());
        params.put("lan_name", AppPreferences.getLandUserName());
        params.put("lan_mobile", AppPreferences.getLandUserMobile());
        params.put("subdistrict_id", houseDetailEntity.getSubdistrict_id());
        
        List<Subdistrict.Temp> tempList = this.houseDetailEntity.getTemp_list();
        // An empty template list sends template id "0"; the whole list is serialised to JSON as
        // room_detail.
        params.put("template_id", tempList.size() > 0 ? tempList.get(0).getTemplateId() : "0");
        params.put("room_detail", GsonUtil.getGson().toJson(tempList));
        // Hire way 1 means whole rent and 2 room rent, matching isRoomRent; is_elevator is 1 for
        // the elevator button and 2 otherwise.
        params.put("hire_way", isWholeRent ? 1 : 2);
        params.put("bedroom", bedroomCount);
        params.put("livingroom", livingroomCount);
        params.put("bathroom", bathroomCount);
        params.put("only_one_price", 0);
        params.put("floor", formatFloor());
        params.put("is_elevator", elevatorRadio.isChecked() ? 1 : 2);
        
        // Same condition validateAndSave used, so the key fields are sent only after they were
        // required.
        if (keySection.getVisibility() == View.VISIBLE) {
            params.put("house_key", houseKeyId);
            params.put("house_key_password", houseKeyPassword);
            params.put("trip_time_setting", startLookTimeText.getText().toString());
        }
        
        // Whole rent sends area, rent and status at top level, while room rent wraps them with the
        // type and direction codes in a one-element room_list JSON array; status is 1 for
        // occupied, 0 otherwise.
        if (isWholeRent) {
            params.put("floor_area", wholeAreaInput.getText().toString());
            params.put("month_rent", wholeRentInput.getText().toString());
            params.put("house_status", wholeOccupiedRadio.isChecked() ? 1 : 0);
        } else {
            List<AddHouseRoomReq> roomList = new ArrayList<>(1);
            AddHouseRoomReq room = new AddHouseRoomReq();
            room.setRoomNameAlias(roomNameInput.getText().toString());
            room.setRentArea(roomAreaInput.getText().toString());
            room.setMonthRent(roomRentInput.getText().toString());
            room.setRoomType(toRoomTypeCode(roomTypeDirectionText.getText().toString()));
            room.setRoomDirection(toDirectionCode(roomTypeDirectionText.getText().toString()));
            room.setHouseStatus(roomOccupiedRadio.isChecked() ? 1 : 0);
            roomList.add(room);
            params.put("room_list", GsonUtil.getGson().toJson(roomList));
        }
        
        return params;
    }
    
    /**
     * Whole rent offers "1室" to "25室"; room rent starts at "2室".
     */
    private ArrayList<String> buildBedroomListOptions() {
        ArrayList<String> options = new ArrayList<>(MAX_BEDROOM_COUNT);
        int start = isWholeRent ? 1 : 2;
        for (int i = start; i <= MAX_BEDROOM_COUNT; i++) {
            options.add(String.format(Locale.CHINA, "%d室", i));
        }
        return options;
    }
    
    private void openKeyLocation() {
        Intent intent = new Intent(EditHouseActivity.this, KeyLocationActivity.class);
        String location = houseKeyId;
        // the picker expects positions, which are the house key codes minus 2
        if (!TextUtils.isEmpty(location)) {
            try {
                // A stored code "5" becomes position "3"; a non-numeric code stays as it is and so
                // skips the fallback below.
                int value = Integer.parseInt(location);
                location = String.valueOf(value - 2);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Without a stored code, the entity's first key code minus 2 is used; with neither, the
        // extra is null.
        if (houseDetailEntity != null && AppUtils.isCollectionNotEmpty(houseDetailEntity.getHouse_key_list()) && TextUtils.isEmpty(location)) {
            location = String.valueOf(houseDetailEntity.getHouse_key_list().get(0).getHouseKey() - 2);
        }
        intent.putExtra("keyLocation", location);
        startActivityForResult(intent, REQUEST_KEY_LOCATION);
    }
    
    /**
     * Checks characters in the order 东, 南, 西, 北, so a direction containing several, such as "东南",
     * yields "朝东"; null or none of them gives an empty string.
     */
    private String getDirectionLabel(HouseDetailEntity houseDetailEntity) {
        if (houseDetailEntity == null || houseDetailEntity.getDirection() == null) {
            return "";
        }
        if (houseDetailEntity.getDirection().contains("东")) {
            return "朝东";
        } else if (houseDetailEntity.getDirection().contains("南")) {
            return "朝南";
        } else if (houseDetailEntity.getDirection().contains("西")) {
            return "朝西";
        } else if (houseDetailEntity.getDirection().contains("北")) {
            return "朝北";
        }
        return "";
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the key location picker is handled; the code and password
        // replace the stored ones.
        if (requestCode != REQUEST_KEY_LOCATION || resultCode != RESULT_OK) {
            return;
        }
        houseKeyId = parseKeyLocation(data);
        houseKeyPassword = data.getStringExtra("house_key_password");
        String location = data.getStringExtra("key_location");
        if (TextUtils.isEmpty(houseKeyPassword)) {
            keyLocationText.setText(location);
        } else {
            // The label shows the location with the password appended when one was returned.
            keyLocationText.setText(String.format("%s%s", location, houseKeyPassword));
        }
    }
    
    /**
     * The three text pickers are matched by view identity, the start-time and key-location rows by
     * id.
     */
    public void onClick(View view) {
        if (view == roomCountText) {
            BottomThreeListDialogFragment dialog = BottomThreeListDialogFragment.newInstance(buildThreeListVO(bedroomCount, livingroomCount, bathroomCount));
            dialog.setOnConfirmListener(this::onThreeListConfirmed);
            dialog.show(getSupportFragmentManager());
        } else if (view == floorText) {
            BottomDoubleListDialogFragment dialog = new BottomDoubleListDialogFragment();
            dialog.setLeftItems(buildFloorOptions());
            dialog.setRightItems(buildFloorCountOptions());
            String text = floorText.getText().toString();
            if (text.length() > 0) {
                // The current floor text is split on the full-width comma to preselect both
                // columns; empty text leaves them unselected.
                String[] parts = text.split("，");
                String left = parts.length > 0 ? parts[0] : null;
                String right = parts.length > 1 ? parts[1] : null;
                dialog.setLeftSelected(left);
                dialog.setRightSelected(right);
            }
            dialog.setOnConfirmListener((leftDialog, leftItem, rightItem) -> onFloorConfirmed(dialog, leftDialog, leftItem, rightItem));
            dialog.show(getSupportFragmentManager());
        } else if (view == roomTypeDirectionText) {
            BottomDoubleListDialogFragment dialog = new BottomDoubleListDialogFragment();
            dialog.setLeftItems(getRoomTypes());
            dialog.setRightItems(roomDirectionList());
            String text = roomTypeDirectionText.getText().toString();
            // Assumes the "主卧-朝东" shape: the first two characters are the type and everything
            // after the dash is the direction.
            if (text.length() > 3) {
                dialog.setLeftSelected(text.substring(0, 2));
                dialog.setRightSelected(text.substring(3));
            }
            dialog.setOnConfirmListener(this::onRoomTypeConfirmed);
            dialog.show(getSupportFragmentManager());
        } else if (view.getId() == R.id.llStartLookTime) {
            showStartDatePicker();
        } else if (view.getId() == R.id.llKeyLocation) {
            openKeyLocation();
        }
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so the layout is inflated with the library
        // in place.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_house);
        ButterKnife.bind(this);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
        dividerView.setVisibility(View.GONE);
        lookTimeDivider.setVisibility(View.GONE);
        areaLayout.setVisibility(View.GONE);
        keyLocationDivider.setVisibility(View.GONE);
        // Hire way cannot be switched here; bindHouseDetail still checks the matching button.
        wholeRentRadio.setEnabled(false);
        roomRentRadio.setEnabled(false);
        // The check groups are set up before bindHouseDetail sets their checked states.
        setupHireWayGroup();
        setupRoomStatusGroup();
        setupWholeStatusGroup();
        setupElevatorGroup();
        // Adds the save item only when the toolbar has no menu yet, so it is not added twice.
        if (toolbar.getMenuSize() <= 0) {
            toolbar.createTagView(getString(R.string.save));
        }
        toolbar.setMenuClickListener(this::onMenuClick);
        bindHouseDetail(houseDetailEntity);
    }



}
