/*
 * Feeds a ViewPager2 from a caller-supplied list of fragments, one page per list entry.
 */
package com.bradevik.landlord.message.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class ConfirmMessageManageAdapter extends FragmentStateAdapter {

    private List<Fragment> fragments;

    public ConfirmMessageManageAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Only stores the list. The pager sees the new size the next time it calls getItemCount, which
     * reports zero while no list is set, so createFragment is not reached then.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int pos) {
        return fragments.get(pos);
    }

    @Override
    public int getItemCount() {
        return fragments != null ? fragments.size() : 0;
    }
}
