/*
 * Builds a four-column strip of labels from the confirm_message_tabs array and a ViewPager2
 * holding the four message fragments in the same order. Swiping is off, so the page changes only
 * when a label is tapped, and the page-change callback then moves the strip's selection to match.
 * Counts are requested once, in onCreate; later changes arrive through updateTabCount.
 */
package com.bradevik.landlord.message.activitys;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bradevik.basic.entity.MessageCountResp;
import com.bradevik.basic.net.BaseResultObserver;
import com.bradevik.basic.net.BltRequest;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.landlord.R;
import com.bradevik.landlord.message.adapter.ConfirmMessageManageAdapter;
import com.bradevik.landlord.message.adapter.ConfirmMessageTabAdapter;
import com.bradevik.landlord.message.fragment.CheckOutNotifyFragment;
import com.bradevik.landlord.message.fragment.DamagedFacilitiesConfirmMessageFragment;
import com.bradevik.landlord.message.fragment.HouseSourceConfirmMessageFragment;
import com.bradevik.landlord.message.fragment.HouseSurveyMessageFragment;

import java.util.Arrays;

import response.BltResponse;

/**
 * Messages to confirm, in four tabs: house information (0), damaged facilities (1), house
 * surveys (2) and expiring leases (3). Each tab shows its unread count; the counts come from the
 * server first, and each page corrects its own through updateTabCount once it has loaded.
 */
@Route(path = "/MessageModule/sureMessageListPage")
public class ConfirmMessageActivity extends BltBaseActivity {

    /**
     * Holds the labels, the selected position and the per-tab counts; updateTabCount writes only
     * here.
     */
    private final ConfirmMessageTabAdapter tabAdapter = new ConfirmMessageTabAdapter();
    private ViewPager2 viewPager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_message);
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);

        RecyclerView tabs = findViewById(R.id.rvMessageTabs);
        tabs.setLayoutManager(new GridLayoutManager(this, 4));
        tabAdapter.bindToRecyclerView(tabs);
        tabAdapter.setNewData(Arrays.asList(getResources().getStringArray(R.array.confirm_message_tabs)));
        // viewPager is assigned further down; the lambda reads it only when a label is tapped,
        // after onCreate has finished.
        tabAdapter.setOnItemClickListener((adapter, view, position) -> viewPager.setCurrentItem(position, false));

        ConfirmMessageManageAdapter pagerAdapter = new ConfirmMessageManageAdapter(this);
        pagerAdapter.setFragments(Arrays.<Fragment>asList(new HouseSourceConfirmMessageFragment(),
                new DamagedFacilitiesConfirmMessageFragment(), new HouseSurveyMessageFragment(),
                new CheckOutNotifyFragment()));
        viewPager = findViewById(R.id.vp2Messages);
        // With user input off, a label tap is the only way to change page, so strip and pager stay
        // in step.
        viewPager.setUserInputEnabled(false);
        viewPager.setAdapter(pagerAdapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabAdapter.setSelectedPosition(position);
            }
        });
        loadCounts();
    }

    private void loadCounts() {
        new BltRequest.RequestStarter(this).post("Message/getMessageCount").build()
                .execute(new BaseResultObserver<MessageCountResp>() {
                    @Override
                    public void onResultOk(MessageCountResp resp) {
                        if (resp != null) {
                            // Each server field feeds one tab by index, in the fragment order
                            // above: the general count goes to tab 0, damaged facilities to 1,
                            // surveys to 2 and expiring leases to 3.
                            updateTabCount(0, resp.getCount());
                            updateTabCount(1, resp.getFacilityDamageInfoCount());
                            updateTabCount(2, resp.getSurveyInfoCount());
                            updateTabCount(3, resp.getDueContractCount());
                        }
                    }

                    // On a not-ok reply the tabs keep whatever counts they had; errors fall to the
                    // base observer.
                    @Override
                    public void onResultNotOk(BltResponse<MessageCountResp> response) {
                    }
                });
    }

    /**
     * Shows count as the unread number of the tab at type; 0 or less hides it.
     */
    public void updateTabCount(int type, int count) {
        // type is the tab index, 0 to 3, as used in loadCounts.
        tabAdapter.setCount(type, count);
    }
}
