/*
 * Shows a door-lock screen with a room number, a help link, a picture and a two-column grid of
 * three sample cards. onCreate sets the layout and a white status bar, then runs initView and
 * initData in that order. The order matters because initData hands the adapter to cardList, which
 * stays null until initView has found it. Clicks on the room number and help views go through
 * onClick, which ends by reporting the click to the analytics helper.
 */
package com.bradevik.landlord.watereledoorlock;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.noober.background.BackgroundLibrary;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.HighLightTextView;
import com.bradevik.landlord.R;
import com.bradevik.landlord.watereledoorlock.adapter.CardAdapter;
import com.bradevik.landlord.watereledoorlock.entity.CardItem;

import java.util.ArrayList;
import java.util.List;

public class DoorLockActivity extends BltBaseActivity implements View.OnClickListener {
    private BltToolbar toolbar;
    private HighLightTextView roomNumView;
    private TextView helpText;
    private ImageView picView;
    private RecyclerView cardList;
    /**
     * This list is passed to CardAdapter by reference, so later changes to it only appear after
     * the adapter is notified.
     */
    public List<CardItem> cardItems = new ArrayList<>();

    private void initData() {
        cardItems.add(new CardItem("标题1", "描述1"));
        cardItems.add(new CardItem("标题2", "描述2"));
        cardItems.add(new CardItem("标题2", "描述2"));

        // With two spans per row, the three items fill two rows: two cards, then one.
        CardAdapter itemsAdapter = new CardAdapter(cardItems);
        cardList.setAdapter(itemsAdapter);
    }

    private void initView() {
        toolbar = findViewById(R.id.tb_toolbar);
        roomNumView = findViewById(R.id.tv_house_num);
        picView = findViewById(R.id.iv_pic);
        cardList = findViewById(R.id.recyclerView);
        // A span count of 2 gives two cards per row, each taking half the width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        cardList.setLayoutManager(gridLayoutManager);

        helpText = findViewById(R.id.tv_help);

        roomNumView.setOnClickListener(this);
        helpText.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_help:
                break;
        }
        // This runs after the switch, so every clicked view is reported whether or not a case
        // matched it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The library is injected before super.onCreate and setContentView, so it is in place when
        // the layout is inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_door_lock);
        BltStatusBarManager statusBarManager = new BltStatusBarManager(this);
        statusBarManager.setStatusBarTintColor(Color.WHITE);
        ButterKnife.bind(this);
        initView();
        initData();
    }
}
