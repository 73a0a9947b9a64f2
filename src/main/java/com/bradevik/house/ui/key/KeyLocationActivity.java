/*
 * Shows a pickable list of house key locations from a string array and returns the choice to the
 * caller as an activity result. On start, the entry whose index equals the "keyLocation" extra is
 * marked as selected. Tapping entry 0 or 7 opens an input dialog for a password or a note, and
 * confirming it returns the text. Tapping any other entry returns at once. The chosen index, its
 * name and any entered text travel back in the result intent.
 */
package com.bradevik.house.ui.key;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevik.basic.altertdialog.BltInputDialogParams;
import com.bradevik.basic.altertdialog.InputDialogBuilder;
import com.bradevik.basic.ui.mvp2.BaseActivity;
import com.bradevik.basic.ui.mvp2.BasePresenterInterface;
import com.bradevik.basic.utils.StatusBarUtils;
import com.bradevik.house.R;
import com.bradevik.house.entity.RepayDateArr;
import com.bradevik.house.ui.key.adapter.KeyLocationAdapter;

import java.util.ArrayList;

public class KeyLocationActivity extends BaseActivity {
    @Override
    public BasePresenterInterface createPresenter() {
        // No presenter is created; all state lives in this activity's fields.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_key_location;
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        initKeyLocationList();
    }

    /**
     * Public because KeyLocationActivity_ViewBinding assigns it. initKeyLocationList dereferences
     * it, so binding must happen before initData2 runs.
     */
    public RecyclerView mRvKeyLocation;
    private KeyLocationAdapter mKeyLocationAdapter;

    /**
     * Set only by the input dialog, so it stays null when a plain list entry is picked.
     */
    private String houseKeyPassword;
    private String selectedLocationValue;
    private String selectedLocationName;
    private ArrayList<RepayDateArr> locationItems;

    /**
     * 房屋钥匙位置选择
     */
    private void initKeyLocationList() {
        // The extra is expected to be a decimal index string. A non-empty, non-numeric value makes
        // Integer.parseInt below throw NumberFormatException.
        String keyLocation = getIntent().getStringExtra("keyLocation");
        locationItems = new ArrayList<>();
        mKeyLocationAdapter = new KeyLocationAdapter();
        mRvKeyLocation.setLayoutManager(new LinearLayoutManager(this));
        mKeyLocationAdapter.bindToRecyclerView(mRvKeyLocation);
        String[] houseKeyLocationArray = getResources().getStringArray(R.array.house_key_location);
        for (int i = 0; i < houseKeyLocationArray.length; i++) {
            RepayDateArr locationItem = new RepayDateArr();
            // RepayDateArr is reused as a list item: index holds the position, monthRepay holds
            // the display name, and repayDate holds the selection flag.
            locationItem.setIndex(String.valueOf(i));
            locationItem.setMonthRepay(houseKeyLocationArray[i]);
            //判断是否选中房屋钥匙位置
            if (TextUtils.isEmpty(keyLocation) || Integer.parseInt(keyLocation) != i) {
                locationItem.setRepayDate("-1");
            } else {
                locationItem.setRepayDate("0");
            }
            locationItems.add(locationItem);
        }
        mKeyLocationAdapter.setNewData(locationItems);
        mKeyLocationAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions 0 and 7 are hard-coded, so this depends on the order of
        // R.array.house_key_location.
        if (position == 0 || position == 7) { //密码，备注
            showInputDialog(position);
        } else {
            // The loop acts only when i equals position, so it works as a bounds check: a position
            // outside the list returns nothing.
            for (int i = 0; i < locationItems.size(); i++) {
                if (i == position) {
                    selectedLocationValue = String.valueOf(position);
                    selectedLocationName = locationItems.get(i).getMonthRepay();
                    returnResultAndFinish();
                }
            }
        }
    }

    //显示密码和备注填写弹窗
    private void showInputDialog(int position) {
        InputDialogBuilder builder = new InputDialogBuilder(this);
        if (position == 0) {
            // The password entry restricts input to digits; the note entry keeps the dialog's
            // default input type.
            builder.setDescription("密码").setMessage("请输入密码").setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            builder.setDescription("备注").setMessage("请输入备注");
        }
        // The positive slot carries the cancel label and only dismisses, while the confirm action
        // sits in the neutral slot. setCancelable(false) leaves those buttons as the only way out.
        builder.setCancelable(false)
                .setPositiveButton(R.string.cancel, KeyLocationActivity::onDialogCancel)
                .setNeutralButton(R.string.confirm, (dialog, which) -> {
                    onDialogConfirm(position, dialog, which);
                }).showAsFragment(getSupportFragmentManager());
    }

    private static void onDialogCancel(BltInputDialogParams.BltDialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onDialogConfirm(int position, BltInputDialogParams.BltDialogInterface dialog, int which) {
        String content = null;
        // A null input stays null and is caught by the isEmpty check below. Trimming means input
        // made only of spaces is rejected too.
        if (dialog.getInputContent() != null) {
            content = dialog.getInputContent().toString().trim();
        }
        if (TextUtils.isEmpty(content)) {
            // Returning without dismissing keeps the dialog open so the user can type again.
            dialog.showWarning("备注不能为空");
            return;
        } else {
            for (int i = 0; i < locationItems.size(); i++) {
                // Both the password entry and the note entry store their text here, so a note is
                // also returned under "house_key_password".
                houseKeyPassword = content;
                if (i == position) {
                    houseKeyPassword = content;
                    selectedLocationValue = String.valueOf(position);
                    selectedLocationName = locationItems.get(i).getMonthRepay();
                    dialog.dismiss();
                    returnResultAndFinish();
                }
            }
        }
    }

    private void returnResultAndFinish() {
        Intent intent = new Intent();
        intent.putExtra("house_key_password", houseKeyPassword);
        intent.putExtra("key_location_value", selectedLocationValue);
        // Index "0" is always reported with a fixed label instead of the array text. Any other
        // index, including 7 for a note, reports its array entry.
        if (!TextUtils.isEmpty(selectedLocationValue) && "0".equals(selectedLocationValue)) {
            intent.putExtra("key_location", "密码锁");
        } else {
            intent.putExtra("key_location", selectedLocationName);
        }
        // The caller reads the "house_key_password", "key_location_value" and "key_location"
        // extras from this RESULT_OK intent.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
