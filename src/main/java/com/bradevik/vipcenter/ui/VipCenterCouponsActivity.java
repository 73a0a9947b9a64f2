/*
 * Shows the member coupon list as two tabbed pages in a ViewPager, with a divider drawn between
 * the tab titles. The route's "type" argument picks which page opens first.
 */
package com.bradevik.vipcenter.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.lzh.compiler.parceler.annotation.Arg;
import com.noober.background.BackgroundLibrary;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.vipcenter.R;
import com.bradevik.vipcenter.adapter.VipCenterCouponsPageAdapter;

/**
 * ARouter path used to open this screen; other modules navigate here by this string rather than by
 * class.
 */
@Route(path = "/memberCenterModule/memberTicketList")
public class VipCenterCouponsActivity extends BltBaseActivity {
    /**
     * 为 1 时默认选中第二个标签页
     */
    @Arg("type")
    public int type;
    public BltToolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    private VipCenterCouponsPageAdapter pageAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so the library can hook into layout
        // inflation before any view in this screen is inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_center_coupons);
        // Fills toolbar, tabLayout and viewPager, which must happen before the adapter is attached
        // below.
        ButterKnife.bind(this);
        new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
        pageAdapter = new VipCenterCouponsPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pageAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Relies on the first child of the TabLayout being the LinearLayout that holds the tab
        // views; the divider settings below act on that strip.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        //设置分割线为中间
        linearLayout.setShowDividers(2);
        Drawable verticalDivider = ContextCompat.getDrawable(this, R.drawable.bg_vip_center_tab_divider);
        linearLayout.setDividerDrawable(verticalDivider);
        linearLayout.setDividerPadding(AppUtils.dp2px(this, 7.5f));
        if (1 == type) {
            // Passing false jumps to the page without the scroll animation; any other type value
            // leaves the first page selected.
            viewPager.setCurrentItem(1, false);
        }
    }
}
