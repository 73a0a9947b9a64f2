/*
 * Drives the main screen under Robolectric to check that the mine tab's customer-service entry
 * dials the number from the server's reply; each test gets fresh screens in setUp and releases
 * them in tearDown.
 */
package com.bradevik.landlord.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevik.landlord.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 69: from the mine tab the landlord reaches customer service by phone, on the number the
 * server gives.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    private AppScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = AppScreens.start();
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    @Test
    public void callingCustomerServiceDialsTheServersNumber() throws Exception {
        // Set before the route opens, so the dial intent's tel: URI can be matched against this
        // reply's number.
        screens.reply("Customerservice/getServiceNumber", "{\"phone\":\"4008001234\"}");
        Bundle extras = new Bundle();
        // Index 3 chooses the tab the main screen opens on, the one holding the tools list.
        extras.putInt("selectIndex", 3);

        Activity main = screens.openRoute("/common1/main", extras);
        RecyclerView tools = main.findViewById(R.id.rvTools);
        // The tools list fills only after layout, so the tap waits until the holder at position 2
        // exists; tapping earlier would hit null.
        AppScreens.settleUntil(() -> tools.findViewHolderForAdapterPosition(2) != null);
        AppScreens.tap(tools.findViewHolderForAdapterPosition(2).itemView);
        RecyclerView choices = (RecyclerView) AppScreens.findShown(R.id.rv_list);
        // The first row of the choice list that pops up is the one that dials.
        AppScreens.tap(choices.findViewHolderForAdapterPosition(0).itemView);

        Intent dial = screens.started(intent -> Intent.ACTION_DIAL.equals(intent.getAction()));
        assertEquals("tel:4008001234", dial.getDataString());
    }
}
