/*
 * Hosts a RentConfirmMessageFragment in fl_container under a white status bar, and is reached
 * through its ARouter path.
 */
package com.bradevik.landlord.message.activitys;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.noober.background.BackgroundLibrary;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.landlord.R;
import com.bradevik.landlord.message.fragment.RentConfirmMessageFragment;

@Route(path = "/MessageModule/rentDiffConfirmListPage")
public class RentConfirmMessageActivity extends BltBaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView so it is in place before the layout
        // inflates.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_confirm_message);

        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container,new RentConfirmMessageFragment()).commit();
        }
    }
}
