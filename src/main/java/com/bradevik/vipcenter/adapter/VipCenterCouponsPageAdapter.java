/*
 * Supplies a two-tab pager for coupons: usable coupons at position 0 and history at position 1.
 * Both fragments are created once in the constructor and returned by position.
 */
package com.bradevik.vipcenter.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bradevik.vipcenter.ui.VipCenterCouponsHistoryFragment;
import com.bradevik.vipcenter.ui.VipCenterCouponsUsableFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP中心优惠券页面适配器
 */
public class VipCenterCouponsPageAdapter extends FragmentPagerAdapter {
    /**
     * Fixed at two entries, so getCount is always 2 and the titles below assume this order.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    public VipCenterCouponsPageAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(new VipCenterCouponsUsableFragment());
        fragments.add(new VipCenterCouponsHistoryFragment());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than 0 gets the history title, which matches the two-entry list.
        if (position == 0) {
            return "可用";
        } else {
            return "历史";
        }
    }
}
