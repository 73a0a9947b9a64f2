/*
 * Serves a fixed list of fragments to a ViewPager by position. A null list gives a count of 0.
 * Returning POSITION_NONE makes notifyDataSetChanged treat every page as changed, so the pager
 * destroys and re-instantiates its items.
 */
package com.bradevik.landlord.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentManagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public FragmentManagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // There is no bounds check; the pager only asks for positions below getCount.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

}
