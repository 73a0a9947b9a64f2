/*
 * Shows a door-lock list screen with three header views: room number, online status and
 * electricity tips. Tapping the room-number view builds a fixed list of eight room numbers and
 * hands it to PopupWindowsUtils.showSearchList with two callbacks. Picking a row highlights the
 * room-number view, and dismissing the popup unchecks it. The other two header views are
 * registered for clicks but only reach the analytics call at the end of onClick.
 */
package com.bradevik.landlord.watereledoorlock;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.noober.background.BackgroundLibrary;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.HighLightTextView;
import com.bradevik.landlord.R;
import com.bradevik.landlord.utils.PopupWindowsUtils;

import java.util.ArrayList;
import java.util.List;

public class DoorLockListActivity extends BltBaseActivity implements View.OnClickListener {
    private BltToolbar toolbar;
    private HighLightTextView roomNumView;
    private HighLightTextView onlineStatusView;
    private HighLightTextView eleTipsView;

    /**
     * The chosen position is ignored; any selection only turns the highlight on, and nothing in
     * this class turns it off.
     */
    private void onRoomItemSelected(BaseQuickAdapter adapter, View view, int position) {
        roomNumView.setHighLight(true);
    }

    private void initView() {
        toolbar = findViewById(R.id.tb_toolbar);
        roomNumView = findViewById(R.id.ctvRoomNum);
        onlineStatusView = findViewById(R.id.ctvOnlineStatus);
        eleTipsView =  findViewById(R.id.ctvEleTips);

        roomNumView.setOnClickListener(this);
        onlineStatusView.setOnClickListener(this);
        eleTipsView.setOnClickListener(this);
    }

    /**
     * The checked state is cleared whenever the popup closes, whether or not a row was picked. The
     * highlight set by onRoomItemSelected stays as it is.
     */
    private void onPopupDismissed(PopupWindow popupWindow) {
        roomNumView.setChecked(false);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctvRoomNum:
                // A new list is built on each click, so the popup always starts from the same
                // eight entries.
                List<String> items = new ArrayList<>();
                items.add("2342");
                items.add("345345");
                items.add("3543454");
                items.add("12312");
                items.add("456356");
                items.add("58967890");
                items.add("90670");
                items.add("7896");

                // The two lambdas route the popup's item-click and dismiss callbacks back to this
                // activity's handlers.
                PopupWindowsUtils.showSearchList(roomNumView, items, 960, "",
                        (BaseQuickAdapter adapter, View view, int position) -> this.onRoomItemSelected(adapter, view, position),
                        (PopupWindow popupWindow) -> this.onPopupDismissed(popupWindow));
                break;
        }
        // This is reached for all three header views, including the two that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The library is injected before super.onCreate so it is ready before setContentView
        // inflates the list layout.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_door_lock_list);
        BltStatusBarManager statusBarManager = new BltStatusBarManager(this);
        statusBarManager.setStatusBarTintColor(Color.WHITE);
        ButterKnife.bind(this);
        initView();
    }
}
